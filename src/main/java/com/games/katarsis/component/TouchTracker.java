/*
 * Pooled component listing entities in solid contact with its owner; reset empties the list but
 * keeps its capacity.
 */
package com.games.katarsis.component;

import com.badlogic.ashley.core.Entity;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.ashley.core.Component;

public class TouchTracker implements Component, Pool.Poolable {
    public Array<Entity> touching;

    public TouchTracker() {
        // The list starts with room for 8 and grows when more are added.
        touching = new Array<Entity>(8);
    }

    @Override
    public void reset() {
        touching.clear();
    }

    public void clear() {
        reset();
    }
}
