// Stand-in for the engine's InputAdapter: an InputProcessor that handles nothing.
package b.b.b;

public class l implements n {
    public boolean p(int keycode) { return false; }

    public boolean R(int keycode) { return false; }

    public boolean l(char character) { return false; }

    public boolean B(int x, int y, int pointer, int button) { return false; }

    public boolean q(int x, int y, int pointer, int button) { return false; }

    public boolean M(int x, int y, int pointer) { return false; }

    public boolean x(int x, int y) { return false; }

    public boolean D(float amountX, float amountY) { return false; }
}
