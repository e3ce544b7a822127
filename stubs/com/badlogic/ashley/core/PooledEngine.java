// Stand-in for Ashley's PooledEngine: components come from per-class pools and are reset on removal.
package com.badlogic.ashley.core;

import com.badlogic.gdx.utils.b0;
import com.badlogic.gdx.utils.k;
import java.util.ArrayDeque;
import java.util.HashMap;

public class PooledEngine extends Engine {
    private final int poolMax;
    private final HashMap<Class<?>, ArrayDeque<Component>> pools = new HashMap<>();

    public PooledEngine(int entityInitial, int entityMax, int componentInitial, int componentMax) {
        poolMax = componentMax;
    }

    public Entity createEntity() {
        return new Entity();
    }

    public <T extends Component> T createComponent(Class<T> type) {
        ArrayDeque<Component> pool = pools.get(type);
        if (pool != null && !pool.isEmpty()) {
            return type.cast(pool.pop());
        }
        try {
            return com.badlogic.gdx.utils.t0.b.newInstance(type);
        } catch (com.badlogic.gdx.utils.t0.e ex) {
            throw new k("Couldn't create component: " + type.getName(), ex);
        }
    }

    public void clearPools() {
        pools.clear();
    }

    @Override
    void freed(Entity entity) {
        for (Component c : entity.comps.values()) {
            if (c instanceof b0.a_2) {
                ((b0.a_2) c).a();
            }
            ArrayDeque<Component> pool = pools.computeIfAbsent(c.getClass(), k -> new ArrayDeque<>());
            if (pool.size() < poolMax) {
                pool.push(c);
            }
        }
        entity.comps.clear();
    }
}
