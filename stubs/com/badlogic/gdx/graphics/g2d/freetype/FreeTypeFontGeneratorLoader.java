// Stand-in for the engine's FreeTypeFontGeneratorLoader: loads a generator once its TTF file exists.
package com.badlogic.gdx.graphics.g2d.freetype;

public class FreeTypeFontGeneratorLoader implements b.b.b.t.f.a_2 {
    private final b.b.b.t.f.q.a_2 resolver;

    public FreeTypeFontGeneratorLoader(b.b.b.t.f.q.a_2 resolver) {
        this.resolver = resolver;
    }

    @Override
    public Object load(String fileName, b.b.b.t.c params) {
        b.b.b.t.f.a_2.check(resolver.resolve(fileName));
        return new FreeTypeFontGenerator();
    }
}
