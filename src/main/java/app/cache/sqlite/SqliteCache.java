/*
 * Wraps an Android SQLite database behind a reference count, so the file is opened lazily and
 * closed once no user holds it, and keeps a copy of the file at a backup location. Each data
 * method takes a reference through connection, makes one call and releases it. beginTransaction
 * and endTransaction split that pair across two calls. One ReentrantLock serializes the count,
 * close() and the backup copy, so a copy is only taken while the database is closed. Saves are
 * scheduled on a delay from app running-state changes, and a missing database file is restored
 * from the backup before it is first opened.
 */
package app.cache.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import app.io.FileCopier;
import app.util2.UiThreads;

import com.evlerio.core.app.AppWrapper;

import java.io.File;
import java.util.concurrent.locks.ReentrantLock;

public class SqliteCache {
    /**
     * Set once by close(), under lock. The backup thread reads it to know whether the cache's own
     * reference has already been dropped.
     */
    public boolean closed;
    public final ConnectionHolder connection;
    public final DatabasePaths paths;
    /**
     * The most recently posted delayed save. A posted runnable only acts while it is still the
     * value here, so replacing or nulling the field cancels older ones.
     */
    public Runnable pendingSave;
    /**
     * True from just before a save thread starts until it finishes. While true, new schedules
     * return early and cancellation leaves pendingSave alone.
     */
    public boolean saving;
    /**
     * Guards the reference count and the closed flag. It is held for the whole backup copy, so no
     * open() can reopen the file mid-copy.
     */
    public final ReentrantLock lock = new ReentrantLock();

    public SqliteCache(String filePath, String backupPath) {
        this.saving = false;
        this.pendingSave = null;
        this.closed = false;
        this.paths = new DatabasePaths(filePath, backupPath);
        // The listener is only installed when a backup path is given. With an empty path the cache
        // never saves or restores.
        if (!TextUtils.isEmpty(this.paths.backupPath)) {
            AppWrapper.get().addRunningStateListener(new AppWrapper.RunningStateListener() {
                @Override
                public void onRunningStateChanged(AppWrapper appWrapper, AppWrapper.RunningState oldState,
                        AppWrapper.RunningState newState) {
                    // A state ordered after BACKGROUND drops any waiting save. A move to a
                    // lower-ordinal state than the previous one schedules a save.
                    if (newState.ordinal() > AppWrapper.RunningState.BACKGROUND.ordinal()) {
                        cancelPendingSave();
                    } else if (newState.ordinal() < oldState.ordinal()) {
                        scheduleSave();
                    }
                }
            });
        }
        this.connection = new ConnectionHolder() {
            // Null until the first open() that goes past the cache's own reference, and null again
            // after the count reaches zero.
            private SQLiteDatabase database = null;
            // Starts at 1: the cache's own reference, dropped by close().
            private int refCount = 1;

            @Override
            public SQLiteDatabase open() {
                SqliteCache.this.lock.lock();
                try {
                    this.refCount++;
                    // The count exceeds 1 only when a caller holds a reference besides the cache's
                    // own. For example, the first insert takes the count from 1 to 2 and opens the
                    // file. Its release brings the count back to 1 and leaves the database open.
                    if (this.refCount > 1 && this.database == null) {
                        // Runs under the lock before opening, so a restored file is in place
                        // before SQLite would create an empty one.
                        SqliteCache.this.restoreFromBackup();
                        try {
                            this.database = SQLiteDatabase.openOrCreateDatabase(new File(Uri.parse(SqliteCache.this.paths.filePath).getPath()), null);
                        } catch (Throwable th) {
                            th.printStackTrace();
                            // If the file cannot be opened, an in-memory database is used instead.
                            // Callers still get a working handle, but nothing persists.
                            this.database = SQLiteDatabase.create(null);
                        }
                    }
                } finally {
                    SqliteCache.this.lock.unlock();
                }
                return this.database;
            }

            @Override
            public void release() {
                SqliteCache.this.lock.lock();
                try {
                    this.refCount--;
                    // The file is closed only when the count reaches zero, which needs the cache's
                    // own reference to be gone, either through close() or through the backup
                    // thread's release.
                    if (this.refCount == 0 && this.database != null) {
                        this.database.close();
                        this.database = null;
                    }
                } finally {
                    SqliteCache.this.lock.unlock();
                }
            }

            @Override
            public SQLiteDatabase peek() {
                // Reads without the lock and without changing the count. Callers use it to see
                // whether the file is currently open.
                return this.database;
            }
        };
    }

