// Stand-in for Ashley's PooledEngine: components come from per-class pools and are reset on removal.
package b.b.a.a;

import com.badlogic.gdx.utils.b0;
import com.badlogic.gdx.utils.k;
import java.util.ArrayDeque;
import java.util.HashMap;

public class l extends e {
    private final int poolMax;
    private final HashMap<Class<?>, ArrayDeque<a_2>> pools = new HashMap<>();

    public l(int entityInitial, int entityMax, int componentInitial, int componentMax) {
        poolMax = componentMax;
    }

    public f s() {
        return new f();
    }

    public <T extends a_2> T r(Class<T> type) {
        ArrayDeque<a_2> pool = pools.get(type);
        if (pool != null && !pool.isEmpty()) {
            return type.cast(pool.pop());
        }
        try {
            return com.badlogic.gdx.utils.t0.b.newInstance(type);
        } catch (com.badlogic.gdx.utils.t0.e ex) {
            throw new k("Couldn't create component: " + type.getName(), ex);
        }
    }

    public void q() {
        pools.clear();
    }

    @Override
    void freed(f entity) {
        for (a_2 c : entity.comps.values()) {
            if (c instanceof b0.a_2) {
                ((b0.a_2) c).a();
            }
            ArrayDeque<a_2> pool = pools.computeIfAbsent(c.getClass(), k -> new ArrayDeque<>());
            if (pool.size() < poolMax) {
                pool.push(c);
            }
        }
        entity.comps.clear();
    }
}
