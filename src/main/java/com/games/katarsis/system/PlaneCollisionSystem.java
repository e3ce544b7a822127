/*
 * Turns the contacts recorded for a frame into plane crashes. Entities that are not "airplane"
 * just have their tracker cleared. An "airplane" whose first touching entity has type "terrain" or
 * "ufo" asks LevelLoader for an explosion at its body position plus its Layout offset, and is then
 * removed from the engine.
 */
package com.games.katarsis.system;

import com.games.katarsis.LevelLoader;
import com.games.katarsis.component.Label;
import com.games.katarsis.component.Layout;
import com.games.katarsis.component.TouchTracker;
import com.games.katarsis.BodyMapper;
import com.games.katarsis.ColliderMapper;
import com.games.katarsis.CollisionMapper;
import com.games.katarsis.TypeMapper;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public class PlaneCollisionSystem extends IteratingSystem {
    private LevelLoader levelLoader;

    public PlaneCollisionSystem(LevelLoader levelLoader) {
        super(Family.all(TouchTracker.class, Label.class).get());
        this.levelLoader = levelLoader;
    }

    private void handleCollision(Entity entity, float deltaTime) {
        TouchTracker trackedCollision = CollisionMapper.get(entity);
        Array<Entity> touchingEntities = trackedCollision.touching;

        // Only the entity that touching.first() returns is checked, even when several are in contact.
        if (touchingEntities.size > 0) {
            String target = TypeMapper.get(touchingEntities.first()).text;

            if (target.equals("terrain") || target.equals("ufo")) {
                Vector2 planePosition = BodyMapper.get(entity).body.getPosition();
                Layout layout = ColliderMapper.get(entity);
                // A body at (12, 3) with a layout position of (0.5, −0.2) places the explosion at
                // (12.5, 2.8).
                this.levelLoader.playPlaneExplosion(planePosition.x + layout.position.x, planePosition.y + layout.position.y);
                getEngine().removeEntity(entity);
            }
        }
        // This runs whether or not a crash was found, and only after the check has read touching.
        trackedCollision.clear();
    }

    @Override
    protected void processEntity(Entity entity, float deltaTime) {
        if (!TypeMapper.get(entity).text.equals("airplane")) {
            CollisionMapper.get(entity).clear();
        } else {
            handleCollision(entity, deltaTime);
        }
    }
}
