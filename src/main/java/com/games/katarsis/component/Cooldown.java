package com.games.katarsis.component;

import com.badlogic.gdx.utils.b0;

/**
 * a() leaves remaining unchanged, so callers set it before each use.
 */
public class Cooldown implements b0.a_2, b.b.a.a.a_2 {
    public float remaining;

    @Override
    public void a() {

    }
}
