// Stand-in for the engine's Sprite: a region with position, size, scale and colour; origin, rotation, flip and drawing are plain.
package com.badlogic.gdx.graphics.g2d;

public class l extends TextureRegion {
    private float px, py, width, height, scale = 1;
    private final b.b.b.x.b_2 color = new b.b.b.x.b_2(1, 1, 1, 1);

    public l() {
    }

    l(TextureRegion region) {
        m(region);
        J(rw, rh);
    }

    public void z(l s) {
        m(s);
        px = s.px;
        py = s.py;
        width = s.width;
        height = s.height;
        scale = s.scale;
        C(s.color);
    }

    public void a(boolean flipX, boolean flipY) {
    }

    public void m(TextureRegion region) {
        texture = region.texture;
        rx = region.rx;
        ry = region.ry;
        rw = region.rw;
        rh = region.rh;
    }

    public void o(m batch) {
    }

    public b.b.b.x.b_2 p() {
        return color;
    }

    public float q() {
        return height;
    }

    public float t() {
        return scale;
    }

    public float v() {
        return width;
    }

    public float w() {
        return px;
    }

    public float x() {
        return py;
    }

    public void B(float r, float g, float bl, float al) {
        color.a = r;
        color.b = g;
        color.c = bl;
        color.d = al;
    }

    public void C(b.b.b.x.b_2 tint) {
        B(tint.a, tint.b, tint.c, tint.d);
    }

    public void D(float originX, float originY) {
    }

    public void F(float x, float y) {
        px = x;
        py = y;
    }

    public void G(float degrees) {
    }

    public void H(float s) {
        scale = s;
    }

    public void J(float w, float h) {
        width = w;
        height = h;
    }

    public void K(float x) {
        px = x;
    }

    public void L(float y) {
        py = y;
    }
}
