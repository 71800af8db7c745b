package app.cache.sqlite;

import android.database.Cursor;
import android.database.CursorWrapper;

/**
 * A query's cursor that keeps the database open: it takes a connection reference when made and
 * drops it, once, when closed.
 */
public class ManagedCursor extends CursorWrapper {
    public final ConnectionHolder connection;
    public boolean released = false;

    public ManagedCursor(ConnectionHolder connection, Cursor cursor) {
        super(cursor);
        this.connection = connection;
        connection.open();
    }

    @Override
    public void close() {
        super.close();
        if (!released) {
            released = true;
            connection.release();
        }
    }
}
