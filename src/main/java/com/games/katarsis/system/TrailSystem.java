package com.games.katarsis.system;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Array;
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

public class TrailSystem extends IteratingSystem {
	private TweenManager tweenManager;
    private Entity trailEntity;
    private Vector2 lastPosition;

	@SuppressWarnings("unchecked")
	public TrailSystem (TweenManager tweenManager) {
		super(Family.all(Aim.class, BodyHolder.class).get());
		this.tweenManager = tweenManager;
		this.lastPosition = new Vector2();
    }

	private void drawTrail (Aim path, Vector2 endPosition) {
		Vector2 start = path.position;
		Array<Vector2> positions = path.path;
		Tween tween = Tween.to(start, 0, path.duration);
		int size = positions.size;
		// Index 0 of path.path is skipped because the tween starts from path.position.
		for (int i = 1; i < size; i++) {
			Vector2 next = positions.get(i);
			tween.waypoint(next.x, next.y);
		}
		tween.target(endPosition.x, endPosition.y);
		tween.ease(Linear.INOUT);
		tween.path(TweenPaths.linear);
		tween.repeat(3, 0.1f);
		tween.start(tweenManager);
	}

    @Override
    public void update(float deltaTime) {
    	// Without a BodyHolder on the trail entity, lastPosition is reset through setZero(), and
    	// processEntity compares against that.
    	BodyHolder player = Components.bodies.get(trailEntity);
    	if (player == null) {
    		lastPosition.setZero();
    	}
    	else {
    		lastPosition = player.body.getPosition();
    	}
        // tweenManager.update runs after every processEntity call of this frame, including any drawTrail started in
        // it.
        super.update(deltaTime);
        tweenManager.update(deltaTime);
    }

    @Override
    protected void processEntity(Entity ent, float deltaTime) {
        Body body = Components.bodies.get(ent).body;
        Aim path = Components.paths.get(ent);
        // This fires at most once per Aim, because fired is never reset here. For example, with
        // lastPosition.x 10 and elapsed 2 it triggers while the body's x is below 12.
        if (!path.fired && lastPosition.x + path.triggerDistance > body.getPosition().x) {
            drawTrail(path, body.getPosition());
            path.fired = true;
        }
        body.setTransform(path.position, body.getAngle());
    }

    @SuppressWarnings("unchecked")
    public void loadTrailEntity() {
    	// trailEntity stays null until this runs, so call it before the first update.
    	trailEntity = getEngine().getEntitiesFor(Family.all(Trajectory.class,
    			Ballistics.class,
    			Flags.class,
    			Stance.class,
    			BodyHolder.class)
    		.get())
    		.first();
    }
}
