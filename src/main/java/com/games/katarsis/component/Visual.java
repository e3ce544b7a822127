package com.games.katarsis.component;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.ashley.core.Component;

public class Visual implements Pool.Poolable, Component {
    public ParticleEffect effect;
    public Vector2 offset;

    public Visual() {
        // offset is created once here and is not replaced by reset().
        offset = new Vector2();
    }

    @Override
    public void reset() {
        effect.dispose();
    }
}
