package com.games.katarsis.component;

import com.badlogic.ashley.core.Entity;

import com.badlogic.gdx.utils.b0;
import com.badlogic.gdx.utils.y;
import com.badlogic.ashley.core.Component;

public class ActiveEffects implements Component, b0.a_2 {
    /**
     * Keys are hashCode values of objects inside this sensor, written by CollisionListener.
     */
    public y<Integer, Entity> effects;

    public ActiveEffects() {
        effects = new y<Integer, Entity>(8);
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