    /**
     * Recreates the database file from the backup only when the file is missing and the backup
     * exists; otherwise it does nothing.
     */
    public final void restoreFromBackup() {
        if (TextUtils.isEmpty(this.paths.backupPath)) {
            return;
        }
        File src = new File(Uri.parse(this.paths.filePath).getPath());
        File bkSrc = new File(Uri.parse(this.paths.backupPath).getPath());
        if (src.exists() || !bkSrc.exists()) {
            return;
        }
        // Copying to a .tmp sibling and then renaming means the real path never holds a
        // half-copied file. A failed copy removes the temp file and leaves the database absent, so
        // openOrCreateDatabase then starts an empty one.
        File tmpDest = new File(Uri.parse(this.paths.filePath + ".tmp").getPath());
        try {
            if (FileCopier.copy(bkSrc, tmpDest)) {
                tmpDest.renameTo(src);
            } else {
                tmpDest.delete();
            }
        } catch (Throwable unused) {
        }
    }

    // Copies the database to the backup path after a delay, unless the app comes back to the foreground first.
    public final void scheduleSave() {
        // Returns if a save is running.
        if (this.saving || TextUtils.isEmpty(this.paths.backupPath)) {
            return;
        }
        final File db = new File(Uri.parse(this.paths.filePath).getPath());
        final File bkDb = new File(Uri.parse(this.paths.backupPath).getPath());
        // Skips the save when the backup looks current: same size, and modified later than the
        // database. A missing backup reports length 0 and time 0, so it never passes this check.
        if (bkDb.length() == db.length() && bkDb.lastModified() > db.lastModified()) {
            return;
        }
        this.pendingSave = new Runnable() {
            @Override
            public void run() {
                // A later scheduleSave() or cancelPendingSave() replaces this field, which turns
                // this stale runnable into a no-op.
                if (SqliteCache.this.pendingSave != this) {
                    return;
                }
                if (SqliteCache.this.saving) {
                    return;
                }
                if (AppWrapper.get() != null && AppWrapper.get().getRunningState().ordinal() > AppWrapper.RunningState.BACKGROUND.ordinal()) {
                    return;
                }
                if (AppWrapper.get() != null && AppWrapper.get().getRunningState().ordinal() > AppWrapper.RunningState.BACKGROUND.ordinal()) {
                    return;
                }
                // Set on the main thread before the thread starts, so a scheduleSave() arriving in
                // between returns early.
                SqliteCache.this.saving = true;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        SqliteCache.this.lock.lock();
                        try {
                            if (SqliteCache.this.closed) {
                                // After close() the cache's reference is already gone, so
                                // releasing it again would unbalance the count. The copy then
                                // happens only if no other caller still holds the file open.
                                SqliteCache.this.writeBackup(db, bkDb);
                            } else {
                                // Drops the cache's own reference. With no other holder the count
                                // reaches 0 and the file closes, which lets writeBackup copy it.
                                // If a transaction holds a reference, the database stays open and
                                // writeBackup skips.
                                SqliteCache.this.connection.release();
                                SqliteCache.this.writeBackup(db, bkDb);
                                // Brings the count back to 1 without reopening the file; the next
                                // operation's open() reopens it.
                                SqliteCache.this.connection.open();
                            }
                        } finally {
                            SqliteCache.this.lock.unlock();
                            // Cleared in finally, after the lock is released, so a failed copy
                            // does not block later saves.
                            SqliteCache.this.saving = false;
                        }
                    }
                }).start();
            }
        };
        // 15000 ms gives a 15-second window in which a running-state change can cancel the save.
        UiThreads.postToMainDelayed(this.pendingSave, 15000L);
    }

    /**
     * Marks the transaction begun by beginTransaction as successful. The extra reference taken
     * here is released at once, leaving beginTransaction's reference for endTransaction to
     * release.
     */
    public void commitTransaction() {
        try {
            this.connection.open().setTransactionSuccessful();
        } finally {
            this.connection.release();
        }
    }

    public void setVersion(int version) {
        try {
            this.connection.open().setVersion(version);
        } finally {
            this.connection.release();
        }
    }

    /**
     * Like the other single-call methods, it takes a reference for just one call. The finally
     * releases it even when the call throws, so the count stays balanced.
     */
    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        try {
            return this.connection.open().update(table, values, whereClause, whereArgs);
        } finally {
            this.connection.release();
        }
    }

    /**
     * The reference stays held until endTransaction releases it, so each begin needs exactly one
     * end.
     */
    public void beginTransaction() {
        this.connection.open().beginTransaction();
    }

    /**
     * While a save thread runs, the field is left as it is. The running thread never reads it, and
     * scheduleSave() refuses new saves until the thread ends.
     */
    public final void cancelPendingSave() {
        if (!this.saving) {
            this.pendingSave = null;
        }
    }

    public void close() {
        boolean wasClosed;
        // The flag is read and set under the lock, so only the first of repeated or concurrent
        // close() calls releases the cache's own reference.
        this.lock.lock();
        try {
            wasClosed = this.closed;
            this.closed = true;
        } finally {
            this.lock.unlock();
        }
        if (!wasClosed) {
            this.connection.release();
        }
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        try {
            return this.connection.open().delete(table, whereClause, whereArgs);
        } finally {
            this.connection.release();
        }
    }

    public final void writeBackup(File db, File bkDb) {
        // Copies only while the database is closed. An open handle means some caller still holds a
        // reference, so no copy is made.
        if (this.connection.peek() != null) {
            return;
        }
        try {
            // The copy goes to backupPath plus .tmp and replaces the old backup only after it
            // succeeds, so a failed copy leaves the previous backup in place.
            File tmpDest = new File(Uri.parse(this.paths.backupPath + ".tmp").getPath());
            if (!FileCopier.copy(db, tmpDest)) {
                tmpDest.delete();
                return;
            }
            bkDb.delete();
            tmpDest.renameTo(bkDb);
        } catch (Throwable unused) {
        }
    }

    public void endTransaction() {
        try {
            // peek() is used here because the reference released below is the one
            // beginTransaction took.
            this.connection.peek().endTransaction();
        } finally {
            this.connection.release();
        }
    }

    public void execSql(String sql) throws SQLException {
        try {
            this.connection.open().execSQL(sql);
        } finally {
            this.connection.release();
        }
    }

    public void execSql(String sql, Object[] bindArgs) throws SQLException {
        try {
            this.connection.open().execSQL(sql, bindArgs);
        } finally {
            this.connection.release();
        }
    }

    public String getPath() {
        return this.paths.filePath;
    }

    public int getVersion() {
        try {
            return this.connection.open().getVersion();
        } finally {
            this.connection.release();
        }
    }

    /**
     * Takes its own reference: during a transaction the count is 3 while this call runs (1 for the
     * cache, 1 for beginTransaction, 1 here).
     */
    public boolean inTransaction() {
        try {
            return this.connection.open().inTransaction();
        } finally {
            this.connection.release();
        }
    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        try {
            return this.connection.open().insert(table, nullColumnHack, values);
        } finally {
            this.connection.release();
        }
    }

    public long insertOrThrow(String table, String nullColumnHack, ContentValues values) throws SQLException {
        try {
            return this.connection.open().insertOrThrow(table, nullColumnHack, values);
        } finally {
            this.connection.release();
        }
    }

    public long insertWithOnConflict(String table, String nullColumnHack, ContentValues values, int conflictAlgorithm) {
        try {
            return this.connection.open().insertWithOnConflict(table, nullColumnHack, values, conflictAlgorithm);
        } finally {
            this.connection.release();
        }
    }

    /**
     * The cursor is handed the holder along with the raw result. The reference taken for rawQuery
     * is released before the caller reads the cursor.
     */
    public Cursor query(String sql, String[] selectionArgs) {
        try {
            Cursor res = this.connection.open().rawQuery(sql, selectionArgs);
            return new ManagedCursor(this.connection, res);
        } finally {
            this.connection.release();
        }
    }
}
