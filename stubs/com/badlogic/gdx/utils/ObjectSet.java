// Stand-in for the engine's ObjectSet: an unordered hash set.
package com.badlogic.gdx.utils;

import java.util.HashSet;

public class ObjectSet<T> {
    private final HashSet<T> set;

    public ObjectSet(int capacity) {
        set = new HashSet<T>(capacity);
    }

    public boolean add(T value) {
        return set.add(value);
    }

    public boolean contains(T value) {
        return set.contains(value);
    }
}
