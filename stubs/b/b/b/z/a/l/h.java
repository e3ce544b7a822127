// Stand-in for the engine's ScissorStack: clipping maths, plain since only clipped pixels depend on it.
package b.b.b.z.a.l;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.k;

public class h {
    public static void a(b.b.b.x.a_2 camera, float viewportX, float viewportY, float viewportWidth,
            float viewportHeight, Matrix4 batchTransform, k area, k scissor) {
    }
}
