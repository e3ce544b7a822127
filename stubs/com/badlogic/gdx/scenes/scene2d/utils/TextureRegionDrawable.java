// Stand-in for the engine's TextureRegionDrawable: a drawable sized by its texture region.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TextureRegionDrawable implements Drawable {
    private TextureRegion region;

    public TextureRegionDrawable(TextureRegion region) {
        this.region = region;
    }

    public void setRegion(TextureRegion region) {
        this.region = region;
    }

    public float getMinHeight() {
        return region.getRegionHeight();
    }

    public float getMinWidth() {
        return region.getRegionWidth();
    }
}
