/*
 * Stores and reads Serializable values by string id in a KeyValueStore under a cache directory,
 * wrapping each value in a CacheItem.
 */
package app.core.common.cache;

import android.net.Uri;

import com.evlerio.core.diagnostic.Logger;
import app.cache.sqlite.KeyValueStore;

import com.evlerio.core.caching.CacheItem;
import com.evlerio.core.diagnostic.LogLevel;

import java.io.File;
import java.io.Serializable;
import java.util.concurrent.Future;

public class ObjectCache {
    public final KeyValueStore store;

    public ObjectCache(File cacheDir) {
        // The directory is passed as a file URI string rather than as a plain path.
        store = new KeyValueStore(Uri.fromFile(cacheDir).toString());
    }

    public <T extends Serializable> T get(String id) {
        CacheItem<T> item = getItem(id);
        if (item == null) {
            return null;
        }
        return item.getValue();
    }

    /**
     * Any exception from the store, or from casting its result, is logged under ObjCache and
     * returned as null, so callers cannot tell a failure from a missing id.
     */
    public <T extends Serializable> CacheItem<T> getItem(String id) {
        CacheItem<T> cacheItem;
        try {
            cacheItem = (CacheItem<T>) store.get(id);
        } catch (Throwable th) {
            Logger.get().log(LogLevel.ERROR, "ObjCache", "An exception occurs", th);
            return null;
        }
        if (cacheItem == null) {
            return null;
        }
        return cacheItem;
    }

    public <T extends Serializable> Future<Boolean> put(String id, T value) {
        return store.put(id, new CacheItem<T>(value));
    }
}
