// Stand-in for the engine's Matrix4: a column-major 4x4 matrix (a = values).
package com.badlogic.gdx.math;

import android.opengl.Matrix;

public class Matrix4 {
    public float[] a = new float[16];

    public Matrix4() {
        Matrix.setIdentityM(a, 0);
    }

    public Matrix4 k(Matrix4 m) {
        System.arraycopy(m.a, 0, a, 0, 16);
        return this;
    }

    public Matrix4 o(m pos, m target, m up) {
        Matrix.setLookAtM(a, 0, pos.a, pos.b, pos.c, target.a, target.b, target.c, up.a, up.b, up.c);
        return this;
    }

    public static void f(float[] a, float[] b) {
        Matrix.multiplyMM(a, 0, a, 0, b, 0);
    }

    public Matrix4 setToOrtho(float left, float right, float bottom, float top, float near, float far) {
        Matrix.orthoM(a, 0, left, right, bottom, top, near, far);
        return this;
    }

    public Matrix4 inv() {
        Matrix.invertM(a, 0, a, 0);
        return this;
    }

    public m prj(m v) {
        float w = 1 / (v.a * a[3] + v.b * a[7] + v.c * a[11] + a[15]);
        return v.m((v.a * a[0] + v.b * a[4] + v.c * a[8] + a[12]) * w,
                (v.a * a[1] + v.b * a[5] + v.c * a[9] + a[13]) * w,
                (v.a * a[2] + v.b * a[6] + v.c * a[10] + a[14]) * w);
    }
}
