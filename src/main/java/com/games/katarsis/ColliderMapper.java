package com.games.katarsis;

import com.games.katarsis.component.Layout;

/** Reads the Layout of an entity through {@link Components#sprites}; null when the entity has none. */
public final class ColliderMapper {
    public static Layout get(b.b.a.a.f entity) {
        return Components.sprites.a(entity);
    }
}
