// Stand-in for the camera helper's target: position, velocity, look-ahead q and vertical follow o.
package b.d.a;

public class e {
    float x, y, vx, vy, lookAhead, follow;

    public void q(float lookAhead) {
        this.lookAhead = lookAhead;
    }

    public void o(float follow) {
        this.follow = follow;
    }

    public void h(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void p(float vx, float vy) {
        this.vx = vx;
        this.vy = vy;
    }
}
