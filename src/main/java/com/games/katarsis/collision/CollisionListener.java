/*
 * Box2D contact callbacks that keep per-entity records of which objects touch. Each body carries
 * its Entity as user data. When exactly one fixture is a sensor, the sensor's entity gets the
 * other entity in its ActiveEffects map, keyed by hashCode. When neither fixture is a sensor, each
 * entity's TouchTracker gets the other added. Contacts between two sensors record nothing.
 */
package com.games.katarsis.collision;

import com.badlogic.ashley.core.ComponentMapper;
import com.badlogic.ashley.core.Entity;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.games.katarsis.Components;
import com.games.katarsis.component.ActiveEffects;
import com.games.katarsis.component.TouchTracker;

/**
 * beginContact records contacts and endContact undoes only the sensor entries that beginContact
 * made.
 */
public class CollisionListener implements ContactListener {
    @Override
    public void postSolve(Contact contact, ContactImpulse contactImpulse) {

    }

    @Override
    public void beginContact(Contact contact) {
        Fixture a = contact.getFixtureA();
        Fixture b = contact.getFixtureB();

        Body bodyA = a.getBody();
        Body bodyB = b.getBody();

        Entity objectA = (Entity)bodyA.getUserData();
        Entity objectB = (Entity)bodyB.getUserData();

        // Every branch below looks up components on both entities, so a body without user data
        // ends the callback early.
        if (null == objectA || null == objectB) return;

        boolean aIsSensor = a.isSensor();
        boolean bIsSensor = b.isSensor();

        // A sensor remembers the non-sensor objects inside it.
        if (aIsSensor) {
            if (!bIsSensor) {
                ActiveEffects effects = Components.activeEffects.get(objectA);
                // The key is objectB's hashCode, and endContact removes it by the same key.
                effects.contacts.put(objectB.hashCode(), objectB);
            }
            // Returning here also covers two sensors touching, so they are never treated as a
            // solid contact.
            return;
        }

        if (bIsSensor) {
            if (!a.isSensor()) {
                ActiveEffects effects = Components.activeEffects.get(objectB);
                effects.contacts.put(objectA.hashCode(), objectA);
            }
            return;
        }

        // Solid contacts are recorded on both objects.
        ComponentMapper<TouchTracker> touches = Components.touchTrackers;
        // Both entities need a TouchTracker; Array.add does not check for duplicates, so a
        // repeated begin for the same pair adds it again.
        TouchTracker first = touches.get(objectA);
        TouchTracker second = touches.get(objectB);
        first.touching.add(objectB);
        second.touching.add(objectA);
    }

    @Override
    public void endContact(Contact contact) {
        Fixture a = contact.getFixtureA();
        Fixture b = contact.getFixtureB();

        Body bodyA = a.getBody();
        Body bodyB = b.getBody();

        Entity objectA = (Entity)bodyA.getUserData();
        Entity objectB = (Entity)bodyB.getUserData();

        if (null == objectA || null == objectB) return;

        boolean aIsSensor = a.isSensor();
        boolean bIsSensor = b.isSensor();

        // The branches mirror beginContact, so the key removed is the one a matching begin stored
        // on the same sensor entity.
        if (aIsSensor) {
            if (!bIsSensor) {
                ActiveEffects effects = Components.activeEffects.get(objectA);
                // Removal happens only if beginContact stored the key earlier.
                if (effects.contacts.containsKey(objectB.hashCode())) {
                    effects.contacts.remove(objectB.hashCode());
                }
            }
            return;
        }

        if (bIsSensor) {
            if (!a.isSensor()) {
                ActiveEffects effects = Components.activeEffects.get(objectB);
                if (effects.contacts.containsKey(objectA.hashCode())) {
                    effects.contacts.remove(objectA.hashCode());
                }
            }
        }
    }

    @Override
    public void preSolve(Contact contact, Manifold manifold) {

    }
}
