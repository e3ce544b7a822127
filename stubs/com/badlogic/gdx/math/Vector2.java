// Stand-in for the engine's Vector2: 2D vector maths.
package com.badlogic.gdx.math;

public class Vector2 {
    public float a, b;

    public static final Vector2 c = new Vector2();

    public Vector2() {
    }

    public Vector2(float x, float y) {
        e(x, y);
    }

    public Vector2 e(float x, float y) {
        a = x;
        b = y;
        return this;
    }

    public Vector2 f(Vector2 v) {
        return e(v.a, v.b);
    }

    public Vector2 a(Vector2 v) {
        return e(a + v.a, b + v.b);
    }

    public Vector2 i(Vector2 v) {
        return e(a - v.a, b - v.b);
    }

    public Vector2 g() {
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
