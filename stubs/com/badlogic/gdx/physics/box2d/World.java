// Stand-in for the engine's Box2D World: wraps a jbox2d World and passes contacts on.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.BodyDef;

public class World {
    private final org.jbox2d.dynamics.World world;
    private final Manifold manifold = new Manifold();
    private final ContactImpulse impulse = new ContactImpulse();

    public World(Vector2 gravity, boolean doSleep) {
        world = new org.jbox2d.dynamics.World(new Vec2(gravity.x, gravity.y));
        world.setAllowSleep(doSleep);
    }

    public Body createBody(BodyDef def) {
        return new Body(world.createBody(def));
    }

    public void setContactListener(final ContactListener listener) {
        world.setContactListener(new org.jbox2d.callbacks.ContactListener() {
            public void beginContact(org.jbox2d.dynamics.contacts.Contact c) {
                // A new Contact per callback here; libGDX reuses one, valid only during the call.
                listener.beginContact(new Contact(c));
            }

            public void endContact(org.jbox2d.dynamics.contacts.Contact c) {
                listener.endContact(new Contact(c));
            }

            public void preSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.collision.Manifold m) {
                listener.preSolve(new Contact(c), manifold);
            }

            public void postSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.callbacks.ContactImpulse i) {
                listener.postSolve(new Contact(c), impulse);
            }
        });
    }

    public void destroyBody(Body body) {
        world.destroyBody(body.body);
    }

    public void step(float timeStep, int velocityIterations, int positionIterations) {
        world.step(timeStep, velocityIterations, positionIterations);
    }

    public void dispose() {
    }
}
