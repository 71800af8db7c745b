package app.bookshelf;

import com.evlerio.core.app.AppWrapper;
import com.mellador.globalreader.AppHost;

import app.bookshelf.model.BookshelfManager;

/** The shelf and the environment of this test's app, not of an earlier test's app. */
final class NewShelf {
    private NewShelf() {
    }

    /**
     * The app's background start may already have made this app's shelf; a second one on the same
     * database would race it, so only a shelf over another app's files is dropped.
     */
    static BookshelfManager get() {
        synchronized (BookshelfManager.class) {
            BookshelfManager shelf = BookshelfManager.instance;
            if (shelf != null && !shelf.getStore().bookDirectory.getParentFile().equals(AppWrapper.get().getFilesDir())) {
                BookshelfManager.instance = null;
            }
        }
        return BookshelfManager.getInstance();
    }

    /** Before the app is launched: this test's app environment (AppHost makes it), then this app's shelf. */
    static BookshelfManager forLaunch() {
        AppHost.startEnvironment();
        return get();
    }
}
