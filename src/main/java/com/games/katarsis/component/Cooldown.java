package com.games.katarsis.component;

import com.badlogic.gdx.utils.Pool;
import com.badlogic.ashley.core.Component;

/**
 * reset() leaves cameraLead unchanged, so callers set it before each use.
 */
public class Cooldown implements Pool.Poolable, Component {
    public float cameraLead;

    @Override
    public void reset() {

    }
}
