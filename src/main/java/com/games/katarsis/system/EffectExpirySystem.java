/*
 * Draws the particle effect of each Visual entity every frame and removes finished effects by
 * type. update points the batch at the camera's combined matrix and wraps the whole iteration in
 * one begin/end pair, so processEntity can draw without opening the batch itself. A finished
 * "plane-explosion" also reports onGameOver to the game callbacks.
 */
package com.games.katarsis.system;

import com.games.katarsis.component.Visual;
import com.games.katarsis.FireMapper;
import com.games.katarsis.TypeMapper;
import com.games.katarsis.collision.GameCallbacks;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class EffectExpirySystem extends IteratingSystem {
    private OrthographicCamera camera;
    private SpriteBatch batch;
    private GameCallbacks gameListener;

    public EffectExpirySystem(OrthographicCamera camera, SpriteBatch batch, GameCallbacks listener) {
        super(Family.all(Visual.class).get());
        this.camera = camera;
        this.batch = batch;
        this.gameListener = listener;
    }

    @Override
    public void update(float deltaTime) {
        this.batch.setProjectionMatrix(this.camera.combined);
        this.batch.begin();
        super.update(deltaTime);
        this.batch.end();
    }

    @Override
    protected void processEntity(Entity entity, float deltaTime) {
        ParticleEffect effect = FireMapper.get(entity).effect;
        // ParticleEffect.draw with a delta both advances the effect by deltaTime and draws it, so
        // effects only progress while this system runs.
        effect.draw(this.batch, deltaTime);
        // Once isComplete() is true, "beacon-pick" is removed, "plane-explosion" reports
        // onGameOver and is then removed, and any other type stays.
        if (effect.isComplete()) {
            String type = TypeMapper.get(entity).text;
            if (!type.equals("beacon-pick")) {
                if (!type.equals("plane-explosion")) {
                    return;
                }
                this.gameListener.onGameOver();
            }
            getEngine().removeEntity(entity);
        }
    }
}
