// Stand-in for the engine's ParticleEffectLoader: reads a .p file; its parameter names the effect atlas.
package com.badlogic.gdx.assets.loaders;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;

public class ParticleEffectLoader implements AssetLoader {
    private final InternalFileHandleResolver resolver;

    public ParticleEffectLoader(InternalFileHandleResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public Object load(String fileName, AssetLoaderParameters params) {
        // Needs a parameter that names an existing atlas, unlike libGDX, where that parameter is
        // optional.
        AssetLoader.check(resolver.resolve(((ParticleEffectParameter) params).atlasFile));
        ParticleEffect effect = new ParticleEffect();
        effect.load(resolver.resolve(fileName));
        return effect;
    }

    public static class ParticleEffectParameter extends AssetLoaderParameters {
        public String atlasFile;
    }
}
