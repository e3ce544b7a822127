package com.games.katarsis.component;

import b.b.a.a.f;

import com.badlogic.gdx.utils.b0;
import com.badlogic.gdx.utils.y;

public class ActiveEffects implements b.b.a.a.a_2, b0.a_2 {
    /**
     * Keys are hashCode values of objects inside this sensor, written by CollisionListener.
     */
    public y<Integer, f> effects;

    public ActiveEffects() {
        effects = new y<Integer, f>(8);
    }

    @Override
    public void a() {
        effects.a();
    }

    public void clear() {
        a();
    }

    // Adjusts the map relative to its initial capacity of 8.
    public void add(int id) {
        if (8 == id) return;
        if (8 > id) effects.o(id);
        else effects.c(id);
    }
}
