package com.games.katarsis.component;

import com.badlogic.ashley.core.Entity;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.b0;
import com.badlogic.ashley.core.Component;

public class TouchTracker implements Component, b0.a_2 {
    /**
     * Filled by CollisionListener with the objects this one touches solidly.
     */
    public Array<Entity> touching;

    public TouchTracker() {
        touching = new Array<Entity>(8);
    }

    @Override
    public void a() {
        touching.f();
    }

    public void clear() {
        a();
    }
}
