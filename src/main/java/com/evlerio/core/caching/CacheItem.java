package com.evlerio.core.caching;

import java.io.Serializable;

/**
 * A value as it is kept in a cache store.
 */
public class CacheItem<T extends Serializable> implements Serializable {
    private static final long serialVersionUID = 1L;

    private final T value;

    public CacheItem(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
