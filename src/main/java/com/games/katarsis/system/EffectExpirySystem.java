package com.games.katarsis.system;

import com.games.katarsis.component.Visual;
import com.games.katarsis.FireMapper;
import com.games.katarsis.TypeMapper;
import com.games.katarsis.collision.GameCallbacks;

public class EffectExpirySystem extends b.b.a.c.b_2 {
    private b.b.b.x.j camera;
    private com.badlogic.gdx.graphics.g2d.m batch;
    private GameCallbacks gameListener;

    public EffectExpirySystem(b.b.b.x.j camera, com.badlogic.gdx.graphics.g2d.m batch, GameCallbacks listener) {
        super(b.b.a.a.j.d(Visual.class).c());
        this.camera = camera;
        this.batch = batch;
        this.gameListener = listener;
    }

    @Override
    public void n(float deltaTime) {
        // The projection is set before begin, and the batch ends only after every entity has
        // drawn.
        this.batch.Q(this.camera.f);
        this.batch.v();
        super.n(deltaTime);
        this.batch.e();
    }

    @Override
    protected void o(b.b.a.a.f entity, float deltaTime) {
        Visual eff = FireMapper.get(entity);
        com.badlogic.gdx.graphics.g2d.g effect = eff.effect;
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
            i().l(entity);
        }
    }
}
