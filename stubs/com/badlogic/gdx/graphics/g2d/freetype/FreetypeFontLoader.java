// Stand-in for the engine's FreetypeFontLoader: checks the TTF file and builds a font of the asked size.
package com.badlogic.gdx.graphics.g2d.freetype;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class FreetypeFontLoader implements b.b.b.t.f.a_2 {
    private final b.b.b.t.f.q.a_2 resolver;

    public FreetypeFontLoader(b.b.b.t.f.q.a_2 resolver) {
        this.resolver = resolver;
    }

    @Override
    public Object load(String fileName, b.b.b.t.c params) {
        FreeTypeFontLoaderParameter p = (FreeTypeFontLoaderParameter) params;
        b.b.b.t.f.a_2.check(resolver.resolve(p.b));
        return new BitmapFont(p.c.a);
    }

    public static class FreeTypeFontLoaderParameter extends b.b.b.t.c {
        public String b;
        public FreeTypeFontGenerator.FreeTypeFontParameter c = new FreeTypeFontGenerator.FreeTypeFontParameter();
    }
}
