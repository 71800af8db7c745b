package app.bookshelf;

import android.app.Application;

import com.evlerio.core.app.AppWrapper;
import com.evlerio.reader.DkEnv;

import org.robolectric.RuntimeEnvironment;

import app.bookshelf.model.BookshelfManager;
import app.launch.WonderAppConfig;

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

    /**
     * Before the app is launched: the environment made for an earlier test's application is made
     * again for this one, as the start of a new process makes it; then this app's shelf.
     */
    static BookshelfManager forLaunch() {
        get();
        Application app = RuntimeEnvironment.getApplication();
        if (DkEnv.get().getApplication() != app) {
            DkEnv.appReady = false;
            DkEnv.instance = null;
            WonderAppConfig.createInstance(app);
        }
        return get();
    }
}
