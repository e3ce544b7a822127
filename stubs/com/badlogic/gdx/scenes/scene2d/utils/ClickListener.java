// Stand-in for the engine's ClickListener: a touch down and a touch up over the same actor make a click.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class ClickListener {
    private boolean pressed;

    /** Touch down; returning true asks the stage for the touch up. */
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (pressed) return false;
        pressed = true;
        return true;
    }

    /** Touch up, in the listener actor's coordinates. */
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        Actor actor = event.getListenerActor();
        if (pressed && x >= 0 && y >= 0 && x < actor.width && y < actor.height) clicked(event, x, y);
        pressed = false;
    }

    /** Clicked. */
    public void clicked(InputEvent event, float x, float y) {
    }
}
