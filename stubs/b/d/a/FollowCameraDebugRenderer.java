// Stand-in for the camera helper's debug renderer (plain: draws nothing).
package b.d.a;

import com.badlogic.gdx.math.Matrix4;

public class FollowCameraDebugRenderer {
    public void render(FollowCamera camera, Matrix4 projection) {
    }
}
