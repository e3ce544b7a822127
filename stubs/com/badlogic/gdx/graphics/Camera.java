// Stand-in for the engine's Camera: position, direction, up, matrices, frustum and unproject.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Frustum;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.m;
import com.badlogic.gdx.Gdx;

public abstract class Camera {
    public final m position = new m(), direction = new m().m(0, 0, -1), up = new m().m(0, 1, 0);
    public final Matrix4 projection = new Matrix4(), combined = new Matrix4();
    public float viewportWidth, viewportHeight;
    public final Frustum frustum = new Frustum();
    final Matrix4 view = new Matrix4(), inv = new Matrix4();
    final m tmp = new m();

    public abstract void update();

    public m unproject(m screen, float vx, float vy, float vw, float vh) {
        float y = Gdx.graphics.getHeight() - screen.b - 1 - vy;
        screen.m(2 * (screen.a - vx) / vw - 1, 2 * y / vh - 1, 2 * screen.c - 1);
        return inv.prj(screen);
    }
}
