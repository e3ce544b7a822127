package com.games.katarsis;

import com.games.katarsis.component.Label;

/** Reads the Label of an entity through {@link Components#names}; null when the entity has none. */
public final class TypeMapper {
    public static Label get(b.b.a.a.f entity) {
        return Components.names.a(entity);
    }
}
