package com.games.katarsis.system;

import b.b.a.a.f;
import b.b.a.a.j;
import b.b.a.c.b_2;

import com.badlogic.gdx.math.l;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.a_2;
import com.games.katarsis.Components;
import com.games.katarsis.component.Ballistics;
import com.games.katarsis.component.BodyHolder;
import com.games.katarsis.component.Aim;
import com.games.katarsis.component.Flags;
import com.games.katarsis.component.Stance;
import com.games.katarsis.component.Trajectory;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.TweenPaths;
import aurelienribon.tweenengine.equations.Linear;

public class TrailSystem extends b_2 {
	private TweenManager tweenManager;
    private f trailEntity;
    private l lastPosition;

	@SuppressWarnings("unchecked")
	public TrailSystem (TweenManager tweenManager) {
		super(j.d(Aim.class, BodyHolder.class).c());
		this.tweenManager = tweenManager;
		this.lastPosition = new l();
    }

	private void drawTrail (Aim path, l endPosition) {
		l start = path.position;
		a_2<l> positions = path.path;
		Tween tween = Tween.to(start, 0, path.cooldownTime);
		int size = positions.b;
		// Index 0 of path.path is skipped because the tween starts from path.position.
		for (int i = 1; i < size; i++) {
			l next = positions.j(i);
			tween.waypoint(next.a, next.b);
		}
		tween.target(endPosition.a, endPosition.b);
		tween.ease(Linear.INOUT);
		tween.path(TweenPaths.linear);
		tween.repeat(3, 0.1f);
		tween.start(tweenManager);
	}

    @Override
    public void n(float deltaTime) {
    	// Without a BodyHolder on the trail entity, lastPosition is reset through g(), and o
    	// compares against that.
    	BodyHolder player = Components.bodies.a(trailEntity);
    	if (player == null) {
    		lastPosition.g();
    	}
    	else {
    		lastPosition = player.body.i();
    	}
        // tweenManager.c runs after every o call of this frame, including any drawTrail started in
        // it.
        super.n(deltaTime);
        tweenManager.update(deltaTime);
    }

    @Override
    protected void o(f ent, float deltaTime) {
        Body body = Components.bodies.a(ent).body;
        Aim path = Components.paths.a(ent);
        // This fires at most once per Aim, because fired is never reset here. For example, with
        // lastPosition.a 10 and elapsed 2 it triggers while the body's a is below 12.
        if (!path.fired && lastPosition.a + path.elapsed > body.i().a) {
            drawTrail(path, body.i());
            path.fired = true;
        }
        body.s(path.position, body.d());
    }

    @SuppressWarnings("unchecked")
    public void loadTrailEntity() {
    	// trailEntity stays null until this runs, so call it before the first update.
    	trailEntity = i().i(j.d(Trajectory.class,
    			Ballistics.class,
    			Flags.class,
    			Stance.class,
    			BodyHolder.class)
    		.c())
    		.a();
    }
}
