// Stand-in for the engine's Actor: bounds, colour, visibility, touchability, user object, listeners, actions.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import java.util.ArrayList;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class Actor {
    /** Bounds in stage coordinates (y up), set by setBounds or by the parent table's layout. */
    public float x, y, width, height;
    public final Color color = new Color(1, 1, 1, 1);
    public Table parent;
    final ArrayList<ClickListener> listeners = new ArrayList<>();
    private final ArrayList<Action> actions = new ArrayList<>();
    private boolean visible = true;
    private Touchable touchable = Touchable.enabled;
    private Object userObject;

    public void act(float delta) {
        for (int n = 0; n < actions.size(); n++) {
            if (actions.get(n).act(delta)) actions.remove(n--);
        }
    }

    public void addAction(Action action) {
        action.actor = this;
        actions.add(action);
    }

    /**
     * Only ClickListener here; libGDX accepts any EventListener and returns whether it was added.
     */
    public void addListener(ClickListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(ClickListener listener) {
        listeners.remove(listener);
    }

    public Object getUserObject() {
        return userObject;
    }

    public void setUserObject(Object object) {
        userObject = object;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isTouchable() {
        return touchable == Touchable.enabled;
    }

    public void setTouchable(Touchable touchable) {
        this.touchable = touchable;
    }

    public boolean remove() {
        return parent != null && parent.removeActor(this);
    }

    public void setBounds(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void setColor(Color c) {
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
    public Actor hit(float px, float py) {
        // Stage coordinates here, and touchability is always checked; libGDX takes local
        // coordinates and a flag for whether touchability counts.
        boolean in = px >= x && py >= y && px < x + width && py < y + height;
        return visible && touchable == Touchable.enabled && in ? this : null;
    }
}
