// Stand-in for the engine's FreeTypeFontGeneratorLoader: loads a generator once its TTF file exists.
package com.badlogic.gdx.graphics.g2d.freetype;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.loaders.AssetLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;

public class FreeTypeFontGeneratorLoader implements AssetLoader {
    private final InternalFileHandleResolver resolver;

    public FreeTypeFontGeneratorLoader(InternalFileHandleResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public Object load(String fileName, AssetLoaderParameters params) {
        AssetLoader.check(resolver.resolve(fileName));
        // An empty generator here; libGDX opens the resolved file with FreeType.
        return new FreeTypeFontGenerator();
    }
}
