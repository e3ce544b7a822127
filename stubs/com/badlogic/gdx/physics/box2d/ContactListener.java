// Stand-in for the engine's Box2D ContactListener.
package com.badlogic.gdx.physics.box2d;

public interface ContactListener {
    void postSolve(Contact contact, ContactImpulse impulse);

    void beginContact(Contact contact);

    void endContact(Contact contact);

    void preSolve(Contact contact, Manifold manifold);
}
