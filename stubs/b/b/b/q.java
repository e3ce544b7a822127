// Stand-in for the engine's Preferences: a named boolean store, written on flush.
package b.b.b;

public interface q {
    void a(String key, boolean value);

    boolean b(String key, boolean defValue);

    boolean c(String key);

    void flush();
}
