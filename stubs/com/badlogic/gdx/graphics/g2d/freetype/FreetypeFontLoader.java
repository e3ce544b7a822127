// Stand-in for the engine's FreetypeFontLoader: checks the TTF file and builds a font of the asked size.
package com.badlogic.gdx.graphics.g2d.freetype;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.loaders.AssetLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;

public class FreetypeFontLoader implements AssetLoader {
    private final InternalFileHandleResolver resolver;

    public FreetypeFontLoader(InternalFileHandleResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public Object load(String fileName, AssetLoaderParameters params) {
        FreeTypeFontLoaderParameter p = (FreeTypeFontLoaderParameter) params;
        AssetLoader.check(resolver.resolve(p.fontFileName));
        // The font only keeps its size here; libGDX generates glyphs through the loaded generator
        // asset.
        return new BitmapFont(p.fontParameters.size);
    }

    public static class FreeTypeFontLoaderParameter extends AssetLoaderParameters {
        public String fontFileName;
        public FreeTypeFontGenerator.FreeTypeFontParameter fontParameters = new FreeTypeFontGenerator.FreeTypeFontParameter();
    }
}
