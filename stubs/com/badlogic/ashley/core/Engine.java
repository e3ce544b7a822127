// Stand-in for Ashley's Engine: entities, shared family lists, listeners, systems in insertion order.
package com.badlogic.ashley.core;

import com.badlogic.ashley.utils.ImmutableArray;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Engine {
    private final ArrayList<Entity> all = new ArrayList<>();
    private final ImmutableArray<Entity> allView = new ImmutableArray<>(all);
    private final ArrayList<EntitySystem> systems = new ArrayList<>();
    private final HashMap<Family, ArrayList<Entity>> fams = new HashMap<>();
    private final HashMap<Family, ImmutableArray<Entity>> views = new HashMap<>();
    private final ArrayList<Family> listenerFams = new ArrayList<>();
    private final ArrayList<EntityListener> listeners = new ArrayList<>();
    private final ArrayList<Runnable> pending = new ArrayList<>();
    private boolean updating;

    /**
     * Ashley throws IllegalArgumentException for an entity already in the engine; this stub adds
     * it again.
     */
    public void addEntity(Entity entity) {
        later(() -> {
            all.add(entity);
            entity.owner = this;
            refresh(entity);
        });
    }

    public void removeEntity(Entity entity) {
        later(() -> removeNow(entity));
    }

    public void removeAllEntities() {
        later(() -> {
            while (!all.isEmpty()) {
                removeNow(all.get(all.size() - 1));
            }
        });
    }

    public void addEntityListener(Family family, EntityListener listener) {
        getEntitiesFor(family);
        listenerFams.add(family);
        listeners.add(listener);
    }

    /**
     * Ashley replaces a system of the same class and sorts systems by priority; this stub only
     * appends, so systems run in the order added.
     */
    public void addSystem(EntitySystem system) {
        systems.add(system);
        system.engine = this;
        system.addedToEngine(this);
    }

    public ImmutableArray<Entity> getEntities() {
        return allView;
    }

    public ImmutableArray<Entity> getEntitiesFor(Family family) {
        ImmutableArray<Entity> view = views.get(family);
        if (view == null) {
            ArrayList<Entity> list = new ArrayList<>();
            for (Entity x : all) {
                if (family.matches(x)) {
                    list.add(x);
                    x.fams.add(family);
                }
            }
            fams.put(family, list);
            views.put(family, view = new ImmutableArray<>(list));
        }
        return view;
    }

    public <T extends EntitySystem> T getSystem(Class<T> type) {
        for (EntitySystem s : systems) {
            if (s.getClass() == type) {
                return type.cast(s);
            }
        }
        return null;
    }

    /**
     * Ashley throws IllegalStateException if update is called while it is already updating; this
     * stub has no such check.
     */
    public void update(float deltaTime) {
        updating = true;
        for (EntitySystem s : systems) {
            if (s.checkProcessing()) {
                s.update(deltaTime);
            }
            while (!pending.isEmpty()) {
                pending.remove(0).run();
            }
        }
        updating = false;
    }

    void changed(Entity entity) {
        later(() -> refresh(entity));
    }

    void freed(Entity entity) {
    }

    private void later(Runnable op) {
        if (updating) {
            pending.add(op);
        } else {
            op.run();
        }
    }

    private void removeNow(Entity entity) {
        if (entity.owner != this) {
            return;
        }
        all.remove(entity);
        entity.owner = null;
        refresh(entity);
        freed(entity);
    }

    private void refresh(Entity x) {
        for (Map.Entry<Family, ArrayList<Entity>> en : fams.entrySet()) {
            Family family = en.getKey();
            boolean in = x.owner == this && family.matches(x);
            if (in == x.fams.contains(family)) {
                continue;
            }
            if (in) {
                en.getValue().add(x);
                x.fams.add(family);
            } else {
                en.getValue().remove(x);
                x.fams.remove(family);
            }
            for (int k = 0; k < listeners.size(); k++) {
                if (listenerFams.get(k).equals(family)) {
                    if (in) {
                        listeners.get(k).entityAdded(x);
                    } else {
                        listeners.get(k).entityRemoved(x);
                    }
                }
            }
        }
    }
}
