package com.games.katarsis.component;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.b0;
import com.badlogic.ashley.core.Component;

public class Visual implements b0.a_2, Component {
    public ParticleEffect effect;
    public Vector2 offset;

    public Visual() {
        // offset is created once here and is not replaced by a().
        offset = new Vector2();
    }

    @Override
    public void a() {
        effect.dispose();
    }
}
