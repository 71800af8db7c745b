/*
 * Copies a book shared through a content URI into the local book directory, imports it into the
 * bookshelf and hands the result to BookOpenTask on the main thread. Any failure is logged and the
 * waiting dialog is dismissed. On success the dialog stays open for BookOpenTask to close.
 */
package app.launch;

import android.net.Uri;
import android.util.Log;

import com.evlerio.reader.DkReaderEnv;

import app.io.FileCopier;
import app.util2.UiThreads;
import app.bookshelf.model.BookshelfManager;
import app.bookshelf.model.ReadingBook;
import app.ui.widget.WaitingDialog;

import java.io.File;
import java.io.IOException;

public class BookFileLoader implements Runnable {
    public final ShelfController controller;
    public final Uri uri;
    public final WaitingDialog waitingDialog;
    public final String pageTag;
    /**
     * Set by BookOpenTask once the book is open; while it stays false, BookOpenTask shows the
     * not-found toast.
     */
    public   boolean opened;

    public BookFileLoader(ShelfController controller, Uri uri, String tag, WaitingDialog dialog) {
        this.controller = controller;
        this.uri = uri;
        waitingDialog = dialog;
        pageTag = tag;
        opened = false;
    }

    @Override
    public void run() {
        try {
            // Only the final name of the URI's last path segment is kept. The canonical check
            // below rejects names that resolve outside the book directory: '..' makes the file's
            // canonical parent the directory above it.
            File bookPath = new File(DkReaderEnv.get().getLocalBookDirectory(),
                    new File(uri.getLastPathSegment()).getName());
            File bookDir = bookPath.getParentFile();
            if (bookDir == null || !bookDir.getCanonicalFile().equals(bookPath.getCanonicalFile().getParentFile())) {
                throw new IOException("invalid book file name");
            }
            // The input stream comes from the content resolver, so the source can be any readable
            // content URI.
            if (!FileCopier.copy(controller.getContext().getContentResolver()
                    .openInputStream(uri),
                    bookPath)) {
                // A failed copy may leave a partial file, which is removed.
                bookPath.delete();
                throw new IOException("book file not copied");
            }
            final ReadingBook readingBook = BookshelfManager.get().importBook(bookPath);
            UiThreads.runOnMain(new BookOpenTask(this,readingBook));
        } catch (Throwable e) {
            Log.e("BookFileLoader", "failed to load shared book", e);
            if (waitingDialog.isShowing()) {
                waitingDialog.dismiss();
            }
        }
    }
}
