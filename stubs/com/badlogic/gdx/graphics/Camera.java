// Stand-in for the engine's Camera: position, direction, up, matrices, frustum and unproject.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Frustum;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.Gdx;

public abstract class Camera {
    public final Vector3 position = new Vector3(), direction = new Vector3().set(0, 0, -1), up = new Vector3().set(0, 1, 0);
    public final Matrix4 projection = new Matrix4(), combined = new Matrix4();
    public float viewportWidth, viewportHeight;
    public final Frustum frustum = new Frustum();
    final Matrix4 view = new Matrix4(), inv = new Matrix4();
    final Vector3 tmp = new Vector3();

    public abstract void update();

    public Vector3 unproject(Vector3 screen, float vx, float vy, float vw, float vh) {
        float y = Gdx.graphics.getHeight() - screen.y - 1 - vy;
        screen.set(2 * (screen.x - vx) / vw - 1, 2 * y / vh - 1, 2 * screen.z - 1);
        return inv.prj(screen);
    }
}
