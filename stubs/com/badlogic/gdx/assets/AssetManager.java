// Stand-in for the engine's AssetManager: queues loads, runs them on its loading thread, holds the results.
package com.badlogic.gdx.assets;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.async.AsyncExecutor;
import com.badlogic.gdx.utils.async.AsyncResult;
import com.badlogic.gdx.utils.async.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import com.badlogic.gdx.assets.loaders.AssetLoader;
import com.badlogic.gdx.assets.loaders.ParticleEffectLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;

public class AssetManager {
    private record Job(String name, Class<?> type, AssetLoaderParameters params) {
    }

    private final AsyncExecutor executor = new AsyncExecutor(1, "AssetManager");
    private final Map<Class<?>, Map<String, AssetLoader>> loaders = new HashMap<>();
    private final ArrayList<Job> queue = new ArrayList<>();
    private final Map<String, Object> assets = new HashMap<>();
    private Job job;
    private AsyncResult<Object> task;

    public AssetManager() {
        InternalFileHandleResolver resolver = new InternalFileHandleResolver();
        setLoader(Texture.class, (name, params) -> new Texture(resolver.resolve(name)));
        setLoader(TextureAtlas.class, (name, params) -> new TextureAtlas(resolver.resolve(name)));
        setLoader(ParticleEffect.class, new ParticleEffectLoader(resolver));
        setLoader(Sound.class, (name, params) -> {
            AssetLoader.check(resolver.resolve(name));
            return new Sound() {
                public void play() {
                }

                public void play(float volume) {
                }

                public void loop() {
                }

                public void stop() {
                }

                public void dispose() {
                }
            };
        });
    }

    public <T> void setLoader(Class<T> type, AssetLoader loader) {
        setLoader(type, "", loader);
    }

    public <T> void setLoader(Class<T> type, String suffix, AssetLoader loader) {
        loaders.computeIfAbsent(type, t -> new HashMap<>()).put(suffix, loader);
    }

    public <T> void load(String fileName, Class<T> type) {
        load(fileName, type, null);
    }

    public <T> void load(String fileName, Class<T> type, AssetLoaderParameters params) {
        queue.add(new Job(fileName, type, params));
    }

    // One asset per update: the one loading since the last update is collected (waiting for it
    // if need be), then the next is started, so loading takes the same frames on any machine.
    public boolean update() {
        if (task != null) {
            AsyncResult<Object> done = task;
            task = null;
            try {
                assets.put(job.name, done.get());
            } catch (GdxRuntimeException ex) {
                throw new GdxRuntimeException("Couldn't load asset: " + job.name, ex);
            }
        }
        if (queue.isEmpty()) {
            return true;
        }
        Job next = job = queue.remove(0);
        task = executor.submit(() -> load(next));
        return false;
    }

    private Object load(Job next) {
        // With several suffixes for one type, the first match in hash-map order wins, unlike
        // libGDX, which picks the longest matching suffix.
        for (Map.Entry<String, AssetLoader> loader : loaders.getOrDefault(next.type, Map.of()).entrySet()) {
            if (next.name.endsWith(loader.getKey())) {
                return loader.getValue().load(next.name, next.params);
            }
        }
        throw new GdxRuntimeException("No loader for type: " + next.type.getSimpleName());
    }

    public void finishLoading() {
        while (!update()) {
            ThreadUtils.yield();
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String fileName) {
        Object asset = assets.get(fileName);
        if (asset == null) {
            throw new GdxRuntimeException("Asset not loaded: " + fileName);
        }
        return (T) asset;
    }

    public <T> T get(String fileName, Class<T> type) {
        // The type is ignored, so an asset stored under another type is still returned by an
        // unchecked cast, unlike libGDX, which throws unless it was loaded as that type.
        return get(fileName);
    }

    public void dispose() {
        queue.clear();
        executor.dispose();
        // Loaded assets are only dropped from the map and not disposed, unlike libGDX, whose
        // dispose unloads and disposes each loaded asset.
        assets.clear();
    }
}
