// Stand-in for the engine's InputProcessor: key and touch callbacks.
package b.b.b;

public interface n {
    boolean p(int keycode);

    boolean R(int keycode);

    boolean l(char character);

    boolean B(int x, int y, int pointer, int button);

    boolean q(int x, int y, int pointer, int button);

    boolean M(int x, int y, int pointer);

    boolean x(int x, int y);

    boolean D(float amountX, float amountY);
}
