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
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import b.d.a.CameraTarget;
import b.d.a.FollowCamera;
import b.d.a.FollowCameraDebugRenderer;

public class SmokeTrailSystem extends IteratingSystem {
    /**
     * This is indexed by the mission's speedIndex, which must be 0, 1 or 2.
     */
    private static final Float[] speeds = new Float[]{Float.valueOf(21.0f), Float.valueOf(23.0f), Float.valueOf(26.0f)};
    /**
     * Because the flag is static, toggleDebugDraw flips it for every instance at once.
     */
    private static boolean debugDraw = false;
    private OrthographicCamera plane;
    private TweenManager layer;
    private CameraTarget trailPath;
    private FollowCamera smokeEmitter;
    private float emitterOffset;
    private FollowCameraDebugRenderer smokeRenderer;
    private SpriteBatch batch;
    private float threshold;
    private boolean emitting;
    private float speedScale;

    public SmokeTrailSystem(OrthographicCamera plane, SpriteBatch batch, TweenManager layer, String levelId) {
        super(Family.all(Cooldown.class, BodyHolder.class).get());
        this.plane = plane;
        this.batch = batch;
        this.layer = layer;
        this.trailPath = new CameraTarget();
        this.trailPath.setLookAhead(3.0f);
        this.trailPath.setFollow(0.0f);
        this.smokeEmitter = new FollowCamera(this.trailPath);
        Camera camera = this.plane;
        this.smokeEmitter.setViewportSize(camera.viewportWidth, camera.viewportHeight);
        this.emitterOffset = this.plane.viewportHeight / 2.0f;
        this.smokeEmitter.setOffset(this.emitterOffset);
        this.smokeRenderer = new FollowCameraDebugRenderer();
        this.emitting = true;
        LevelStats stats = new Json()
                .fromJson(StatsStore.class, Gdx.files.internal("data/cfg/missions.json")).statsByName.get(levelId);
        this.speedScale = speeds[stats.attempts].floatValue();
        this.threshold = stats.stars;
    }

    @Override
    protected void processEntity(Entity entity, float deltaTime) {
        Cooldown eff = CooldownMapper.get(entity);
        Body body = BodyMapper.get(entity).body;
        Vector2 bodyPosition = body.getPosition();
        if (this.emitting) {
            this.trailPath.setPosition(bodyPosition.x, bodyPosition.y);
            // The body's horizontal speed is divided by the mission speed: a speed of 42 with
            // speedScale 21 gives 2.
            this.trailPath.setVelocity(body.getLinearVelocity().x / this.speedScale, 0.0f);
            this.smokeEmitter.update();
        }
        this.plane.zoom = this.smokeEmitter.getZoom();
        // The plane's first coordinate follows the emitter plus this entity's Cooldown remaining
        // value.
        this.plane.position.set(this.smokeEmitter.getX() + eff.remaining, this.emitterOffset, 0.0f);
        this.plane.update();
        if (debugDraw) {
            this.batch.begin();
            this.smokeRenderer.render(this.smokeEmitter, this.plane.combined);
            this.batch.end();
        }
        // stop following once the view has passed the mission's end
        if (this.plane.frustum.planePoints[1].x > this.threshold) {
            this.emitting = false;
        }
    }

    public void emitAt(Vector2 bodyPosition) {
        Tween pattern = Tween.to(this.smokeEmitter,
                1, 1.5f);
        pattern.target(bodyPosition.x, this.smokeEmitter.getY());
        pattern.ease(Elastic.OUT);
        pattern.start(this.layer);
        // Clearing emitting stops trailPath from following the body until restart.
        this.emitting = false;
    }

    public void restart() {
        // emitting is set before the reset, so the next processEntity call moves the path from the origin back
        // onto the body.
        this.emitting = true;
        this.trailPath.setPosition(0.0f, 0.0f);
        this.trailPath.setVelocity(0.0f, 0.0f);
        this.smokeEmitter.setZoom(0.8f);
        Tween pattern = Tween.to(this.smokeEmitter, 2, 2.0f);
        pattern.target(1.0f);
        pattern.start(this.layer);
    }

    public void toggleDebugDraw() {
        debugDraw = !debugDraw;
    }
}
