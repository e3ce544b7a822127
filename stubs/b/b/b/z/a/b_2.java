// Stand-in for the engine's Actor: bounds, colour, visibility, touchability, user object, listeners, actions.
package b.b.b.z.a;

import b.b.b.z.a.l.c;
import java.util.ArrayList;
import com.badlogic.gdx.graphics.Color;

public class b_2 {
    /** Bounds in stage coordinates (y up), set by setBounds or by the parent table's layout. */
    public float x, y, width, height;
    public final Color color = new Color(1, 1, 1, 1);
    public b.b.b.z.a.k.p parent;
    final ArrayList<c> listeners = new ArrayList<>();
    private final ArrayList<a_2> actions = new ArrayList<>();
    private boolean visible = true;
    private i touchable = i.enabled;
    private Object userObject;

    public void i(float delta) {
        for (int n = 0; n < actions.size(); n++) {
            if (actions.get(n).act(delta)) actions.remove(n--);
        }
    }

    public void j(a_2 action) {
        action.actor = this;
        actions.add(action);
    }

    public void k(c listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void U(c listener) {
        listeners.remove(listener);
    }

    public Object G() {
        return userObject;
    }

    public void d0(Object object) {
        userObject = object;
    }

    public void e0(boolean visible) {
        this.visible = visible;
    }

    public boolean O() {
        return visible;
    }

    public boolean N() {
        return touchable == i.enabled;
    }

    public void c0(i touchable) {
        this.touchable = touchable;
    }

    public boolean T() {
        return parent != null && parent.removeActor(this);
    }

    public void V(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void W(Color c) {
        color.r = c.r;
        color.g = c.g;
        color.b = c.b;
        color.a = c.a;
    }

    public float getPrefWidth() {
        return 0;
    }

    public float getPrefHeight() {
        return 0;
    }

    /** The actor at a stage point: this one if it is visible, touchable and the point is inside. */
    public b_2 hit(float px, float py) {
        boolean in = px >= x && py >= y && px < x + width && py < y + height;
        return visible && touchable == i.enabled && in ? this : null;
    }
}
