/*
 * Builds reading pages on top of ShelfController from nothing, from a Uri or from a bookshelf
 * entry. createForBookUuid looks the book up on the shelf first and returns null when it can't
 * build a page.
 */
package app.launch;

import android.net.Uri;
import android.text.TextUtils;

import com.evlerio.reader.DkReaderEnv;

import app.bookshelf.model.BookshelfManager;
import app.bookshelf.model.ReadingBook;
import app.context.weak.FeatureHost;
import app.context.weak.HostActivity;

public class ReadingPage extends ShelfController {
  public static ReadingPage create(final HostActivity context) {
    return new ReadingPage(context);
  }

  public static ReadingPage createWithUri(final HostActivity hostContext, Uri uri) {
    return new ReadingPage(hostContext, uri);
  }

  public static ReadingPage createWithEntry(final HostActivity context, ReadingBook entry) {
    return new ReadingPage(context, entry);
  }

  public static ReadingPage createForBookUuid(final HostActivity context, String bookUuid) {
    // With web access disabled, an empty uuid gives no page at all.
    if (!DkReaderEnv.get().isWebAccessEnabled() && TextUtils.isEmpty(bookUuid)) {
      return null;
    }

    ReadingBook entry;
    // An empty uuid means the last-read book on the shelf.
    if (TextUtils.isEmpty(bookUuid)) {
      BookshelfManager shelf = BookshelfManager.getInstance();
      entry = shelf.findBook(shelf.getLastReadBookId());
    }
    else {
      entry = BookshelfManager.getInstance().findBookByUuid(bookUuid);
    }

    // Callers must handle null when no shelf entry matches.
    if (entry == null) {
      return null;
    }

    return createWithEntry(context, entry);
  }

  public ReadingPage(FeatureHost hostContext) {
    super(hostContext);
  }

  public ReadingPage(final HostActivity hostContext, ReadingBook entry) {
    super(hostContext, entry);
  }

  public ReadingPage(FeatureHost hostContext, Uri uri) {
    super(hostContext, uri);
  }
}
