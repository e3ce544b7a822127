package com.games.katarsis.component;

import com.badlogic.gdx.graphics.g2d.g;
import com.badlogic.gdx.math.l;
import com.badlogic.gdx.utils.b0;
import com.badlogic.ashley.core.Component;

public class Visual implements b0.a_2, Component {
    public g effect;
    public l offset;

    public Visual() {
        // offset is created once here and is not replaced by a().
        offset = new l();
    }

    @Override
    public void a() {
        effect.a();
    }
}
