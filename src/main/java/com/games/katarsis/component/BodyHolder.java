package com.games.katarsis.component;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.ashley.core.Component;

public class BodyHolder implements Component, Pool.Poolable {
    public Body body;

    /**
     * reset() only drops the reference; the body itself is left untouched here.
     */
    @Override
    public void reset() {
        body = null;
    }
}
