package app.bookshelf.model;

import app.common.reader.domain.download.DownloadNotificationHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * What the download center knows of the books' downloads: which run, with what progress, and how
 * each ended; the download notifications show it.
 */
public class DownloadRecord {
    public enum State {
        RUNNING, PENDING, COMPLETE, PARTIAL, FAILED
    }

    public static final DownloadRecord INSTANCE = new DownloadRecord();
    public final Map<String, State> states = new HashMap<>();

    public static DownloadRecord get() {
        return INSTANCE;
    }

    public synchronized State getState(String bookId) {
        return states.get(bookId);
    }

    private static DownloadNotificationHelper notifications() {
        return DownloadNotificationHelper.getInstance();
    }

    /**
     * The book downloads; its progress (0 to 10000) shows in the running notification.
     */
    public synchronized void updateRecord(ReadingBook book) {
        State state = states.get(book.getBookId());
        if (state == null || state == State.PENDING) {
            states.put(book.getBookId(), State.RUNNING);
        }
        if (states.get(book.getBookId()) == State.RUNNING && notifications() != null) {
            notifications().showRunning(book.getTitle(), book.downloadProgress);
        }
    }

    /**
     * The book waits (for an ad to be watched) before it goes on.
     */
    public synchronized void markPending(ReadingBook book) {
        states.put(book.getBookId(), State.PENDING);
    }

    /**
     * The book's download stopped running; the running notification goes when no other runs.
     */
    public synchronized void markDownloading(String bookId) {
        for (Map.Entry<String, State> entry : states.entrySet()) {
            if (entry.getValue() == State.RUNNING && !entry.getKey().equals(bookId)) {
                return;
            }
        }
        if (notifications() != null) {
            notifications().dismissRunning();
        }
    }

    public synchronized void markComplete(ReadingBook book) {
        states.put(book.getBookId(), State.COMPLETE);
        if (notifications() != null) {
            notifications().showSuccess(book.getTitle(), "100%");
        }
    }

    public synchronized void markPartial(ReadingBook book) {
        states.put(book.getBookId(), State.PARTIAL);
        if (notifications() != null) {
            notifications().showFailure(book.getTitle(), (book.downloadProgress / 100) + "%");
        }
    }

    /**
     * A download that ended without a result (complete or partial) failed.
     */
    public synchronized void markFailed(String bookId) {
        State state = states.get(bookId);
        if (state == State.RUNNING || state == State.PENDING) {
            states.put(bookId, State.FAILED);
            if (notifications() != null) {
                ReadingBook book = BookshelfManager.getInstance().findBook(bookId);
                notifications().showFailure(book != null ? book.getTitle() : bookId, "");
            }
        }
    }
}
