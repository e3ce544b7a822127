package com.games.katarsis.mapper;

import com.games.katarsis.Components;
import com.games.katarsis.component.Stance;

/** Reads the Stance of an entity through {@link Components#targets}; null when the entity has none. */
public final class StanceMapper {
    public static Stance get(b.b.a.a.f entity) {
        return Components.targets.a(entity);
    }
}
