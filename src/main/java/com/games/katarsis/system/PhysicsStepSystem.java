package com.games.katarsis.system;

import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.ashley.core.EntitySystem;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;

public class PhysicsStepSystem extends EntitySystem {
    private Box2DDebugRenderer physicsStep;
    private World world;
    private Camera context;

    public PhysicsStepSystem(World box2DWorld, Camera viewport) {
        this.world = box2DWorld;
        this.context = viewport;
        this.physicsStep = new Box2DDebugRenderer(true, false, false, true, true, true);
    }

    /**
     * deltaTime is ignored; world and context.combined go to physicsStep on every frame the system runs,
     * and togglePhysics switches that on and off.
     */
    @Override
    public void update(float deltaTime) {
        this.physicsStep.render(this.world, this.context.combined);
    }
}
