package com.games.katarsis;

import com.games.katarsis.component.Flags;

/** Reads the Flags of an entity through {@link Components#trackers}; null when the entity has none. */
public final class HeadingMapper {
    public static Flags get(b.b.a.a.f entity) {
        return Components.trackers.a(entity);
    }
}
