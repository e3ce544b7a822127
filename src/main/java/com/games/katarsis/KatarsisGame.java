/*
 * Starts the libGDX game: the constructor puts the given Scheduler in the static SchedulerHolder,
 * and create, called later by the framework, configures input and the tween engine before showing
 * LoadScreen, which then renders through Game.render.
 */
package com.games.katarsis;

import com.badlogic.gdx.math.Vector2;
import com.games.katarsis.scheduling.Scheduler;
import com.games.katarsis.screen.LoadScreen;
import com.games.katarsis.accessor.SpriteAccessor;
import com.games.katarsis.accessor.Vector2Accessor;
import aurelienribon.tweenengine.Tween;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import b.d.a.FollowCamera;
import b.d.a.FollowCameraAccessor;
import com.games.katarsis.scheduling.SchedulerHolder;

public class KatarsisGame extends Game {
    public KatarsisGame(Scheduler scheduler) {
        SchedulerHolder.setScheduler(scheduler);
    }
    
	@Override
	public void create() {
        // Runs before setScreen, so tween accessors are registered before any screen can start a
        // tween on those types.
        configureEngine();
        setScreen(new LoadScreen(this));
	}
    
    @Override
    public void render() {
        super.render();
    }
    
    public void configureEngine() {
        // Back key presses are delivered to the game instead of closing it.
        Gdx.input.setCatchBackKey(true);
        
        Tween.setWaypointsLimit(16);
        
        // Tween accessors
        Tween.registerAccessor(Vector2.class, new Vector2Accessor());
        Tween.registerAccessor(FollowCamera.class, new FollowCameraAccessor());
        Tween.registerAccessor(Sprite.class, new SpriteAccessor());
    }
	
}
