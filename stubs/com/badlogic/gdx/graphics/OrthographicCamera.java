// Stand-in for the engine's OrthographicCamera: orthographic projection scaled by zoom.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;

/**
 * Depth range is fixed at 0 to 100; libGDX takes the camera's near and far fields.
 */
public class OrthographicCamera extends Camera {
    public float zoom = 1;

    @Override
    public void update() {
        projection.setToOrtho(zoom * -viewportWidth / 2, zoom * viewportWidth / 2, zoom * -viewportHeight / 2, zoom * viewportHeight / 2, 0, 100);
        view.setToLookAt(position, tmp.set(position).add(direction), up);
        combined.set(projection);
        Matrix4.mul(combined.val, view.val);
        inv.set(combined).inv();
        frustum.update(inv);
    }
}
