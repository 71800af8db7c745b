/*
 * Opens an imported book on the main thread and tags the page track with the loader's page tag, or
 * "intent" when the tag is empty. Whatever happens, it shows a not-found toast unless opening
 * succeeded, and it closes the loader's waiting dialog.
 */
package app.launch;

import android.text.TextUtils;
import android.widget.Toast;

import com.mellador.global.R;

import app.bookshelf.model.ReadingBook;
import app.core.scope.PageTrackNode;
import app.ui.widget.MessageToast;

public class BookOpenTask implements Runnable{

    public final BookFileLoader loader;
    public final ReadingBook book;

    public BookOpenTask(BookFileLoader loader, ReadingBook book) {
        this.loader = loader;
        this.book = book;
    }

    @Override
    public void run() {
        try {
            if (book != null) {
                loader.controller.openBook(book, new PageTrackNode(TextUtils.isEmpty(loader.pageTag) ? "intent" : loader.pageTag));
                loader.opened = true;
            }
        } catch (Throwable e) {
        } finally {
            // A null book or an exception from openBook both leave opened false, so the toast
            // appears.
            if (!loader.opened) {
                MessageToast.makeText(loader.controller.getContext(), R.string.bookshelf__shared__file_not_exist, Toast.LENGTH_SHORT).show();
            }
            if (loader.waitingDialog.isShowing()) {
                loader.waitingDialog.dismiss();
            }
        }
    }
}
