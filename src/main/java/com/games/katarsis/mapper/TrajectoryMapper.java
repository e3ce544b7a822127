package com.games.katarsis.mapper;

import com.games.katarsis.Components;
import com.games.katarsis.component.Trajectory;
import com.badlogic.ashley.core.Entity;

/** Reads the Trajectory of an entity through {@link Components#trajectories}; null when the entity has none. */
public final class TrajectoryMapper {
    public static Trajectory get(Entity entity) {
        return Components.trajectories.get(entity);
    }
}
