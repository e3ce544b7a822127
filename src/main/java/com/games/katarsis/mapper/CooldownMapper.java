package com.games.katarsis.mapper;

import com.games.katarsis.Components;
import com.games.katarsis.component.Cooldown;

/** Reads the Cooldown of an entity through {@link Components#lifetimes}; null when the entity has none. */
public final class CooldownMapper {
    public static Cooldown get(b.b.a.a.f entity) {
        return Components.lifetimes.a(entity);
    }
}
