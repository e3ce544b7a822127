package com.games.katarsis;

import com.games.katarsis.component.Flags;
import com.badlogic.ashley.core.Entity;

/** Reads the Flags of an entity through {@link Components#flags}; null when the entity has none. */
public final class HeadingMapper {
    public static Flags get(Entity entity) {
        return Components.flags.get(entity);
    }
}
