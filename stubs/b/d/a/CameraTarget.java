// Stand-in for the camera helper's target: position, velocity, look-ahead and vertical follow.
package b.d.a;

public class CameraTarget {
    float x, y, vx, vy, lookAhead, follow;

    public void setLookAhead(float lookAhead) {
        this.lookAhead = lookAhead;
    }

    public void setFollow(float follow) {
        this.follow = follow;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setVelocity(float vx, float vy) {
        this.vx = vx;
        this.vy = vy;
    }
}
