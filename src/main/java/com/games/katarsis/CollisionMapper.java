package com.games.katarsis;

import com.games.katarsis.component.TouchTracker;
import com.badlogic.ashley.core.Entity;

/** Reads the TouchTracker of an entity through {@link Components#touchTrackers}; null when the entity has none. */
public final class CollisionMapper {
    public static TouchTracker get(Entity entity) {
        return Components.touchTrackers.get(entity);
    }
}
