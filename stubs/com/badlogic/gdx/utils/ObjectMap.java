// Stand-in for the engine's ObjectMap: an insertion-ordered hash map.
package com.badlogic.gdx.utils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class ObjectMap<K, V> {
    public int size;
    /**
     * Keeps insertion order and accepts a null key; libGDX's ObjectMap has no defined order and
     * rejects null keys.
     */
    private final LinkedHashMap<K, V> map;

    public ObjectMap() {
        this(16);
    }

    public ObjectMap(int capacity) {
        map = new LinkedHashMap<K, V>(capacity);
    }

    public void clear() {
        map.clear();
        size = 0;
    }

    public boolean containsKey(K key) {
        return map.containsKey(key);
    }

    public V get(K key) {
        return map.get(key);
    }

    public void put(K key, V value) {
        map.put(key, value);
        size = map.size();
    }

    public void remove(K key) {
        map.remove(key);
        size = map.size();
    }

    public void shrink(int maximumCapacity) {
    }

    public void ensureCapacity(int additionalCapacity) {
    }

    public Values<V> values() {
        return new Values<V>(map.values());
    }

    public Set<Map.Entry<K, V>> entries() {
        return map.entrySet();
    }

    public static class Values<V> implements Iterable<V>, Iterator<V> {
        private final Iterable<V> values;
        private Iterator<V> it;

        Values(Iterable<V> values) {
            this.values = values;
            reset();
        }

        public void reset() {
            it = values.iterator();
        }

        public boolean hasNext() {
            return it.hasNext();
        }

        public V next() {
            return it.next();
        }

        public Iterator<V> iterator() {
            return this;
        }
    }
}
