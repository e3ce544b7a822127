// Stand-in for the engine's Game: an ApplicationListener that forwards to the current Screen.
package b.b.b;

public abstract class h implements d {
    private r screen;

    public abstract void e();

    public void f() {
        if (screen != null) screen.j(i.b.getDeltaTime());
    }

    public void g(r next) {
        if (screen != null) screen.k();
        screen = next;
        if (screen != null) {
            screen.g();
            screen.d(i.b.b(), i.b.c());
        }
    }

    public r getScreen() {
        return screen;
    }

    public void resize(int width, int height) {
        if (screen != null) screen.d(width, height);
    }

    public void pause() {
        if (screen != null) screen.c();
    }

    public void resume() {
        if (screen != null) screen.b();
    }

    public void dispose() {
        if (screen != null) screen.k();
    }
}
