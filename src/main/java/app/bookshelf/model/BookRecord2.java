package app.bookshelf.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.evlerio.reader.domain.provider.BookshelfHelper;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Consumer;

/**
 * The shelf store: the bookshelf database, one lock per book, and the folder of the books' files.
 */
public class BookRecord2 {
    public final BookshelfHelper helper;
    public final File bookDirectory;
    public final HashMap<String, ReentrantLock> locks = new HashMap<>();
    /**
     * Told when a book is touched (the shelf tells its listeners).
     */
    public Consumer<ReadingBook> touchListener = null;
    /**
     * Runs the books' queued download tasks, one at a time.
     */
    public final ExecutorService downloads = Executors.newSingleThreadExecutor();

    public BookRecord2(Context context, String databaseName, File bookDirectory) {
        this.helper = new BookshelfHelper(context, databaseName);
        this.bookDirectory = bookDirectory;
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    public File getBookDirectory() {
        bookDirectory.mkdirs();
        return bookDirectory;
    }

    public void lockBook(String bookId) {
        ReentrantLock lock;
        synchronized (locks) {
            lock = locks.get(bookId);
            if (lock == null) {
                lock = new ReentrantLock();
                locks.put(bookId, lock);
            }
        }
        lock.lock();
    }

    public void unlockBook(String bookId) {
        ReentrantLock lock;
        synchronized (locks) {
            lock = locks.get(bookId);
        }
        if (lock != null && lock.isHeldByCurrentThread()) {
            lock.unlock();
        }
    }

    /**
     * Whether the current thread holds the book's lock.
     */
    public boolean isLocked(String bookId) {
        ReentrantLock lock;
        synchronized (locks) {
            lock = locks.get(bookId);
        }
        return lock != null && lock.isHeldByCurrentThread();
    }

    /**
     * Saves the book and tells the callback it is ready.
     */
    public void syncBook(ReadingBook book, BookCallback callback) {
        book.flush();
        if (callback != null) {
            callback.onBookReady(book);
        }
    }

    /**
     * Saves the changed book, starts its queued downloads and tells the shelf's listeners. The
     * time is not kept: the books table has no column for it and nothing reads one.
     */
    public void touchBook(ReadingBook book, long time) {
        book.flush();
        RunnableFuture<?> task;
        while ((task = book.pollPendingTask()) != null) {
            downloads.execute(task);
        }
        if (touchListener != null) {
            touchListener.accept(book);
        }
    }
}
