// Stand-in for the engine's ApplicationListener: the lifecycle the host drives.
package b.b.b;

public interface d {
    void e();

    void f();

    void resize(int width, int height);

    void pause();

    void resume();

    void dispose();
}
