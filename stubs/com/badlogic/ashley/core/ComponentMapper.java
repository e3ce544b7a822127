// Stand-in for Ashley's ComponentMapper: reads one component type from an entity, null if absent.
package com.badlogic.ashley.core;

public final class ComponentMapper<T extends Component> {
    private final Class<T> type;

    private ComponentMapper(Class<T> type) {
        this.type = type;
    }

    public static <T extends Component> ComponentMapper<T> getFor(Class<T> type) {
        return new ComponentMapper<>(type);
    }

    public T get(Entity entity) {
        return type.cast(entity.comps.get(type));
    }
}
