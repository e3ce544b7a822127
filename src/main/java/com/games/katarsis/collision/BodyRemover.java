package com.games.katarsis.collision;

import b.b.a.a.f;
import b.b.a.a.g;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.games.katarsis.Components;
import com.games.katarsis.component.BodyHolder;

public class BodyRemover implements g {

    private World world;

    public BodyRemover(World world) { this.world = world; }

    /**
     * Passes the object's body to world.x and leaves the holder's reference set.
     */
    @Override
    public void a(f object) {
        BodyHolder holder = Components.bodies.a(object);
        Body body = holder.body;
        world.x(body);
    }

    @Override
    public void e(f object) {

    }
}
