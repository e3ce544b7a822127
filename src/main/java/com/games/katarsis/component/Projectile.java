package com.games.katarsis.component;

import com.badlogic.gdx.utils.b0;

public class Projectile implements b.b.a.a.a_2, b0.a_2 {
    public float lifetime;
    public float x;
    public float y;
    public float velocityX;
    public float velocityY;
    public b.b.b.x.m sprite;
    public float radius;

    /**
     * a() changes nothing, so every field including sprite keeps its old value.
     */
    @Override
    public void a() {

    }
}
