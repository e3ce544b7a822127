/*
 * Removes "ufo" entities that have drifted out of the camera's view on the left. The family takes
 * every Layout entity without a Marker, and processEntity keeps only those whose TypeMapper text
 * is in types.
 */
package com.games.katarsis.system;

import com.badlogic.gdx.utils.ObjectSet;
import com.games.katarsis.component.Layout;
import com.games.katarsis.component.Marker;
import com.games.katarsis.BodyMapper;
import com.games.katarsis.ColliderMapper;
import com.games.katarsis.TypeMapper;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.graphics.OrthographicCamera;

public class UfoCullSystem extends IteratingSystem {
    public OrthographicCamera camera;
    /**
     * The initial capacity is 5; any type name added here is culled in the same way.
     */
    private ObjectSet<String> types;

    public UfoCullSystem(OrthographicCamera camera) {
        super(Family.all(Layout.class).exclude(Marker.class).get());
        this.camera = camera;
        this.types = new ObjectSet<>(5);
        this.types.add("ufo");
    }

    // Removes entities of the listed types once they have left the view on its left side.
    @Override
    protected void processEntity(Entity entity, float deltaTime) {
        // Entities without a type component are skipped by the null check.
        if (TypeMapper.get(entity) != null && this.types.contains(TypeMapper.get(entity).text)) {
            Vector2 bodyPosition = BodyMapper.get(entity).body.getPosition();
            // Entities to the right of frustum.planePoints[0].x are kept without the bounds test below.
            if (bodyPosition.x > this.camera.frustum.planePoints[0].x) {
                return;
            }
            Vector2 textureSize = ColliderMapper.get(entity).size;
            // boundsInFrustum treats size.x and size.y as half extents around the body position.
            // With the left edge at 0, a ufo at x −1 with size (2, 1) spans −3 to 1 and stays,
            // while one at x −3 spans −5 to −1 and is removed.
            if (!this.camera.frustum.boundsInFrustum(bodyPosition.x, bodyPosition.y, 0.0f, textureSize.x,
                    textureSize.y, 0.0f)) {
                getEngine().removeEntity(entity);
            }
        }
    }
}
