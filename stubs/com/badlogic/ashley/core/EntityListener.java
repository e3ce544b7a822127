// Stand-in for Ashley's EntityListener: a = entityRemoved, e = entityAdded.
package com.badlogic.ashley.core;

public interface EntityListener {
    void entityRemoved(Entity entity);

    void entityAdded(Entity entity);
}
