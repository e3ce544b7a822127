package com.games.katarsis.mapper;

import com.games.katarsis.Components;
import com.games.katarsis.component.Tile;

/** Reads the Tile of an entity through {@link Components#regionRefs}; null when the entity has none. */
public final class RegionRefMapper {
    public static Tile get(b.b.a.a.f entity) {
        return Components.regionRefs.a(entity);
    }
}
