// Stand-in for Ashley's IteratingSystem: calls processEntity for each entity of its family.
package com.badlogic.ashley.systems;

import com.badlogic.ashley.core.Engine;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.EntitySystem;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.utils.ImmutableArray;

public abstract class IteratingSystem extends EntitySystem {
    private final Family family;
    private ImmutableArray<Entity> entities;

    public IteratingSystem(Family family) {
        this.family = family;
    }

    @Override
    protected void addedToEngine(Engine engine) {
        entities = engine.getEntitiesFor(family);
    }

    @Override
    public void update(float deltaTime) {
        for (int k = 0; k < entities.size(); k++) {
            processEntity(entities.get(k), deltaTime);
        }
    }

    protected abstract void processEntity(Entity entity, float deltaTime);
}
