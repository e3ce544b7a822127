// Stand-in for the engine's Action: the only kind used, a linear fade of the actor's alpha over a duration.
package com.badlogic.gdx.scenes.scene2d;

public class Action {
    Actor actor;
    private final float end, duration;
    private float start, time;
    private boolean began;

    public Action(float end, float duration) {
        this.end = end;
        this.duration = duration;
    }

    boolean act(float delta) {
        if (!began) {
            start = actor.color.a;
            began = true;
        }
        time += delta;
        float done = time >= duration ? 1 : time / duration;
        actor.color.a = start + (end - start) * done;
        return done == 1;
    }
}
