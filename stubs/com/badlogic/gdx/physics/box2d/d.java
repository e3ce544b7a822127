// Stand-in for the engine's Box2D ContactListener.
package com.badlogic.gdx.physics.box2d;

public interface d {
    void a(Contact contact, ContactImpulse impulse);

    void b(Contact contact);

    void c(Contact contact);

    void d(Contact contact, Manifold manifold);
}
