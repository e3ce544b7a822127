package com.games.katarsis;

import com.games.katarsis.component.BodyHolder;
import com.badlogic.ashley.core.Entity;

/** Reads the BodyHolder of an entity through {@link Components#bodies}; null when the entity has none. */
public final class BodyMapper {
    public static BodyHolder get(Entity entity) {
        return Components.bodies.get(entity);
    }
}
