/*
 * Shows the current book's name and a download button, taking the book from the reading page
 * feature that the host context provides. Tapping the button starts a download unless one is
 * already running. While the view is attached to a window it listens for bookshelf state changes
 * and refreshes the button label only for its own book.
 */
package app.reader.curl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.context.weak.FeatureContextWrapper;
import app.util2.OptionalValue;
import app.bookshelf.model.BookshelfManager;
import app.bookshelf.model.LocalBook;
import app.bookshelf.model.ReadingBook;
import com.evlerio.reader.domain.bookshelf.LocalBookshelf;
import com.evlerio.readerbase.R;

public class DownloadFullBookView extends FrameLayout implements LocalBookshelf.BookStateListener {

    public final LocalBook readingBook;
    public final TextView nameView;
    public final TextView downloadView;
    public final View rootView;

    public DownloadFullBookView(Context context) {
        super(context);
        // The book is cast to LocalBook, so the reading page must hold a local book; the host
        // context must also provide the ReadingPageView feature.
        this.readingBook = (LocalBook) FeatureContextWrapper.findHostContext(getContext()).getFeature(ReadingPageView.class).getReadingBook();
        // The layout is inflated without attaching it, then added below with match-parent layout
        // params so it fills this frame.
        this.rootView = LayoutInflater.from(getContext()).inflate(R.layout.reading__download_full_book_view, this, false);

        this.nameView = rootView.findViewById(R.id.reading__download_full_book_view__name);
        this.downloadView = rootView.findViewById(R.id.reading__download_full_book_view__download);

        nameView.setText(readingBook.getBookName());
        addView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        downloadView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // This guard keeps repeated taps from starting a second download of the same book.
                if (!readingBook.isDownloading()) {
                    readingBook.startDownload(new OptionalValue<Boolean>(false));
                }
            }
        });
    }

    /**
     * While a download runs, the label shows the formatted progress; otherwise it shows the
     * download prompt. The constructor does not call this, so the label is first set by
     * setTextColor or a state change.
     */
    public final void updateDownloadText() {
        if (readingBook.isDownloading()) {
            downloadView.setText(String.format(getResources().getString(R.string.reading__shared__downloading), readingBook.getDownloadProgress())) ;
        } else {
            downloadView.setText(getResources().getString(R.string.reading__shared__download_full_book));
        }
    }

    public void setTextColor(int textColor) {
        nameView.setTextColor(textColor);
        updateDownloadText();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with removal on detach, so the listener is held only while the
        // view is in a window.
        BookshelfManager.get().addBookStateListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        BookshelfManager.get().removeBookStateListener(this);
    }

    @Override
    public void onBookStateChanged(ReadingBook readingBook) {
        // Books are compared by reference, and changes to any other book are ignored.
        if (this.readingBook != readingBook) {
            return;
        }
        updateDownloadText();
    }
}
