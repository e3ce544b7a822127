// Stand-in for the engine's OrthographicCamera: orthographic projection scaled by zoom m.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;

public class OrthographicCamera extends Camera {
    public float zoom = 1;

    @Override
    public void update() {
        projection.setToOrtho(zoom * -viewportWidth / 2, zoom * viewportWidth / 2, zoom * -viewportHeight / 2, zoom * viewportHeight / 2, 0, 100);
        view.o(position, tmp.n(position).b(direction), up);
        combined.k(projection);
        Matrix4.f(combined.a, view.a);
        inv.k(combined).inv();
        frustum.update(inv);
    }
}
