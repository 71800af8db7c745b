package app.core.reader.domain.download;

import android.content.Context;
import android.widget.TextView;

import com.evlerio.readerbase.R;

import app.bookshelf.model.ReadingBook;
import app.bookshelf.model.SerialBook;
import app.ui.widget.MessageToast;
import app.util2.OptionalValue;
import app.util3.network.DownloadPolicy;

/**
 * The fiction detail page's download button: what it shows for a book, and starting the download
 * of all of a serial book's chapters.
 */
public final class DownloadHelper {
    private DownloadHelper() {
    }

    public static boolean isDownloaded(SerialBook book) {
        return book != null && book.isAllChaptersDownloaded();
    }

    /**
     * Shows "Downloaded", the progress in percent while a download runs, or "Download".
     */
    public static void bindButton(Context context, ReadingBook book, TextView button, boolean enabled) {
        if (button == null) {
            return;
        }
        if (book instanceof SerialBook && isDownloaded((SerialBook) book)) {
            button.setText(R.string.general__shared__downloaded);
            button.setEnabled(enabled);
        } else if (book != null && book.downloadProgress > 0 && book.downloadProgress < 10000) {
            button.setText(context.getString(R.string.bookshelf__general_shared__downloading) + " " + book.downloadProgress / 100 + "%");
            button.setEnabled(enabled);
        } else {
            button.setText(R.string.general__shared__download);
            button.setEnabled(true);
        }
    }

    public static void showMessage(Context context, int resId) {
        MessageToast.makeText(context, resId).show();
    }

    /**
     * Only a downloadable book starts, and only with a network; without one the user is told.
     */
    public static boolean canStartDownload(Context context, ReadingBook book) {
        if (book == null || !book.isDownloadable()) {
            return false;
        }
        if (!DownloadPolicy.get().isConnected()) {
            showMessage(context, R.string.general__shared__network_error);
            return false;
        }
        return true;
    }

    /**
     * Queues the download of all chapters.
     */
    public static void startDownload(Context context, ReadingBook book, TextView button) {
        if (!(book instanceof SerialBook)) {
            return;
        }
        ((SerialBook) book).startDownload(new OptionalValue<>(false));
        bindButton(context, book, button, false);
    }
}
