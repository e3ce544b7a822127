// Stand-in for the engine's Screen: show, render, resize, pause, resume, hide.
package b.b.b;

public interface r {
    void b();

    void c();

    void d(int width, int height);

    void g();

    void j(float delta);

    void k();
}
