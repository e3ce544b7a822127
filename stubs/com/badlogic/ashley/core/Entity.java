// Stand-in for Ashley's Entity: a bag of components keyed by class.
package com.badlogic.ashley.core;

import java.util.HashMap;
import java.util.HashSet;

public class Entity {
    final HashMap<Class<?>, Component> comps = new HashMap<>();
    final HashSet<Family> fams = new HashSet<>();
    Engine owner;

    public Entity add(Component component) {
        comps.put(component.getClass(), component);
        if (owner != null) {
            owner.changed(this);
        }
        return this;
    }
}
