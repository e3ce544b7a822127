package com.games.katarsis.system;

import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.ashley.core.EntitySystem;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;

public class PhysicsStepSystem extends EntitySystem {
    private Box2DDebugRenderer debugRenderer;
    private World world;
    private Camera camera;

    public PhysicsStepSystem(World world, Camera camera) {
        this.world = world;
        this.camera = camera;
        this.debugRenderer = new Box2DDebugRenderer(true, false, false, true, true, true);
    }

    /**
     * deltaTime is ignored; world and camera.combined go to debugRenderer on every frame the system
     * runs, and togglePhysics switches that on and off.
     */
    @Override
    public void update(float deltaTime) {
        this.debugRenderer.render(this.world, this.camera.combined);
    }
}
