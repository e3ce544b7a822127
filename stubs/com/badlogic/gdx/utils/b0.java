// Stand-in for the engine's Pool: keeps freed objects for reuse; a_2 is Poolable.
package com.badlogic.gdx.utils;

import java.util.ArrayList;

public abstract class b0<T> {
    private final ArrayList<T> free = new ArrayList<T>();

    protected abstract T newObject();

    public T obtain() {
        return free.isEmpty() ? newObject() : free.remove(free.size() - 1);
    }

    public void free(T object) {
        free.add(object);
        if (object instanceof a_2) {
            ((a_2) object).a();
        }
    }

    public interface a_2 {
        void a();
    }
}
