// Stand-in for Ashley's PooledEngine: components come from per-class pools and are reset on removal.
package com.badlogic.ashley.core;

import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.GdxRuntimeException;
import java.util.ArrayDeque;
import java.util.HashMap;
import com.badlogic.gdx.utils.reflect.ClassReflection;
import com.badlogic.gdx.utils.reflect.ReflectionException;

public class PooledEngine extends Engine {
    private final int poolMax;
    private final HashMap<Class<?>, ArrayDeque<Component>> pools = new HashMap<>();

    /**
     * Only componentMax is used; the other three sizes are ignored.
     */
    public PooledEngine(int entityInitial, int entityMax, int componentInitial, int componentMax) {
        poolMax = componentMax;
    }

    /**
     * Ashley's PooledEngine pools entities too; this stub always makes a new one.
     */
    public Entity createEntity() {
        return new Entity();
    }

    public <T extends Component> T createComponent(Class<T> type) {
        ArrayDeque<Component> pool = pools.get(type);
        if (pool != null && !pool.isEmpty()) {
            return type.cast(pool.pop());
        }
        try {
            return ClassReflection.newInstance(type);
        } catch (ReflectionException ex) {
            throw new GdxRuntimeException("Couldn't create component: " + type.getName(), ex);
        }
    }

    public void clearPools() {
        pools.clear();
    }

    @Override
    void freed(Entity entity) {
        for (Component c : entity.comps.values()) {
            if (c instanceof Pool.Poolable) {
                ((Pool.Poolable) c).reset();
            }
            ArrayDeque<Component> pool = pools.computeIfAbsent(c.getClass(), k -> new ArrayDeque<>());
            if (pool.size() < poolMax) {
                pool.push(c);
            }
        }
        entity.comps.clear();
    }
}
