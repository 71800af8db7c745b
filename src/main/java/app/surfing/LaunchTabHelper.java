/*
 * Chooses which tab opens at launch. A launch URI with the authority "bookshelf" or "store"
 * selects that tab; otherwise the choice falls back to whether a usable reading book exists.
 */
package app.surfing;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.bookshelf.model.BookshelfManager;
import app.bookshelf.model.ReadingBook;

public class LaunchTabHelper {

    /**
     * Tab 0 is the bookshelf and tab 1 the store. Tab 0 is chosen only when the first reading book
     * exists and is available.
     */
    public static int defaultTabIndex() {
        ReadingBook[] readingBooks = BookshelfManager.getInstance().getReadingBooks();
        if (readingBooks.length != 0 && readingBooks[0].isValid()) {
            return 0;
        }

        return 1;
    }

    public static int resolveTabIndex(@Nullable Activity launchActivity) {
        if (launchActivity == null) return defaultTabIndex();

        // Any exception while reading the intent falls back to the default tab, and so does an
        // authority other than the two known ones. For example, "store" gives 1, while "other"
        // gives the default.
        try {
            Intent launchIntent = launchActivity.getIntent();
            if (launchIntent == null || launchIntent.getData() == null)
                return defaultTabIndex();

            Uri uri = launchIntent.getData();
            if (TextUtils.equals(uri.getAuthority(), "bookshelf")) {
                return 0;
            }

            if (TextUtils.equals(uri.getAuthority(), "store")) {
                return 1;
            }
        } catch (Throwable ignored) {
        }

        return defaultTabIndex();
    }
}
