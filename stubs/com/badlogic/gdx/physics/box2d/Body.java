// Stand-in for the engine's Box2D Body: wraps a jbox2d Body, vectors converted at the edge.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.FixtureDef;

public class Body {
    final org.jbox2d.dynamics.Body body;
    private final Array<Fixture> fixtures = new Array<>();
    private Object userData;

    Body(org.jbox2d.dynamics.Body body) {
        this.body = body;
    }

    public Fixture createFixture(FixtureDef def) {
        Fixture fixture = new Fixture(this, body.createFixture(def));
        fixtures.add(fixture);
        return fixture;
    }

    public void applyForceToCenter(float forceX, float forceY, boolean wake) {
        if (wake || body.isAwake()) {
            body.applyForceToCenter(new Vec2(forceX, forceY));
        }
    }

    public void applyTorque(float torque, boolean wake) {
        if (wake || body.isAwake()) {
            body.applyTorque(torque);
        }
    }

    public float getAngle() {
        return body.getAngle();
    }

    public float getAngularVelocity() {
        return body.getAngularVelocity();
    }

    public Array<Fixture> getFixtureList() {
        return fixtures;
    }

    public Vector2 getLinearVelocity() {
        Vec2 v = body.getLinearVelocity();
        return new Vector2(v.x, v.y);
    }

    /**
     * A new vector per call here; libGDX reuses one vector per body, as it does for the velocity
     * and the world point.
     */
    public Vector2 getPosition() {
        Vec2 p = body.getPosition();
        return new Vector2(p.x, p.y);
    }

    public Object getUserData() {
        return userData;
    }

    public Vector2 getWorldPoint(Vector2 localPoint) {
        Vec2 p = body.getWorldPoint(new Vec2(localPoint.x, localPoint.y));
        return new Vector2(p.x, p.y);
    }

    public void setLinearVelocity(float vx, float vy) {
        body.setLinearVelocity(new Vec2(vx, vy));
    }

    public void setTransform(Vector2 position, float angle) {
        body.setTransform(new Vec2(position.x, position.y), angle);
    }

    public void setUserData(Object data) {
        userData = data;
    }
}
