// Stand-in for the engine's Input: back-key catching and the input processor.
package b.b.b;

public interface k {
    void a(boolean catchBack);

    void d(n processor);

    n f();
}
