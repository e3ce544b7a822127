package com.games.katarsis.component;

import com.badlogic.gdx.utils.b0;

public class Trajectory implements b.b.a.a.a_2, b0.a_2 {
    public float originX;
    public float originY;
    public float targetX;
    public float targetY;
    public float startTime;
    public float duration;

    /**
     * a() keeps all six values, so set them anew for each use.
     */
    @Override
    public void a() {

    }
}
