// Stand-in for the engine's Image: shows a drawable and takes its size as preferred size.
package b.b.b.z.a.k;

import b.b.b.z.a.l.d;
import b.b.b.z.a.l.j;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class e extends b.b.b.z.a.b_2 {
    private final d drawable;

    public e(d drawable) {
        this.drawable = drawable;
    }

    public e(TextureRegion region) {
        this(new j(region));
    }

    public d k0() {
        return drawable;
    }

    @Override
    public float getPrefWidth() {
        return drawable.b();
    }

    @Override
    public float getPrefHeight() {
        return drawable.a();
    }
}
