package com.games.katarsis.system;

import com.games.katarsis.LevelLoader;
import com.games.katarsis.component.Label;
import com.games.katarsis.component.Layout;
import com.games.katarsis.component.TouchTracker;
import com.games.katarsis.BodyMapper;
import com.games.katarsis.ColliderMapper;
import com.games.katarsis.CollisionMapper;
import com.games.katarsis.TypeMapper;

public class PlaneCollisionSystem extends b.b.a.c.b_2 {
    private LevelLoader game;

    public PlaneCollisionSystem(LevelLoader gameWorld) {
        super(b.b.a.a.j.d(TouchTracker.class, Label.class).c());
        this.game = gameWorld;
    }

    private void handleCollision(b.b.a.a.f entity, float deltaTime) {
        TouchTracker trackedCollision = CollisionMapper.get(entity);
        com.badlogic.gdx.utils.a_2 touchingEntities = trackedCollision.touching;

        // Only the entity that touching.i() returns is checked, even when several are in contact.
        if (touchingEntities.b > 0) {
            String target = TypeMapper.get((b.b.a.a.f) touchingEntities.i()).text;

            if (target.equals("terrain") || target.equals("ufo")) {
                com.badlogic.gdx.math.l planePosition = BodyMapper.get(entity).body.i();
                Layout eff = ColliderMapper.get(entity);
                // The explosion is placed at the body position plus the collider offset: body (10,
                // 5) with offset (1, -2) gives (11, 3).
                this.game.playPlaneExplosion(planePosition.a + eff.position.a, planePosition.b + eff.position.b);
                i().l(entity);
            }
        }
        // Contacts are cleared every frame, after a hit too, so none carry over.
        trackedCollision.clear();
    }

    @Override
    protected void o(b.b.a.a.f entity, float deltaTime) {
        // Entities other than "airplane" only have their contacts cleared.
        if (!TypeMapper.get(entity).text.equals("airplane")) {
            CollisionMapper.get(entity).clear();
        } else {
            handleCollision(entity, deltaTime);
        }
    }
}
