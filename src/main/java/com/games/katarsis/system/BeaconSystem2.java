/*
 * Each frame, beacon-labelled entities with recorded contacts are checked, and every other
 * matching entity has its recorded effects dropped. A beacon compares its circle fixture radius
 * with its Fade alpha. It then shrinks the radius, renames its tile and flags the region change,
 * dispatches message 203 or 204, and asks LevelLoader for a pick effect at the body position. For
 * example, with radius 1.5 and alpha 0.5, one contact turns it orange and sets the radius to 0.5.
 * A later contact takes the equal branch, turns it green and sets the radius to 0, after which
 * further contacts change nothing.
 */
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

public class BeaconSystem2 extends IteratingSystem {
	private GameCallbacks gameController;
	private MessageDispatcher soundPlayer;
	private LevelLoader effectSpawner;

	@SuppressWarnings("unchecked")
	public BeaconSystem2 (GameCallbacks gameController, LevelLoader effectSpawner) {
		super(Family.all(ActiveEffects.class, BodyHolder.class,
				Label.class).get());
		this.gameController = gameController;
		this.soundPlayer = MessageManager.getInstance();
		this.effectSpawner = effectSpawner;
	}

	@Override
	protected void processEntity (Entity entity, float deltaTime) {
		switch (Components.names.get(entity).text) {
		case "beacon":
			handleBeaconHit(entity);
			break;
		default:
			// Contacts recorded on any non-beacon entity are cleared every frame.
			Components.activeEffects.get(entity).clear();
			break;
		}
	}

	private void handleBeaconHit(Entity entity) {

		ActiveEffects activeEffects = Components.activeEffects.get(entity);
		// While activeEffects.contacts.size is zero the beacon is left as it is: no region change, sound or
		// spawn.
		if (activeEffects.contacts.size == 0) {
			return;
		}
		Fade fade = Components.opacities.get(entity);
		Tile tile = Components.regionRefs.get(entity);
		Body body = Components.bodies.get(entity).body;

		// Only the first fixture is read, and its shape must be a CircleShape or the cast throws
		// ClassCastException.
		CircleShape shape = (CircleShape)(body.getFixtureList().first().getShape());
		Vector2 position = body.getPosition();
		// Compared with the fade alpha, greater gives orange with spawn kind 1, equal gives green
		// with kind 2, and smaller does nothing. Setting regionChanged makes RegionApplySystem swap the
		// sprite region once.
		if (shape.getRadius() > fade.alpha) {
			tile.name = "beacon-orange";
			tile.regionChanged = true;
			shape.setRadius(fade.alpha);
			// Clearing here means the next state change needs new contacts in a later frame.
			activeEffects.contacts.clear();
			// Only the orange step counts a beacon with the game controller.
			gameController.addBeacon();
			soundPlayer.dispatchMessage(203);
			effectSpawner.playBeaconPick(position.x, position.y, 1);
		}
		else if (shape.getRadius() == fade.alpha) {
			tile.name = "beacon-green";
			tile.regionChanged = true;
			// A zero radius sits below any positive alpha, so afterwards neither branch matches.
			shape.setRadius(0);
			activeEffects.contacts.clear();
			soundPlayer.dispatchMessage(204);
			effectSpawner.playBeaconPick(position.x, position.y, 2);
		}

	}
}
