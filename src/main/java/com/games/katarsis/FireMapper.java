package com.games.katarsis;

import com.games.katarsis.component.Visual;

/** Reads the Visual of an entity through {@link Components#effects}; null when the entity has none. */
public final class FireMapper {
    public static Visual get(b.b.a.a.f entity) {
        return Components.effects.a(entity);
    }
}
