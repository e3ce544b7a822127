// Stand-in for the engine's ObjectMap: an insertion-ordered hash map (a = size).
package com.badlogic.gdx.utils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class y<K, V> {
    public int a;
    private final LinkedHashMap<K, V> map;

    public y() {
        this(16);
    }

    public y(int capacity) {
        map = new LinkedHashMap<K, V>(capacity);
    }

    public void a() {
        map.clear();
        a = 0;
    }

    public boolean b(K key) {
        return map.containsKey(key);
    }

    public V e(K key) {
        return map.get(key);
    }

    public void k(K key, V value) {
        map.put(key, value);
        a = map.size();
    }

    public void m(K key) {
        map.remove(key);
        a = map.size();
    }

    public void o(int maximumCapacity) {
    }

    public void c(int additionalCapacity) {
    }

    public e<V> q() {
        return new e<V>(map.values());
    }

    public Set<Map.Entry<K, V>> entries() {
        return map.entrySet();
    }

    public static class e<V> implements Iterable<V>, Iterator<V> {
        private final Iterable<V> values;
        private Iterator<V> it;

        e(Iterable<V> values) {
            this.values = values;
            c();
        }

        public void c() {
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
