package com.games.katarsis;

import com.games.katarsis.component.Ballistics;
import com.badlogic.ashley.core.Entity;

/** Reads the Ballistics of an entity through {@link Components#ballistics}; null when the entity has none. */
public final class LiftMapper {
    public static Ballistics get(Entity entity) {
        return Components.ballistics.get(entity);
    }
}
