// Stand-in for the engine's ObjectSet: an unordered hash set.
package com.badlogic.gdx.utils;

import java.util.HashSet;

public class z<T> {
    private final HashSet<T> set;

    public z(int capacity) {
        set = new HashSet<T>(capacity);
    }

    public boolean a(T value) {
        return set.add(value);
    }

    public boolean e(T value) {
        return set.contains(value);
    }
}
