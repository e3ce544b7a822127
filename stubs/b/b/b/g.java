// Stand-in for the engine's Files: internal (class path) and local (files dir) handles.
package b.b.b;

public interface g {
    b.b.b.w.a_2 c(String path);

    b.b.b.w.a_2 f(String path);
}
