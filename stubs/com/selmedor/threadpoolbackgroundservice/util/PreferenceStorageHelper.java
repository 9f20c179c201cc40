// Stand-in for the maker's threadpoolbackgroundservice library, which no registry serves:
// only the members this app calls.
package com.selmedor.threadpoolbackgroundservice.util;

/** Synchronous key/value storage split into named files (paths). */
public abstract class PreferenceStorageHelper<K, V> {

    public abstract boolean contains(String path, K key);

    public abstract V get(String path, K key);

    public abstract boolean put(String path, K key, V value);
}
