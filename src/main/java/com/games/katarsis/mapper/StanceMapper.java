package com.games.katarsis.mapper;

import com.games.katarsis.Components;
import com.games.katarsis.component.Stance;
import com.badlogic.ashley.core.Entity;

/** Reads the Stance of an entity through {@link Components#stances}; null when the entity has none. */
public final class StanceMapper {
    public static Stance get(Entity entity) {
        return Components.stances.get(entity);
    }
}
