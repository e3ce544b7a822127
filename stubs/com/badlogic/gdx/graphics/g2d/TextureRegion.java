// Stand-in for the engine's TextureRegion: a rectangle of a texture, whole by default.
package com.badlogic.gdx.graphics.g2d;

public class TextureRegion extends o {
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
}
