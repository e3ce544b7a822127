// Stand-in for the camera helper's TweenAccessor: type 1 = (x, y), type 2 = zoom.
package b.d.a;

import aurelienribon.tweenengine.TweenAccessor;

public class FollowCameraAccessor implements TweenAccessor<FollowCamera> {
    @Override
    public int getValues(FollowCamera target, int tweenType, float[] values) {
        if (tweenType == 1) {
            values[0] = target.x;
            values[1] = target.y;
            return 2;
        }
        if (tweenType == 2) {
            values[0] = target.zoom;
            return 1;
        }
        return -1;
    }

    @Override
    public void setValues(FollowCamera target, int tweenType, float[] values) {
        if (tweenType == 1) {
            target.x = values[0];
            target.y = values[1];
        } else if (tweenType == 2) {
            target.zoom = values[0];
        }
    }
}
