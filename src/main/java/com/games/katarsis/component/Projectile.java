package com.games.katarsis.component;

import com.badlogic.gdx.utils.Pool;
import com.badlogic.ashley.core.Component;
import com.badlogic.gdx.graphics.Texture;

public class Projectile implements Component, Pool.Poolable {
    public float width;
    public float parallaxX;
    public float y;
    public float parallaxY;
    public float depth;
    public Texture texture;
    public float height;

    /**
     * reset() changes nothing, so every field including texture keeps its old value.
     */
    @Override
    public void reset() {

    }
}
