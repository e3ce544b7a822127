package com.games.katarsis;

import com.games.katarsis.component.Layout;
import com.badlogic.ashley.core.Entity;

/** Reads the Layout of an entity through {@link Components#sprites}; null when the entity has none. */
public final class ColliderMapper {
    public static Layout get(Entity entity) {
        return Components.sprites.get(entity);
    }
}
