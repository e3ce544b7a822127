// Stand-in for the camera helper's follow camera: leads its target by velocity times look-ahead.
package b.d.a;

public class FollowCamera {
    private final CameraTarget target;
    float x, y, zoom = 1;
    private float width, height, offset;

    public FollowCamera(CameraTarget target) {
        this.target = target;
    }

    public void setViewportSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }

    public void update() {
        x = target.x + target.vx * target.lookAhead;
        y = offset + (target.y + target.vy * target.lookAhead) * target.follow;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZoom() {
        return zoom;
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }
}
