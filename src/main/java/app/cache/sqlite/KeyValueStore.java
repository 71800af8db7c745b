/*
 * Persists Java-serialized objects under string keys in a two-column table of the SQLite cache
 * named by the source URI. put serializes a value and writes it, replacing any earlier row for the
 * key; get reads the row back and deserializes it, turning any failure into null. Both are
 * synchronized on the store, so their calls on one store do not interleave.
 */
package app.cache.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Serializable values kept by key in one table of a SqliteCache database (the file the source URI
 * names).
 */
public class KeyValueStore {
    public final SqliteCache cache;

    public KeyValueStore(String sourceUri) {
        this.cache = new SqliteCache(sourceUri, "");
        // IF NOT EXISTS lets every store opened on the same file reuse the table and its rows; the
        // primary key on key is what the REPLACE in put relies on.
        cache.execSql("CREATE TABLE IF NOT EXISTS kv (key TEXT PRIMARY KEY, value BLOB)");
    }

    /**
     * The stored value, or null when the key is absent or its value cannot be read.
     */
    public synchronized Object get(String key) {
        Cursor cursor = cache.query("SELECT value FROM kv WHERE key = ?", new String[]{key});
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(cursor.getBlob(0)));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            // Corrupt bytes, a class that cannot be loaded, or a failed query all come back as
            // null, the same as an absent key.
            return null;
        } finally {
            cursor.close();
        }
    }

    public Object getOrDefault(String key, Object defaultValue) {
        Object value = get(key);
        // A stored value that reads back as null also yields the default.
        return value != null ? value : defaultValue;
    }

    /**
     * Written at once; the future holds whether the write succeeded.
     */
    public synchronized Future<Boolean> put(String key, final Serializable value) {
        boolean written;
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            ContentValues values = new ContentValues();
            values.put("key", key);
            values.put("value", bytes.toByteArray());
            written = cache.insertWithOnConflict("kv", null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1;
        } catch (Exception e) {
            written = false;
        }
        // The task is run before it is returned, so the future is already done and get() returns
        // the flag without blocking.
        FutureTask<Boolean> result = new FutureTask<>(() -> { }, written);
        result.run();
        return result;
    }

    public Object loadObject(String key) {
        return get(key);
    }

    public Future<Boolean> saveObject(String key, Serializable value) {
        return put(key, value);
    }
}
