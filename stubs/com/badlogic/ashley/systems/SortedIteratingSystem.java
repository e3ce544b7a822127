// Stand-in for Ashley's SortedIteratingSystem: iterates its family sorted, re-sorting after changes.
package com.badlogic.ashley.systems;

import com.badlogic.ashley.core.Engine;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.EntityListener;
import com.badlogic.ashley.core.EntitySystem;
import com.badlogic.ashley.core.Family;
import java.util.ArrayList;
import java.util.Comparator;
import com.badlogic.ashley.utils.ImmutableArray;

public abstract class SortedIteratingSystem extends EntitySystem implements EntityListener {
    private final Family family;
    private final Comparator<Entity> comparator;
    private final ArrayList<Entity> sorted = new ArrayList<>();
    private ImmutableArray<Entity> entities;
    private boolean dirty;

    public SortedIteratingSystem(Family family, Comparator<Entity> comparator) {
        this.family = family;
        this.comparator = comparator;
    }

    @Override
    protected void addedToEngine(Engine engine) {
        entities = engine.getEntitiesFor(family);
        engine.addEntityListener(family, this);
        dirty = true;
    }

    @Override
    public void entityAdded(Entity entity) {
        dirty = true;
    }

    @Override
    public void entityRemoved(Entity entity) {
        dirty = true;
    }

    @Override
    public void update(float deltaTime) {
        // Unlike Ashley, whose forceSort lets callers re-sort after sort keys change, this stub
        // re-sorts only after its family gains or loses an entity.
        if (dirty) {
            sorted.clear();
            for (Entity x : entities) {
                sorted.add(x);
            }
            sorted.sort(comparator);
            dirty = false;
        }
        for (int k = 0; k < sorted.size(); k++) {
            processEntity(sorted.get(k), deltaTime);
        }
    }

    protected abstract void processEntity(Entity entity, float deltaTime);
}
