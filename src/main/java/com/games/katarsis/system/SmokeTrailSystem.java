/*
 * Drives the orthographic camera from a follow-camera rig aimed at each Cooldown body. While
 * following, the body's position and scaled horizontal velocity go into cameraTarget, and
 * followCamera updates. On every frame the camera copies the rig's zoom and its x plus the
 * entity's cameraLead, with y fixed at half the viewport height. Following stops when the view's
 * right edge passes missionLength or when panTo starts a tween, and restart turns it back on.
 * Tweens run on the shared TweenManager and reach the camera through processEntity.
 */
package com.games.katarsis.system;

import com.badlogic.gdx.physics.box2d.Body;
import com.games.katarsis.component.BodyHolder;
import com.games.katarsis.component.Cooldown;
import com.games.katarsis.progress.LevelStats;
import com.games.katarsis.progress.StatsStore;
import com.games.katarsis.BodyMapper;
import com.games.katarsis.mapper.CooldownMapper;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Elastic;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import b.d.a.CameraTarget;
import b.d.a.FollowCamera;
import b.d.a.FollowCameraDebugRenderer;

public class SmokeTrailSystem extends IteratingSystem {
    /**
     * The array is indexed by the level's stats.attempts, so attempts must be 0, 1 or 2.
     */
    private static final float[] speeds = {21.0f, 23.0f, 26.0f};
    /**
     * The flag is static, so it is shared by every instance and survives re-creating the system.
     */
    private static boolean debugDraw = false;
    private OrthographicCamera camera;
    private TweenManager tweenManager;
    private CameraTarget cameraTarget;
    private FollowCamera followCamera;
    private float cameraY;
    private FollowCameraDebugRenderer debugRenderer;
    private SpriteBatch batch;
    private float missionLength;
    private boolean following;
    private float speedScale;

    public SmokeTrailSystem(OrthographicCamera camera, SpriteBatch batch, TweenManager tweenManager, String levelId) {
        super(Family.all(Cooldown.class, BodyHolder.class).get());
        this.camera = camera;
        this.batch = batch;
        this.tweenManager = tweenManager;
        this.cameraTarget = new CameraTarget();
        this.cameraTarget.setLookAhead(3.0f);
        this.cameraTarget.setFollow(0.0f);
        this.followCamera = new FollowCamera(this.cameraTarget);
        this.followCamera.setViewportSize(this.camera.viewportWidth, this.camera.viewportHeight);
        // This is half the viewport height, used as the camera's fixed y in processEntity.
        this.cameraY = this.camera.viewportHeight / 2.0f;
        this.followCamera.setOffset(this.cameraY);
        this.debugRenderer = new FollowCameraDebugRenderer();
        this.following = true;
        // missions.json is read and parsed each time a system is built, and levelId must be a key
        // of statsByName.
        LevelStats stats = new Json()
                .fromJson(StatsStore.class, Gdx.files.internal("data/cfg/missions.json")).statsByName.get(levelId);
        // With attempts at 1 the scale is 23, so a body moving at 46 units/s gives the target a
        // velocity of 2.
        this.speedScale = speeds[stats.attempts];
        this.missionLength = stats.stars;
    }

    @Override
    protected void processEntity(Entity entity, float deltaTime) {
        Cooldown cooldown = CooldownMapper.get(entity);
        Body body = BodyMapper.get(entity).body;
        Vector2 bodyPosition = body.getPosition();
        if (this.following) {
            this.cameraTarget.setPosition(bodyPosition.x, bodyPosition.y);
            this.cameraTarget.setVelocity(body.getLinearVelocity().x / this.speedScale, 0.0f);
            this.followCamera.update();
        }
        // Zoom and position are copied even when following is false, so tweens on followCamera
        // from panTo and restart still move the camera.
        this.camera.zoom = this.followCamera.getZoom();
        // The camera's x follows the follow camera plus this entity's Cooldown cameraLead value.
        this.camera.position.set(this.followCamera.getX() + cooldown.cameraLead, this.cameraY, 0.0f);
        this.camera.update();
        if (debugDraw) {
            this.batch.begin();
            this.debugRenderer.render(this.followCamera, this.camera.combined);
            this.batch.end();
        }
        // stop following once the view has passed the mission's end
        if (this.camera.frustum.planePoints[1].x > this.missionLength) {
            this.following = false;
        }
    }

    public void panTo(Vector2 bodyPosition) {
        // This is tween type 1 on followCamera with two targets, the body's x and the rig's
        // current y, over 1.5 s with an elastic ease-out.
        Tween tween = Tween.to(this.followCamera,
                1, 1.5f);
        tween.target(bodyPosition.x, this.followCamera.getY());
        tween.ease(Elastic.OUT);
        tween.start(this.tweenManager);
        // Clearing following stops cameraTarget from following the body until restart.
        this.following = false;
    }

    public void restart() {
        // following is set before the reset, so the next processEntity call moves the target from the
        // origin back onto the body.
        this.following = true;
        this.cameraTarget.setPosition(0.0f, 0.0f);
        this.cameraTarget.setVelocity(0.0f, 0.0f);
        // Zoom jumps to 0.8, then followCamera is tweened (type 2) toward 1.0 over 2 s.
        this.followCamera.setZoom(0.8f);
        Tween tween = Tween.to(this.followCamera, 2, 2.0f);
        tween.target(1.0f);
        tween.start(this.tweenManager);
    }

    public void toggleDebugDraw() {
        debugDraw = !debugDraw;
    }
}
