// Stand-in for Ashley's ImmutableArray: a read-only live view of an engine list.
package com.badlogic.ashley.utils;

import java.util.Iterator;
import java.util.List;

public final class ImmutableArray<T> implements Iterable<T> {
    private final List<T> items;

    public ImmutableArray(List<T> items) {
        this.items = items;
    }

    public int size() {
        return items.size();
    }

    public T get(int index) {
        return items.get(index);
    }

    public T first() {
        return items.get(0);
    }

    @Override
    public Iterator<T> iterator() {
        return items.iterator();
    }
}
