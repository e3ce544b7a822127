// Stand-in for the engine's ParticleEffectLoader: reads a .p file; its parameter names the effect atlas.
package b.b.b.t.f;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;

public class i implements b.b.b.t.f.a_2 {
    private final b.b.b.t.f.q.a_2 resolver;

    public i(b.b.b.t.f.q.a_2 resolver) {
        this.resolver = resolver;
    }

    @Override
    public Object load(String fileName, b.b.b.t.c params) {
        b.b.b.t.f.a_2.check(resolver.resolve(((a_2) params).b));
        ParticleEffect effect = new ParticleEffect();
        effect.load(resolver.resolve(fileName));
        return effect;
    }

    public static class a_2 extends b.b.b.t.c {
        public String b;
    }
}
