// Stand-in for the engine's ScissorStack: clipping maths, plain since only clipped pixels depend on it.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.graphics.Camera;

public class ScissorStack {
    public static void calculateScissors(Camera camera, float viewportX, float viewportY, float viewportWidth,
            float viewportHeight, Matrix4 batchTransform, Rectangle area, Rectangle scissor) {
    }
}
