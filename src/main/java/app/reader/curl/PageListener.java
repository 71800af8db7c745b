package app.reader.curl;

import app.image.render.ContentSource;

/**
 * Listener of the reading view's pages (ReaderView.setPageListener): the selection state of the
 * pages and the page shown changed.
 */
public interface PageListener {
    default void onPageSelectionChanged(ReadingPageView page, int flags, int old) {
    }

    default void onPageAnchorChanged(ReadingPageView page, ContentSource old, ContentSource anchor) {
    }
}
