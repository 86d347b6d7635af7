/*
 * Keeps the computed hash code in hashCodeCache and resets it to 0 in each overridden mutator, so
 * the next hashCode call computes it again.
 */
package app.util;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

/**
 * Map that caches its hash code; every change clears the cached value.
 */
public final class HashCachedMap<K, V> extends ArrayMap<K, V> {

    public int hashCodeCache;

    public HashCachedMap() {
    }

    @Override
    public V setValueAt(int index, V value) {
        this.hashCodeCache = 0;
        return super.setValueAt(index, value);
    }

    @Override
    public void clear() {
        this.hashCodeCache = 0;
        super.clear();
    }

    @Override
    public int hashCode() {
        // 0 marks an empty cache, so a map whose real hash is 0, such as an empty map, is hashed
        // again on every call.
        if (this.hashCodeCache == 0) {
            this.hashCodeCache = super.hashCode();
        }

        return this.hashCodeCache;
    }

    @Override
    public void putAll(SimpleArrayMap<? extends K, ? extends V> map) {
        this.hashCodeCache = 0;
        super.putAll(map);
    }

    @Override
    public V removeAt(int index) {
        this.hashCodeCache = 0;
        return super.removeAt(index);
    }

    @Override
    public V put(K key, V value) {
        this.hashCodeCache = 0;
        return super.put(key, value);
    }
}
