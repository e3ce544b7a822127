/*
 * Draws every Layout entity's sprite through the shared SpriteBatch under the camera's combined
 * matrix. An entity that also has a body has its sprite moved to follow it each frame: position is
 * layout.position plus the body position minus layout.size, and rotation is layout.rotation plus
 * the body angle in degrees. Entities without a body are drawn wherever their sprite already is.
 */
package com.games.katarsis.system;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.games.katarsis.Components;
import com.games.katarsis.component.BodyHolder;
import com.games.katarsis.component.Layout;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class SpriteRenderSystem2 extends IteratingSystem {
	private OrthographicCamera camera;
	private SpriteBatch batch;
	/**
	 * Reused for every entity, so no Vector2 is allocated per draw.
	 */
	private Vector2 tmpPosition;

	public SpriteRenderSystem2 (OrthographicCamera camera, SpriteBatch batch) {
		super(Family.all(Layout.class).get());
		this.camera = camera;
		this.batch = batch;
		this.tmpPosition = new Vector2();
	}

	@Override
	public void update (float deltaTime) {
		// The projection must be set before begin so the whole batch uses the current camera.
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		// Every processEntity call runs inside super.update, so all drawing falls between batch.begin()
		// and batch.end().
		super.update(deltaTime);
		batch.end();
	}

	@Override
	protected void processEntity (Entity entity, float deltaTime) {
		Layout layout = Components.sprites.get(entity);
		BodyHolder bodyHolder = Components.bodies.get(entity);
		Sprite sprite = layout.sprite;
		Vector2 position = layout.position;
		Vector2 size = layout.size;

		if (bodyHolder != null) {
			Body body = bodyHolder.body;
			// radians to degrees
			float degrees = body.getAngle() * 57.295776f;
			// For example, layout.position (0, 0), body at (5, 3) and size (1, 1) place the sprite
			// at (4, 2).
			tmpPosition.set(position);
			tmpPosition.add(body.getPosition());
			// The full size is subtracted, not half of it.
			tmpPosition.sub(size);
			sprite.setPosition(tmpPosition.x, tmpPosition.y);
			sprite.setRotation(layout.rotation + degrees);
		}

		sprite.draw(batch);
	}
}
