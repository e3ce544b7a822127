/*
 * Pooled component holding the entities currently inside a sensor, keyed by each entity's
 * hashCode.
 */
package com.games.katarsis.component;

import com.badlogic.ashley.core.Entity;

import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.ashley.core.Component;

public class ActiveEffects implements Component, Pool.Poolable {
    public ObjectMap<Integer, Entity> contacts;

    public ActiveEffects() {
        contacts = new ObjectMap<Integer, Entity>(8);
    }

    @Override
    public void reset() {
        // reset is what the pool calls on release; clear() delegates here.
        contacts.clear();
    }

    public void clear() {
        reset();
    }

    // Adjusts the map relative to its initial capacity of 8.
    public void resize(int capacity) {
        if (8 == capacity) return;
        // Example: resize(4) shrinks the backing storage, resize(20) ensures room for 20 entries,
        // and resize(8) returns immediately.
        if (8 > capacity) contacts.shrink(capacity);
        else contacts.ensureCapacity(capacity);
    }
}
