package com.games.katarsis.component;

import com.badlogic.gdx.utils.b0;

public class Flags implements b0.a_2, b.b.a.a.a_2 {
    public boolean movingLeft;
    public boolean movingRight;
    public float rotation;
    public float scale;
    public float opacity;

    public Flags() {
        movingLeft = movingRight = false;
    }

    /**
     * Only the two movement flags are cleared; rotation, scale and opacity persist.
     */
    @Override
    public void a() {
        movingLeft = movingRight = false;
    }
}
