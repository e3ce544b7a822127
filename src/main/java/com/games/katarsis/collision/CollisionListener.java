package com.games.katarsis.collision;

import com.badlogic.ashley.core.ComponentMapper;
import com.badlogic.ashley.core.Entity;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.d;
import com.games.katarsis.Components;
import com.games.katarsis.component.ActiveEffects;
import com.games.katarsis.component.TouchTracker;

/**
 * b records contacts and c undoes only the sensor entries that b made.
 */
public class CollisionListener implements d {
    @Override
    public void a(Contact contact, ContactImpulse contactImpulse) {

    }

    @Override
    public void b(Contact contact) {
        Fixture a = contact.a();
        Fixture b = contact.b();

        Body bodyA = a.a();
        Body bodyB = b.a();

        Entity objectA = (Entity)bodyA.l();
        Entity objectB = (Entity)bodyB.l();

        // Contacts involving a body with no attached object are ignored.
        if (null == objectA || null == objectB) return;

        // Sensor-to-sensor contacts record nothing on either side.
        boolean aIsSensor = a.e();
        boolean bIsSensor = b.e();

        // A sensor remembers the non-sensor objects inside it.
        if (aIsSensor) {
            if (!bIsSensor) {
                ActiveEffects effects = Components.animations.get(objectA);
                // The key is objectB's hashCode, and c removes it by the same key.
                effects.effects.k(objectB.hashCode(), objectB);
            }
            // Sensor contacts never reach the touch lists below.
            return;
        }

        if (bIsSensor) {
            if (!a.e()) {
                ActiveEffects effects = Components.animations.get(objectB);
                effects.effects.k(objectA.hashCode(), objectA);
            }
            return;
        }

        // Solid contacts are recorded on both objects.
        ComponentMapper<TouchTracker> touches = Components.markers;
        // Each object's tracker gets the other object, so the relation is recorded in both
        // directions.
        TouchTracker first = touches.get(objectA);
        TouchTracker second = touches.get(objectB);
        first.touching.a(objectB);
        second.touching.a(objectA);
    }

    @Override
    public void c(Contact contact) {
        Fixture a = contact.a();
        Fixture b = contact.b();

        Body bodyA = a.a();
        Body bodyB = b.a();

        Entity objectA = (Entity)bodyA.l();
        Entity objectB = (Entity)bodyB.l();

        if (null == objectA || null == objectB) return;

        boolean aIsSensor = a.e();
        boolean bIsSensor = b.e();

        if (aIsSensor) {
            if (!bIsSensor) {
                ActiveEffects effects = Components.animations.get(objectA);
                // Removal happens only if b stored the key earlier.
                if (effects.effects.b(objectB.hashCode())) {
                    effects.effects.m(objectB.hashCode());
                }
            }
            return;
        }

        if (bIsSensor) {
            if (!a.e()) {
                ActiveEffects effects = Components.animations.get(objectB);
                if (effects.effects.b(objectA.hashCode())) {
                    effects.effects.m(objectA.hashCode());
                }
            }
        }
    }

    @Override
    public void d(Contact contact, Manifold manifold) {

    }
}
