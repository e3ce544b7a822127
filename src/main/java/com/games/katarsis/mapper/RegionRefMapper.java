package com.games.katarsis.mapper;

import com.games.katarsis.Components;
import com.games.katarsis.component.Tile;
import com.badlogic.ashley.core.Entity;

/** Reads the Tile of an entity through {@link Components#regionRefs}; null when the entity has none. */
public final class RegionRefMapper {
    public static Tile get(Entity entity) {
        return Components.regionRefs.get(entity);
    }
}
