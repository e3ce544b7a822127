// Stand-in for the engine's TextureRegionDrawable: a drawable sized by its texture region.
package b.b.b.z.a.l;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class j implements d {
    private TextureRegion region;

    public j(TextureRegion region) {
        this.region = region;
    }

    public void r(TextureRegion region) {
        this.region = region;
    }

    public float a() {
        return region.getRegionHeight();
    }

    public float b() {
        return region.getRegionWidth();
    }
}
