package com.games.katarsis;

import com.games.katarsis.component.TouchTracker;

/** Reads the TouchTracker of an entity through {@link Components#markers}; null when the entity has none. */
public final class CollisionMapper {
    public static TouchTracker get(b.b.a.a.f entity) {
        return Components.markers.a(entity);
    }
}
