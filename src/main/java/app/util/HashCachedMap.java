package app.util;

import n0.a_2;
import n0.h_2;

/**
 * Map that caches its hash code; every change clears the cached value.
 */
public final class HashCachedMap<K, V> extends a_2<K, V> {

    /**
     * Zero means "not yet computed", so a map whose real hash is 0 recomputes it on every call.
     */
    public int hashCodeCache;

    public HashCachedMap() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public V l(int index, V value) {
        this.hashCodeCache = 0;
        // values sit at the odd slots of the backing array
        int valueIndex = (index << 1) + 1;
        Object[] array = this.f;
        Object old = array[valueIndex];
        array[valueIndex] = value;
        return (V) old;
    }

    @Override
    public void clear() {
        this.hashCodeCache = 0;
        super.clear();
    }

    @Override
    public int hashCode() {
        // Every mutator clears the cache first, so this recomputes after any change.
        if (this.hashCodeCache == 0) {
            this.hashCodeCache = super.hashCode();
        }

        return this.hashCodeCache;
    }

    @Override
    public void j(h_2<? extends K, ? extends V> map) {
        this.hashCodeCache = 0;
        super.j(map);
    }

    @Override
    public V k(int index) {
        this.hashCodeCache = 0;
        return super.k(index);
    }

    @Override
    public V put(K key, V value) {
        this.hashCodeCache = 0;
        return super.put(key, value);
    }
}
