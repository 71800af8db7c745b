/*
 * Reads one column of a cursor's current row, returning a default instead of failing when the
 * index is negative, as Cursor.getColumnIndex gives for an absent column, or when the value is SQL
 * NULL.
 */
package app.cache.sqlite;

import android.database.Cursor;

/**
 * Null-safe cursor reads: a missing column (index below 0) or a null value gives the default.
 */
public class CursorUtils {
    public static String getString(Cursor cursor, int index) {
        return getString(cursor, index, "");
    }

    public static String getString(Cursor cursor, int index, String defaultValue) {
        // The index check runs first, so isNull is never called with a negative index.
        if (index < 0 || cursor.isNull(index)) {
            return defaultValue;
        }
        return cursor.getString(index);
    }

    /**
     * Reads a text column, or a BLOB column as UTF-8 text.
     */
    public static String readString(Cursor cursor, int index) {
        if (index < 0 || cursor.isNull(index)) {
            return "";
        }
        // A BLOB column is decoded from UTF-8 bytes; other column types go through the cursor's
        // own text conversion.
        if (cursor.getType(index) == Cursor.FIELD_TYPE_BLOB) {
            return new String(cursor.getBlob(index), java.nio.charset.StandardCharsets.UTF_8);
        }
        return cursor.getString(index);
    }

    public static int getInt(Cursor cursor, int index) {
        return getInt(cursor, index, 0);
    }

    public static int getInt(Cursor cursor, int index, int defaultValue) {
        if (index < 0 || cursor.isNull(index)) {
            return defaultValue;
        }
        return cursor.getInt(index);
    }

    public static long getLong(Cursor cursor, int index) {
        if (index < 0 || cursor.isNull(index)) {
            return 0;
        }
        return cursor.getLong(index);
    }
}
