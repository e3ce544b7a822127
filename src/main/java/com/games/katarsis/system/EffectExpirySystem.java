package com.games.katarsis.system;

import com.games.katarsis.component.Visual;
import com.games.katarsis.FireMapper;
import com.games.katarsis.TypeMapper;
import com.games.katarsis.collision.GameCallbacks;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;

public class EffectExpirySystem extends IteratingSystem {
    private b.b.b.x.j camera;
    private com.badlogic.gdx.graphics.g2d.m batch;
    private GameCallbacks gameListener;

    public EffectExpirySystem(b.b.b.x.j camera, com.badlogic.gdx.graphics.g2d.m batch, GameCallbacks listener) {
        super(Family.all(Visual.class).get());
        this.camera = camera;
        this.batch = batch;
        this.gameListener = listener;
    }

    @Override
    public void update(float deltaTime) {
        // The projection is set before begin, and the batch ends only after every entity has
        // drawn.
        this.batch.Q(this.camera.f);
        this.batch.v();
        super.update(deltaTime);
        this.batch.e();
    }

    @Override
    protected void processEntity(Entity entity, float deltaTime) {
        Visual eff = FireMapper.get(entity);
        ParticleEffect effect = eff.effect;
        effect.p(this.batch, deltaTime);
        // Once x() is true, "beacon-pick" is removed, "plane-explosion" reports
        // onGameOver and is then removed, and any other type stays.
        if (effect.x()) {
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
