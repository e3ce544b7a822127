/*
 * Pooled component holding an aim position, a path of points and firing state; both containers are
 * created once and reused across resets.
 */
package com.games.katarsis.component;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.ashley.core.Component;

public class Aim implements Component, Pool.Poolable {
    public Vector2 position;
    public Array<Vector2> path;
    public boolean fired;
    public float triggerDistance;
    public float duration;

    public Aim() {
        position = new Vector2();
        // clear() in reset keeps this backing array, so later paths reuse its capacity.
        path = new Array<Vector2>(16);
    }

    /**
     * reset() clears triggerDistance and the fired flag, but duration keeps its value.
     */
    @Override
    public void reset() {
        triggerDistance = 0;
        fired = false;
        // set copies the zero vector into the owned vector instead of sharing Vector2.Zero.
        position.set(Vector2.Zero);
        path.clear();
    }
}
