package com.games.katarsis.component;

import b.b.a.a.f;

import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.b0;

public class TouchTracker implements b.b.a.a.a_2, b0.a_2 {
    /**
     * Filled by CollisionListener with the objects this one touches solidly.
     */
    public a_2<f> touching;

    public TouchTracker() {
        touching = new a_2<f>(8);
    }

    @Override
    public void a() {
        touching.f();
    }

    public void clear() {
        a();
    }
}
