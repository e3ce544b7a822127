// Stand-in for Ashley's EntityListener: told when entities of a family are added and removed.
package com.badlogic.ashley.core;

public interface EntityListener {
    void entityRemoved(Entity entity);

    void entityAdded(Entity entity);
}
