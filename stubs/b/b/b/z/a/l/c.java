// Stand-in for the engine's ClickListener: a touch down and a touch up over the same actor make a click.
package b.b.b.z.a.l;

import b.b.b.z.a.b_2;
import b.b.b.z.a.f;

public class c {
    private boolean pressed;

    /** Touch down; returning true asks the stage for the touch up. */
    public boolean i(f event, float x, float y, int pointer, int button) {
        if (pressed) return false;
        pressed = true;
        return true;
    }

    /** Touch up, in the listener actor's coordinates. */
    public void k(f event, float x, float y, int pointer, int button) {
        b_2 actor = event.c();
        if (pressed && x >= 0 && y >= 0 && x < actor.width && y < actor.height) l(event, x, y);
        pressed = false;
    }

    /** Clicked. */
    public void l(f event, float x, float y) {
    }
}
