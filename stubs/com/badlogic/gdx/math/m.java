// Stand-in for the engine's Vector3: a 3D vector (a, b, c = x, y, z).
package com.badlogic.gdx.math;

public class m {
    public float a, b, c;

    public m m(float x, float y, float z) {
        a = x;
        b = y;
        c = z;
        return this;
    }

    public m n(m v) {
        return m(v.a, v.b, v.c);
    }

    public m b(m v) {
        return m(a + v.a, b + v.b, c + v.c);
    }
}
