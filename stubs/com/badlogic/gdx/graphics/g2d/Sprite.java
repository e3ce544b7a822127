// Stand-in for the engine's Sprite: a region with position, size, scale and colour; origin, rotation, flip and drawing are plain.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

public class Sprite extends TextureRegion {
    private float px, py, width, height, scale = 1;
    private final Color color = new Color(1, 1, 1, 1);

    public Sprite() {
    }

    Sprite(TextureRegion region) {
        setRegion(region);
        setSize(rw, rh);
    }

    public void set(Sprite s) {
        setRegion(s);
        px = s.px;
        py = s.py;
        width = s.width;
        height = s.height;
        scale = s.scale;
        setColor(s.color);
    }

    /**
     * Does nothing here; libGDX flips the region's texture coordinates.
     */
    public void flip(boolean flipX, boolean flipY) {
    }

    public void setRegion(TextureRegion region) {
        texture = region.texture;
        rx = region.rx;
        ry = region.ry;
        rw = region.rw;
        rh = region.rh;
    }

    public void draw(SpriteBatch batch) {
    }

    public Color getColor() {
        return color;
    }

    public float getHeight() {
        return height;
    }

    public float getScaleX() {
        return scale;
    }

    public float getWidth() {
        return width;
    }

    public float getX() {
        return px;
    }

    public float getY() {
        return py;
    }

    public void setColor(float r, float g, float bl, float al) {
        color.r = r;
        color.g = g;
        color.b = bl;
        color.a = al;
    }

    public void setColor(Color tint) {
        setColor(tint.r, tint.g, tint.b, tint.a);
    }

    public void setOrigin(float originX, float originY) {
    }

    public void setPosition(float x, float y) {
        px = x;
        py = y;
    }

    /**
     * Ignored here, like origin and draw; libGDX keeps the rotation for drawing and bounds.
     */
    public void setRotation(float degrees) {
    }

    public void setScale(float s) {
        scale = s;
    }

    public void setSize(float w, float h) {
        width = w;
        height = h;
    }

    public void setX(float x) {
        px = x;
    }

    public void setY(float y) {
        py = y;
    }
}
