// Stand-in for the engine's Pool: keeps freed objects for reuse.
package com.badlogic.gdx.utils;

import java.util.ArrayList;

public abstract class Pool<T> {
    private final ArrayList<T> free = new ArrayList<T>();

    protected abstract T newObject();

    public T obtain() {
        return free.isEmpty() ? newObject() : free.remove(free.size() - 1);
    }

    /**
     * Accepts null and has no size limit, unlike libGDX, which throws on null.
     */
    public void free(T object) {
        free.add(object);
        if (object instanceof Poolable) {
            ((Poolable) object).reset();
        }
    }

    public interface Poolable {
        void reset();
    }
}
