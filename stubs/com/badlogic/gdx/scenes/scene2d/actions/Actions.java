// Stand-in for the engine's Actions: factory of the alpha actions the screens use.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class Actions {
    public static Action alpha(float alpha) {
        return new Action(alpha, 0);
    }

    public static Action alpha(float alpha, float duration) {
        return new Action(alpha, duration);
    }
}
