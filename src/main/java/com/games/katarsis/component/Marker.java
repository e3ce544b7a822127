/*
 * Pooled component with no data; only its presence on an entity matters.
 */
package com.games.katarsis.component;

import com.badlogic.gdx.utils.Pool;
import com.badlogic.ashley.core.Component;

public class Marker implements Component, Pool.Poolable {
    @Override
    public void reset() {

    }
}
