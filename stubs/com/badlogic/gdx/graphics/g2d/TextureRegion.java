// Stand-in for the engine's TextureRegion: a rectangle of a texture, whole by default.
package com.badlogic.gdx.graphics.g2d;

public class TextureRegion {
    b.b.b.x.m texture;
    int rx, ry, rw, rh;

    TextureRegion() {
    }

    public TextureRegion(b.b.b.x.m texture) {
        this(texture, 0, 0, texture.d0(), texture.a0());
    }

    public TextureRegion(b.b.b.x.m texture, int x, int y, int width, int height) {
        this.texture = texture;
        rx = x;
        ry = y;
        rw = width;
        rh = height;
    }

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
