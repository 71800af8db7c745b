/*
 * Reference-counted access to one lazily opened SQLite database.
 */
package app.cache.sqlite;

import android.database.sqlite.SQLiteDatabase;

public interface ConnectionHolder {
    SQLiteDatabase open();

    void release();

    SQLiteDatabase peek();
}
