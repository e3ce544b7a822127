package com.games.katarsis.system;

import b.b.a.a.f;
import b.b.a.a.j;
import b.b.a.c.b_2;

import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.math.l;
import com.badlogic.gdx.physics.box2d.Body;
import com.games.katarsis.Components;
import com.games.katarsis.component.BodyHolder;
import com.games.katarsis.component.Layout;

public class SpriteRenderSystem2 extends b_2 {
	private b.b.b.x.j camera;
	private m batch;
	private l tmpPosition;

	public SpriteRenderSystem2 (b.b.b.x.j camera, m batch) {
		super(j.d(Layout.class).c());
		this.camera = camera;
		this.batch = batch;
		// One scratch vector is reused for every entity rather than allocated per draw.
		this.tmpPosition = new l();
	}

	@Override
	public void n (float deltaTime) {
		batch.Q(camera.f);
		batch.v();
		// Every o call runs inside super.n, so all drawing falls between batch.v() and batch.e().
		super.n(deltaTime);
		batch.e();
	}

	@Override
	protected void o (f entity, float deltaTime) {
		Layout layout = Components.sprites.a(entity);
		BodyHolder body = Components.bodies.a(entity);
		com.badlogic.gdx.graphics.g2d.l sprite = layout.sprite;
		l position = layout.position;
		l size = layout.size;

		// Sprites without a BodyHolder keep their current placement. Only body-backed sprites are
		// moved and rotated each frame.
		if (body != null) {
			Body mainBody = body.body;
			// radians to degrees
			float degrees = mainBody.d() * 57.295776f;
			tmpPosition.f(position);
			tmpPosition.a(mainBody.i());
			tmpPosition.i(size);
			sprite.F(tmpPosition.a, tmpPosition.b);
			sprite.G(layout.rotation + degrees);
		}

		sprite.o(batch);
	}
}
