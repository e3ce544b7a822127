package com.games.katarsis;

import com.games.katarsis.component.Visual;
import com.badlogic.ashley.core.Entity;

/** Reads the Visual of an entity through {@link Components#effects}; null when the entity has none. */
public final class FireMapper {
    public static Visual get(Entity entity) {
        return Components.effects.get(entity);
    }
}
