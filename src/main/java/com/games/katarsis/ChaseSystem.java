package com.games.katarsis;

import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.games.katarsis.component.Ballistics;
import com.games.katarsis.component.BodyHolder;
import com.games.katarsis.component.Flags;
import com.games.katarsis.component.Marker;
import com.games.katarsis.component.Stance;
import com.games.katarsis.component.Trajectory;
import com.badlogic.ashley.core.Entity;
import com.badlogic.gdx.math.MathUtils;

/**
 * Steers the marker bodies towards the target body at slightly below the
 * target's speed, but never slower than a minimum speed.
 *
 */
class ChaseSystem extends IteratingSystem {

	/** Direction of travel. */
	private final Vector2 direction = new Vector2();
	/** The body being chased. */
	private Body target;

	/**
	 * Create chase system that processes the entities with a marker component.
	 *
	 */
	public ChaseSystem() {
		// Processes only Marker entities. processEntity also expects each of them to have a BodyHolder.
		super(Family.all(Marker.class).get());
	}

	@Override
	protected void processEntity(Entity entity, float deltaTime) {
		final Body marker = Components.bodies.get(entity).body;
		final Vector2 markerPosition = marker.getPosition();
		// target stays null until selectTarget has run, so selectTarget must come before the first
		// update.
		final Vector2 targetPosition = target.getPosition();
		// select trailing speed
		float vel = 0.99f * target.getLinearVelocity().len();
		if(vel < 18.0f) {
			vel = 18.0f;
		}		
		// compute direction of trailing motion
		direction.set(targetPosition);
		direction.sub(markerPosition);
		float angle = direction.angle();			
		// The marker's velocity is replaced every update. The speed is vel regardless of distance.
		marker.setLinearVelocity(MathUtils.cosDeg(angle)*vel, MathUtils.sinDeg(angle)*vel);
	}

	/**
	 * Select the target of the chase.
	 */
	public void selectTarget() {
		// the target is the first entity which has all of these components
		Entity entity = getEngine().getEntitiesFor(Family.all(
			Trajectory.class, Ballistics.class,	Flags.class, Stance.class, BodyHolder.class
		).get()).first();
		// Taken once per selectTarget, so it must be called again after a reload.
		target = Components.bodies.get(entity).body;
	}

}
