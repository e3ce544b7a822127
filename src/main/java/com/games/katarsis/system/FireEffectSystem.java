/*
 * Keeps the exhaust particles of each plane with its engine on attached to its body. The "fire"
 * emitter is aimed opposite the body's heading, and the effect is moved to the body's Visual
 * offset in world space. Entities with the engine off are left alone, so a flame that throttleDown
 * lets finish stays where it last was.
 */
package com.games.katarsis.system;

import com.badlogic.gdx.physics.box2d.Body;
import com.games.katarsis.component.BodyHolder;
import com.games.katarsis.component.Stance;
import com.games.katarsis.component.Visual;
import com.games.katarsis.BodyMapper;
import com.games.katarsis.FireMapper;
import com.games.katarsis.mapper.StanceMapper;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.graphics.OrthographicCamera;

public class FireEffectSystem extends IteratingSystem {
    public FireEffectSystem(OrthographicCamera camera) {
        super(Family.all(Visual.class, BodyHolder.class, Stance.class).get());
    }

    @Override
    protected void processEntity(Entity entity, float deltaTime) {
        if (StanceMapper.get(entity).engineOn) {
            Visual visual = FireMapper.get(entity);
            ParticleEffect effect = visual.effect;
            Body body = BodyMapper.get(entity).body;
            // body angle in degrees, flame points backwards
            effect.findEmitter("fire").getAngle().setHigh((body.getAngle() * 57.295776f) + 180.0f);
            // getWorldPoint turns the body-local offset into world coordinates, so the flame stays
            // at the same point on the body as it rotates.
            Vector2 offset = body.getWorldPoint(visual.offset);
            effect.setPosition(offset.x, offset.y);
        }
    }
}
