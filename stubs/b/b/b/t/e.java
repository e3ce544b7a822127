// Stand-in for the engine's AssetManager: queues loads, runs them on its loading thread, holds the results.
package b.b.b.t;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.k;
import com.badlogic.gdx.utils.s0.a_2;
import com.badlogic.gdx.utils.s0.b_2;
import com.badlogic.gdx.utils.s0.d;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class e {
    private record Job(String name, Class<?> type, c params) {
    }

    private final a_2 executor = new a_2(1, "AssetManager");
    private final Map<Class<?>, Map<String, b.b.b.t.f.a_2>> loaders = new HashMap<>();
    private final ArrayList<Job> queue = new ArrayList<>();
    private final Map<String, Object> assets = new HashMap<>();
    private Job job;
    private b_2<Object> task;

    public e() {
        b.b.b.t.f.q.a_2 resolver = new b.b.b.t.f.q.a_2();
        f0(b.b.b.x.m.class, (name, params) -> new b.b.b.x.m(resolver.resolve(name)));
        f0(TextureAtlas.class, (name, params) -> new TextureAtlas(resolver.resolve(name)));
        f0(ParticleEffect.class, new b.b.b.t.f.i(resolver));
        f0(b.b.b.u.b_2.class, (name, params) -> {
            b.b.b.t.f.a_2.check(resolver.resolve(name));
            return new b.b.b.u.b_2() {
                public void I() {
                }

                public void K(float volume) {
                }

                public void N() {
                }

                public void s() {
                }

                public void a() {
                }
            };
        });
    }

    public <T> void f0(Class<T> type, b.b.b.t.f.a_2 loader) {
        g0(type, "", loader);
    }

    public <T> void g0(Class<T> type, String suffix, b.b.b.t.f.a_2 loader) {
        loaders.computeIfAbsent(type, t -> new HashMap<>()).put(suffix, loader);
    }

    public <T> void c0(String fileName, Class<T> type) {
        d0(fileName, type, null);
    }

    public <T> void d0(String fileName, Class<T> type, c params) {
        queue.add(new Job(fileName, type, params));
    }

    // One asset per update: the one loading since the last update is collected (waiting for it
    // if need be), then the next is started, so loading takes the same frames on any machine.
    public boolean k0() {
        if (task != null) {
            b_2<Object> done = task;
            task = null;
            try {
                assets.put(job.name, done.get());
            } catch (k ex) {
                throw new k("Couldn't load asset: " + job.name, ex);
            }
        }
        if (queue.isEmpty()) {
            return true;
        }
        Job next = job = queue.remove(0);
        task = executor.l(() -> load(next));
        return false;
    }

    private Object load(Job next) {
        for (Map.Entry<String, b.b.b.t.f.a_2> loader : loaders.getOrDefault(next.type, Map.of()).entrySet()) {
            if (next.name.endsWith(loader.getKey())) {
                return loader.getValue().load(next.name, next.params);
            }
        }
        throw new k("No loader for type: " + next.type.getSimpleName());
    }

    public void x() {
        while (!k0()) {
            d.a();
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T B(String fileName) {
        Object asset = assets.get(fileName);
        if (asset == null) {
            throw new k("Asset not loaded: " + fileName);
        }
        return (T) asset;
    }

    public <T> T D(String fileName, Class<T> type) {
        return B(fileName);
    }

    public void a() {
        queue.clear();
        executor.a();
        assets.clear();
    }
}
