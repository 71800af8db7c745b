package app.core.reader.domain.download;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.evlerio.reader.domain.bookshelf.LocalBookshelf;

import app.bookshelf.model.ReadingBook;

/**
 * Keeps the detail page's download button in step with one fiction's shelf book while the page
 * listens to the shelf.
 */
public class DownloadController implements LocalBookshelf.BookStateListener {
    public final Context context;
    public final String fictionId;
    public final TextView button;

    public DownloadController(Context context, String fictionId, TextView button) {
        this.context = context;
        this.fictionId = fictionId;
        this.button = button;
    }

    @Override
    public void onBookStateChanged(ReadingBook book) {
        if (book != null && TextUtils.equals(book.getFictionId(), fictionId)) {
            DownloadHelper.bindButton(context, book, button, false);
        }
    }
}
