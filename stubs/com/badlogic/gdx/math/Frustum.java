// Stand-in for the engine's Frustum: corner points and planes of a camera's view volume.
package com.badlogic.gdx.math;

/**
 * Planes are private float quadruples, not libGDX's public Plane objects. A degenerate plane
 * divides by zero length, and the NaN rejects every box; libGDX keeps a zero normal, which passes
 * every box.
 */
public class Frustum {
    private static final float[] CLIP = {-1, -1, -1, 1, -1, -1, 1, 1, -1, -1, 1, -1,
            -1, -1, 1, 1, -1, 1, 1, 1, 1, -1, 1, 1};
    private static final int[] PLANES = {1, 0, 2, 4, 5, 7, 0, 4, 3, 5, 1, 6, 2, 3, 6, 4, 0, 1};
    public Vector3[] planePoints = new Vector3[8];
    private final float[][] planes = new float[6][4];

    public Frustum() {
        for (int i = 0; i < 8; i++) {
            planePoints[i] = new Vector3();
        }
    }

    public void update(Matrix4 invCombined) {
        for (int i = 0; i < 8; i++) {
            invCombined.prj(planePoints[i].set(CLIP[i * 3], CLIP[i * 3 + 1], CLIP[i * 3 + 2]));
        }
        for (int i = 0; i < 6; i++) {
            Vector3 p1 = planePoints[PLANES[i * 3]], p2 = planePoints[PLANES[i * 3 + 1]], p3 = planePoints[PLANES[i * 3 + 2]];
            float ux = p1.x - p2.x, uy = p1.y - p2.y, uz = p1.z - p2.z;
            float vx = p2.x - p3.x, vy = p2.y - p3.y, vz = p2.z - p3.z;
            float nx = uy * vz - uz * vy, ny = uz * vx - ux * vz, nz = ux * vy - uy * vx;
            float len = (float) Math.sqrt(nx * nx + ny * ny + nz * nz);
            float[] p = planes[i];
            p[0] = nx / len;
            p[1] = ny / len;
            p[2] = nz / len;
            p[3] = -(p1.x * p[0] + p1.y * p[1] + p1.z * p[2]);
        }
    }

    public boolean boundsInFrustum(float x, float y, float z, float hx, float hy, float hz) {
        for (float[] p : planes) {
            boolean inside = false;
            for (int i = 0; i < 8 && !inside; i++) {
                float cx = x + ((i & 1) == 0 ? -hx : hx);
                float cy = y + ((i & 2) == 0 ? -hy : hy);
                float cz = z + ((i & 4) == 0 ? -hz : hz);
                inside = p[0] * cx + p[1] * cy + p[2] * cz + p[3] >= 0;
            }
            if (!inside) {
                return false;
            }
        }
        return true;
    }
}
