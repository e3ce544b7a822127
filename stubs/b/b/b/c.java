// Stand-in for the engine's Application: platform services (type, log, exit, preferences, post).
package b.b.b;

public interface c {
    a_2 f();

    void k(String tag, String message);

    void l();

    q m(String name);

    void p(Runnable runnable);

    enum a_2 { Android, Desktop }
}
