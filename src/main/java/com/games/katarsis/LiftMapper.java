package com.games.katarsis;

import com.games.katarsis.component.Ballistics;

/** Reads the Ballistics of an entity through {@link Components#movements}; null when the entity has none. */
public final class LiftMapper {
    public static Ballistics get(b.b.a.a.f entity) {
        return Components.movements.a(entity);
    }
}
