/*
 * Advances the Box2D world one fixed step per engine update using the GameConstants step and
 * iteration counts, ignoring deltaTime.
 */
package com.games.katarsis.system;

import com.badlogic.ashley.core.EntitySystem;

import com.badlogic.gdx.physics.box2d.World;
import com.games.katarsis.GameConstants;

public class PhysicsStepSystem2 extends EntitySystem {
	private World world;

	public PhysicsStepSystem2 (World world) {
		this.world = world;
	}

	@Override
	public void update (float deltaTime) {
		world.step(GameConstants.timeStep, GameConstants.velocityIterations, GameConstants.positionIterations);
	}

}
