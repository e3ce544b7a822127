package com.games.katarsis.component;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.b0;
import com.badlogic.ashley.core.Component;

public class BodyHolder implements Component, b0.a_2 {
    public Body body;

    /**
     * a() only drops the reference; the body itself is left untouched here.
     */
    @Override
    public void a() {
        body = null;
    }
}
