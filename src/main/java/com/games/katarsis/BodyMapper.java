package com.games.katarsis;

import com.games.katarsis.component.BodyHolder;

/** Reads the BodyHolder of an entity through {@link Components#bodies}; null when the entity has none. */
public final class BodyMapper {
    public static BodyHolder get(b.b.a.a.f entity) {
        return Components.bodies.a(entity);
    }
}
