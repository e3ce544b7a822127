package com.games.katarsis;

import com.games.katarsis.component.Label;
import com.badlogic.ashley.core.Entity;

/** Reads the Label of an entity through {@link Components#names}; null when the entity has none. */
public final class TypeMapper {
    public static Label get(Entity entity) {
        return Components.names.get(entity);
    }
}
