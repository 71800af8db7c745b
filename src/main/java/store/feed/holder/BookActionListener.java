/*
 * Callback a feed row uses to fetch a book's tracking data and report actions on it.
 */
package store.feed.holder;

import app.core.scope.PageTrackNode;

import com.evlerio.reader.ui.store.data.cms.BookItem;

public interface BookActionListener {

    PageTrackNode getBookInfo(BookItem book, int position);

    void onBookAction(BookItem book, int position);
}
