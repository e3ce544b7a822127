package com.games.katarsis.component;

import com.badlogic.gdx.utils.b0;

/**
 * Carries no data; only its presence on an object matters.
 */
public class Marker implements b.b.a.a.a_2, b0.a_2 {
    @Override
    public void a() {

    }
}
