package com.games.katarsis.system;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.gdx.ai.msg.MessageDispatcher;
import com.badlogic.gdx.ai.msg.MessageManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.games.katarsis.Components;
import com.games.katarsis.LevelLoader;
import com.games.katarsis.collision.GameCallbacks;
import com.games.katarsis.component.ActiveEffects;
import com.games.katarsis.component.BodyHolder;
import com.games.katarsis.component.Fade;
import com.games.katarsis.component.Label;
import com.games.katarsis.component.Tile;
import com.badlogic.ashley.systems.IteratingSystem;

/**
 * Runs only on entities that have ActiveEffects, BodyHolder and Label.
 */
public class BeaconSystem2 extends IteratingSystem {
	private GameCallbacks world;
	private MessageDispatcher soundPlayer;
	private LevelLoader effectSpawner;

	@SuppressWarnings("unchecked")
	public BeaconSystem2 (GameCallbacks world, LevelLoader effectSpawner) {
		super(Family.all(ActiveEffects.class, BodyHolder.class,
				Label.class).get());
		this.world = world;
		this.soundPlayer = MessageManager.getInstance();
		this.effectSpawner = effectSpawner;
	}

	@Override
	protected void processEntity (Entity entity, float deltaTime) {
		// Only entities named "beacon" are handled. Every other entity in the family has its
		// ActiveEffects cleared on each pass.
		switch (Components.names.get(entity).text) {
		case "beacon":
			handleBeaconHit(entity);
			break;
		default:
			Components.animations.get(entity).clear();
			break;
		}
	}

	private void handleBeaconHit(Entity entity) {

		ActiveEffects handle = Components.animations.get(entity);
		// While handle.effects.size is zero the beacon is left as it is: no region change, sound or
		// spawn.
		if (handle.effects.size == 0) {
			return;
		}
		Fade c = Components.opacities.get(entity);
		Tile flag = Components.regionRefs.get(entity);
		Body b = Components.bodies.get(entity).body;

		CircleShape shape = (CircleShape)(b.getFixtureList().first().getShape());
		Vector2 p = b.getPosition();
		// Compared with the fade alpha, greater gives orange with spawn kind 1, equal gives green
		// with kind 2, and smaller does nothing. Setting flipped makes RegionApplySystem swap the
		// sprite region once.
		if (shape.getRadius() > c.alpha) {
			flag.name = "beacon-orange";
			flag.flipped = true;
			shape.setRadius(c.alpha);
			handle.effects.clear();
			world.addAttempt();
			soundPlayer.dispatchMessage(203);
			effectSpawner.playBeaconPick(p.x, p.y, 1);
		}
		else if (shape.getRadius() == c.alpha) {
			flag.name = "beacon-green";
			flag.flipped = true;
			shape.setRadius(0);
			handle.effects.clear();
			soundPlayer.dispatchMessage(204);
			effectSpawner.playBeaconPick(p.x, p.y, 2);
		}

	}
}
