package com.games.katarsis.component;

import com.badlogic.gdx.utils.b0;
import com.badlogic.ashley.core.Component;

/**
 * a() leaves remaining unchanged, so callers set it before each use.
 */
public class Cooldown implements b0.a_2, Component {
    public float remaining;

    @Override
    public void a() {

    }
}
