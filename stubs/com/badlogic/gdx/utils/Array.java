// Stand-in for the engine's Array: a growable ordered list (a = items, b = size).
package com.badlogic.gdx.utils;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;

public class Array<T> implements Iterable<T> {
    public T[] a;
    public int b;

    public Array() {
        this(16);
    }

    @SuppressWarnings("unchecked")
    public Array(int capacity) {
        a = (T[]) new Object[capacity];
    }

    public void a(T value) {
        insert(b, value);
    }

    public void b(Array<? extends T> other) {
        for (int i = 0; i < other.b; i++) {
            a(other.a[i]);
        }
    }

    public void f() {
        Arrays.fill(a, 0, b, null);
        b = 0;
    }

    public T i() {
        if (b == 0) {
            throw new IllegalStateException("Array is empty.");
        }
        return a[0];
    }

    public T j(int index) {
        if (index >= b) {
            throw new IndexOutOfBoundsException(index + " >= " + b);
        }
        return a[index];
    }

    public void z(int newSize) {
        if (newSize < b) {
            Arrays.fill(a, newSize, b, null);
            b = newSize;
        }
    }

    public void insert(int index, T value) {
        if (b == a.length) {
            a = Arrays.copyOf(a, Math.max(8, b * 2));
        }
        System.arraycopy(a, index, a, index + 1, b - index);
        a[index] = value;
        b++;
    }

    public T removeIndex(int index) {
        T value = a[index];
        System.arraycopy(a, index + 1, a, index, --b - index);
        a[b] = null;
        return value;
    }

    public boolean removeValue(T value, boolean identity) {
        for (int i = 0; i < b; i++) {
            if (identity ? a[i] == value : value == null ? a[i] == null : value.equals(a[i])) {
                removeIndex(i);
                return true;
            }
        }
        return false;
    }

    public void sort(Comparator<? super T> comparator) {
        Arrays.sort(a, 0, b, comparator);
    }

    public Iterator<T> iterator() {
        return new Iterator<T>() {
            int next;

            public boolean hasNext() {
                return next < b;
            }

            public T next() {
                return a[next++];
            }

            public void remove() {
                removeIndex(--next);
            }
        };
    }
}
