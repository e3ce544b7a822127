// Stand-in for the engine's Array: a growable ordered list.
package com.badlogic.gdx.utils;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;

public class Array<T> implements Iterable<T> {
    public T[] items;
    public int size;

    public Array() {
        this(16);
    }

    @SuppressWarnings("unchecked")
    public Array(int capacity) {
        items = (T[]) new Object[capacity];
    }

    public void add(T value) {
        insert(size, value);
    }

    public void addAll(Array<? extends T> other) {
        for (int i = 0; i < other.size; i++) {
            add(other.items[i]);
        }
    }

    public void clear() {
        Arrays.fill(items, 0, size, null);
        size = 0;
    }

    public T first() {
        if (size == 0) {
            throw new IllegalStateException("Array is empty.");
        }
        return items[0];
    }

    public T get(int index) {
        if (index >= size) {
            throw new IndexOutOfBoundsException(index + " >= " + size);
        }
        return items[index];
    }

    public void truncate(int newSize) {
        if (newSize < size) {
            Arrays.fill(items, newSize, size, null);
            size = newSize;
        }
    }

    public void insert(int index, T value) {
        if (size == items.length) {
            items = Arrays.copyOf(items, Math.max(8, size * 2));
        }
        System.arraycopy(items, index, items, index + 1, size - index);
        items[index] = value;
        size++;
    }

    /**
     * No bounds check is made here; libGDX's Array throws IndexOutOfBoundsException for an index
     * that is not below size.
     */
    public T removeIndex(int index) {
        T value = items[index];
        System.arraycopy(items, index + 1, items, index, --size - index);
        items[size] = null;
        return value;
    }

    public boolean removeValue(T value, boolean identity) {
        for (int i = 0; i < size; i++) {
            if (identity ? items[i] == value : value == null ? items[i] == null : value.equals(items[i])) {
                removeIndex(i);
                return true;
            }
        }
        return false;
    }

    public void sort(Comparator<? super T> comparator) {
        Arrays.sort(items, 0, size, comparator);
    }

    /**
     * Returns a new iterator on every call, where libGDX reuses cached iterators and throws when
     * iterations nest too deeply.
     */
    public Iterator<T> iterator() {
        return new Iterator<T>() {
            int next;

            public boolean hasNext() {
                return next < size;
            }

            public T next() {
                return items[next++];
            }

            public void remove() {
                removeIndex(--next);
            }
        };
    }
}
