package com.games.katarsis.component;

import com.badlogic.gdx.utils.b0;
import com.badlogic.ashley.core.Component;

/**
 * Carries no data; only its presence on an object matters.
 */
public class Marker implements Component, b0.a_2 {
    @Override
    public void a() {

    }
}
