// Stand-in for the engine's Vector2: 2D vector maths.
package com.badlogic.gdx.math;

public class Vector2 {
    public float x, y;

    public static final Vector2 Zero = new Vector2();

    public Vector2() {
    }

    public Vector2(float x, float y) {
        set(x, y);
    }

    public Vector2 set(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }

    public Vector2 set(Vector2 v) {
        return set(v.x, v.y);
    }

    public Vector2 add(Vector2 v) {
        return set(x + v.x, y + v.y);
    }

    public Vector2 sub(Vector2 v) {
        return set(x - v.x, y - v.y);
    }

    public Vector2 setZero() {
        return set(0, 0);
    }

    public float angle() {
        float deg = (float) Math.toDegrees(Math.atan2(y, x));
        return deg < 0 ? deg + 360 : deg;
    }

    public float len() {
        return (float) Math.sqrt(x * x + y * y);
    }
}
