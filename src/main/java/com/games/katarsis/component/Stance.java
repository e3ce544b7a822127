package com.games.katarsis.component;

import com.badlogic.gdx.utils.b0;

public class Stance implements b.b.a.a.a_2, b0.a_2 {
    public float duration;
    public float elapsed;
    public float speed;
    public boolean active;

    public Stance() {
        active = false;
    }

    /**
     * Only active is cleared; duration, elapsed and speed keep old values.
     */
    @Override
    public void a() {
        active = false;
    }
}
