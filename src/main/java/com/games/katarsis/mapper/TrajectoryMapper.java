package com.games.katarsis.mapper;

import com.games.katarsis.Components;
import com.games.katarsis.component.Trajectory;

/** Reads the Trajectory of an entity through {@link Components#bounds}; null when the entity has none. */
public final class TrajectoryMapper {
    public static Trajectory get(b.b.a.a.f entity) {
        return Components.bounds.a(entity);
    }
}
