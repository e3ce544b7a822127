// Stand-in for the engine's Vector2 under its obfuscated name: 2D vector maths.
package com.badlogic.gdx.math;

public class l extends Vector2 {
    public static final l c = new l();

    public l() {
    }

    public l(float x, float y) {
        e(x, y);
    }

    public l e(float x, float y) {
        a = x;
        b = y;
        return this;
    }

    public l f(Vector2 v) {
        return e(v.a, v.b);
    }

    public l a(l v) {
        return e(a + v.a, b + v.b);
    }

    public l i(l v) {
        return e(a - v.a, b - v.b);
    }

    public l g() {
        return e(0, 0);
    }

    public float b() {
        float deg = (float) Math.toDegrees(Math.atan2(b, a));
        return deg < 0 ? deg + 360 : deg;
    }

    public float c() {
        return (float) Math.sqrt(a * a + b * b);
    }
}
