// Stand-in for the engine's TextureRegion: a rectangle of a texture, whole by default.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

/**
 * Keeps the raw ints without UVs, so negative sizes stay negative, whereas libGDX stores their
 * absolute values.
 */
public class TextureRegion {
    Texture texture;
    int rx, ry, rw, rh;

    TextureRegion() {
    }

    public TextureRegion(Texture texture) {
        this(texture, 0, 0, texture.getWidth(), texture.getHeight());
    }

    public TextureRegion(Texture texture, int x, int y, int width, int height) {
        this.texture = texture;
        rx = x;
        ry = y;
        rw = width;
        rh = height;
    }

    public Texture getTexture() {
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
