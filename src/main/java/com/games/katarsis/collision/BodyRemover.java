/*
 * Ashley entity listener that destroys an entity's Box2D body in the given world when the entity
 * leaves the engine; additions do nothing.
 */
package com.games.katarsis.collision;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.EntityListener;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.games.katarsis.Components;
import com.games.katarsis.component.BodyHolder;

public class BodyRemover implements EntityListener {

    private World world;

    public BodyRemover(World world) { this.world = world; }

    /**
     * Passes the object's body to world.destroyBody and leaves the holder's reference set.
     */
    @Override
    public void entityRemoved(Entity object) {
        // The removed entity must still carry a BodyHolder here, because holder is dereferenced
        // without a check.
        BodyHolder holder = Components.bodies.get(object);
        Body body = holder.body;
        world.destroyBody(body);
    }

    @Override
    public void entityAdded(Entity object) {

    }
}
