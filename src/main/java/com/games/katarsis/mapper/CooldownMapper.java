package com.games.katarsis.mapper;

import com.games.katarsis.Components;
import com.games.katarsis.component.Cooldown;
import com.badlogic.ashley.core.Entity;

/** Reads the Cooldown of an entity through {@link Components#cooldowns}; null when the entity has none. */
public final class CooldownMapper {
    public static Cooldown get(Entity entity) {
        return Components.cooldowns.get(entity);
    }
}
