// Stand-in for the engine's Matrix4: a column-major 4x4 matrix.
package com.badlogic.gdx.math;

import android.opengl.Matrix;

public class Matrix4 {
    public float[] val = new float[16];

    public Matrix4() {
        Matrix.setIdentityM(val, 0);
    }

    public Matrix4 set(Matrix4 m) {
        System.arraycopy(m.val, 0, val, 0, 16);
        return this;
    }

    public Matrix4 setToLookAt(Vector3 pos, Vector3 target, Vector3 up) {
        Matrix.setLookAtM(val, 0, pos.x, pos.y, pos.z, target.x, target.y, target.z, up.x, up.y, up.z);
        return this;
    }

    public static void mul(float[] a, float[] b) {
        Matrix.multiplyMM(a, 0, a, 0, b, 0);
    }

    public Matrix4 setToOrtho(float left, float right, float bottom, float top, float near, float far) {
        Matrix.orthoM(val, 0, left, right, bottom, top, near, far);
        return this;
    }

    public Matrix4 inv() {
        // A singular matrix stays unchanged here with no error; libGDX throws a RuntimeException.
        Matrix.invertM(val, 0, val, 0);
        return this;
    }

    public Vector3 prj(Vector3 v) {
        float w = 1 / (v.x * val[3] + v.y * val[7] + v.z * val[11] + val[15]);
        return v.set((v.x * val[0] + v.y * val[4] + v.z * val[8] + val[12]) * w,
                (v.x * val[1] + v.y * val[5] + v.z * val[9] + val[13]) * w,
                (v.x * val[2] + v.y * val[6] + v.z * val[10] + val[14]) * w);
    }
}
