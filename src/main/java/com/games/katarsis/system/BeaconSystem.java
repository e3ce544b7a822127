/*
 * Checks the bodies that the plane has passed in x and, when one named "beacon-red" is found,
 * freezes play and blinks that beacon before the mission is reported failed. update reads the body
 * of the entity that initFamily stored in beacon. It fails the mission if that body's y reaches
 * levelCount + 1; otherwise it stores the body's x for the per-entity test. When a beacon matches,
 * spawnBeaconFlash pans the SmokeTrailSystem camera to it, stops this system and
 * PhysicsStepSystem2, runs a tween timeline on its sprite and dispatches message 206.
 * FlashEndListener, set as that timeline's callback, then calls onMissionFailed.
 */
package com.games.katarsis.system;

import com.games.katarsis.PositionComparator;
import com.games.katarsis.GameConstants;
import com.games.katarsis.component.Ballistics;
import com.games.katarsis.component.BodyHolder;
import com.games.katarsis.component.Flags;
import com.games.katarsis.component.Label;
import com.games.katarsis.component.Stance;
import com.games.katarsis.component.Tile;
import com.games.katarsis.component.Trajectory;
import com.games.katarsis.BodyMapper;
import com.games.katarsis.ColliderMapper;
import com.games.katarsis.mapper.RegionRefMapper;
import com.games.katarsis.collision.GameCallbacks;
import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import com.badlogic.ashley.core.Engine;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.SortedIteratingSystem;
import com.badlogic.gdx.ai.msg.MessageManager;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class BeaconSystem extends SortedIteratingSystem {

    /**
     * The x of the beacon entity's body, written by update before any processEntity call in the
     * frame.
     */
    private float planeAltitude;
    private FlashEndListener flashListener;
    private GameCallbacks gameController;
    /**
     * This is the first entity of the Trajectory, Ballistics, Flags, Stance and BodyHolder family,
     * and it stays null until initFamily runs.
     */
    private Entity beacon;
    private TweenManager tweenManager;

    public BeaconSystem(GameCallbacks controller, TweenManager tweenManager) {
        super(Family.all(Tile.class, Label.class,
                BodyHolder.class).get(), new PositionComparator());
        this.gameController = controller;
        this.tweenManager = tweenManager;
        this.flashListener = new FlashEndListener();
    }

    private void spawnBeaconFlash(Vector2 bodyPosition, Sprite sprite) {
        Engine engine = getEngine();
        engine.getSystem(SmokeTrailSystem.class).panTo(bodyPosition);
        // From the next engine update on this system is skipped, so the y limit is no longer
        // checked. The loop of the current frame still runs to its end, so another beacon can
        // match in the same frame.
        setProcessingOff();
        engine.getSystem(PhysicsStepSystem2.class).setProcessing(false);
        // After a 0.2 s delay, each pass tweens the sprite (tween type 2) to 0 over 0.25 s and
        // back to 1 over 0.25 s, which is 0.5 s per pass. repeat(4, 0) adds four more passes with
        // no gap between them.
        Timeline flash = Timeline.createSequence();
        flash.delay(0.2f);
        Tween flashIn = Tween.to(sprite,
                2, 0.25f);
        flashIn.target(0.0f);
        flash.push(flashIn);
        Tween flashOut = Tween.to(sprite,
                2, 0.25f);
        flashOut.target(1.0f);
        flash.push(flashOut);
        flash.repeat(4, 0.0f);
        flash.start(this.tweenManager);
        flash.setCallback(this.flashListener);
        // 206 is the code that PlaneSoundSystem.handleMessage answers by playing missSound at
        // volume 0.6.
        MessageManager.getInstance().dispatchMessage(206);
    }

    private void setProcessingOff() {
        setProcessing(false);
    }

    @Override
    public void update(float deltaTime) {
        BodyHolder bh = BodyMapper.get(this.beacon);
        if (bh == null) {
            return;
        }
        // The level ends once the body's y coordinate reaches levelCount + 1, and no entity is
        // processed that frame.
        if (bh.body.getPosition().y >= GameConstants.levelCount + 1) {
            this.gameController.onMissionFailed();
            return;
        }
        // This is set before super.update, so every processEntity call in a frame compares against the same value.
        this.planeAltitude = bh.body.getPosition().x;
        super.update(deltaTime);
    }

    @Override
    protected void processEntity(Entity entity, float deltaTime) {
        // The position is taken from the entity's own body, not from the body stored in beacon.
        Vector2 beaconPosition = BodyMapper.get(entity).body.getPosition();

        // Only entities with x + 10 <= planeAltitude go on: with planeAltitude 50, a beacon at 40
        // passes and one at 41 is skipped.
        if (beaconPosition.x + 10.0f > this.planeAltitude) {
            return;
        }

        // Of the passed entities, only those whose RegionRefMapper name is "beacon-red" start the
        // flash; the others are skipped on every frame.
        if (!RegionRefMapper.get(entity).name.equals("beacon-red")) {
            return;
        }

        spawnBeaconFlash(beaconPosition, ColliderMapper.get(entity).sprite);
    }

    /**
     * update reads beacon, which only this method sets, so it must run first.
     */
    public void initFamily() {
        beacon = getEngine().getEntitiesFor(Family.all(Trajectory.class, Ballistics.class, Flags.class,
                Stance.class, BodyHolder.class).get()).first();
    }

    /**
     * It is an inner class so that it can reach gameController of the enclosing system.
     */
    public class FlashEndListener implements TweenCallback {
        @Override
        public void onEvent(int type, BaseTween<?> source) {
            // Calls onMissionFailed for any type value it receives.
            BeaconSystem.this.gameController.onMissionFailed();
        }
    }
}
