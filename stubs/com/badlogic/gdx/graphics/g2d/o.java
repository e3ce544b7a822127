// Stand-in for the engine's TextureRegion (obfuscated name): a rectangle of a texture.
package com.badlogic.gdx.graphics.g2d;

public class o {
    b.b.b.x.m texture;
    int rx, ry, rw, rh;

    public b.b.b.x.m getTexture() {
        return texture;
    }

    public int getRegionX() {
        return rx;
    }

    public int getRegionY() {
        return ry;
    }

    public int getRegionWidth() {
        return rw;
    }

    public int getRegionHeight() {
        return rh;
    }
}
