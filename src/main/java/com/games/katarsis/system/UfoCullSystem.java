package com.games.katarsis.system;

import com.badlogic.gdx.utils.z;
import com.games.katarsis.component.Layout;
import com.games.katarsis.component.Marker;
import com.games.katarsis.BodyMapper;
import com.games.katarsis.ColliderMapper;
import com.games.katarsis.TypeMapper;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;

public class UfoCullSystem extends IteratingSystem {
    public OrthographicCamera terrain;
    private z<String> types;

    public UfoCullSystem(OrthographicCamera terrain) {
        super(Family.all(Layout.class).exclude(Marker.class).get());
        this.terrain = terrain;
        // Only "ufo" is listed, and further types added here are culled the same way.
        this.types = new z<>(5);
        this.types.a("ufo");
    }

    // Removes entities of the listed types once they have left the view on its left side.
    @Override
    protected void processEntity(Entity entity, float deltaTime) {
        if (TypeMapper.get(entity) != null && this.types.e(TypeMapper.get(entity).text)) {
            Vector2 bodyPosition = BodyMapper.get(entity).body.i();
            Camera shape = this.terrain;
            // Entities to the right of l.b[0].a are kept without the bounds test below.
            if (bodyPosition.a > shape.frustum.b[0].a) {
                return;
            }
            Vector2 textureSize = ColliderMapper.get(entity).size;
            // The collider size is the box extent for this test, and only a failed test removes
            // the entity.
            if (!this.terrain.frustum.a(bodyPosition.a, bodyPosition.b, 0.0f, textureSize.a,
                    textureSize.b, 0.0f)) {
                getEngine().removeEntity(entity);
            }
        }
    }
}
