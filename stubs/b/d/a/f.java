// Stand-in for the camera helper's follow camera: leads its target by velocity times look-ahead.
package b.d.a;

public class f {
    private final e target;
    float x, y, zoom = 1;
    private float width, height, offset;

    public f(e target) {
        this.target = target;
    }

    public void i(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void j(float offset) {
        this.offset = offset;
    }

    public void n() {
        x = target.x + target.vx * target.lookAhead;
        y = offset + (target.y + target.vy * target.lookAhead) * target.follow;
    }

    public float f() {
        return x;
    }

    public float g() {
        return y;
    }

    public float h() {
        return zoom;
    }

    public void m(float zoom) {
        this.zoom = zoom;
    }
}
