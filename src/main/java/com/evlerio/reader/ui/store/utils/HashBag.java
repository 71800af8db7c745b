/*
 * Counts occurrences in a HashMap from key to count: add increments the count, getCount reports
 * zero for keys never added, and iterator walks the distinct keys.
 */
package com.evlerio.reader.ui.store.utils;

import java.util.HashMap;
import java.util.Iterator;

public class HashBag<K> extends HashMap<K, Integer> {
    public void add(K key) {
        if (get(key) == null) {
            put(key, 1);
        } else {
            put(key, get(key) + 1);
        }
    }

    public int getCount(K key) {
        if (get(key) == null) {
            return 0;
        }
        return get(key);
    }

    public Iterator<K> iterator() {
        return keySet().iterator();
    }
}
