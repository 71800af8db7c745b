package app.launch;

import android.text.TextUtils;

import com.mellador.global.R;

import app.bookshelf.model.ReadingBook;
import app.core.scope.PageTrackNode;
import app.ui.widget.MessageToast;

/**
 * Opens the imported book, tagged "intent" when no page tag was given.
 */
public class BookOpenTask implements Runnable{

    public final BookFileLoader loader;
    public final ReadingBook bk;

    public BookOpenTask(BookFileLoader loader, ReadingBook bk) {
        this.loader = loader;
        this.bk = bk;
    }

    @Override
    public void run() {
        try {
            if (bk != null) {
                loader.controller.openBook(bk, new PageTrackNode(TextUtils.isEmpty(loader.pageTag) ? "intent" : loader.pageTag));
                loader.opened = true;
            }
        } catch (Throwable e) {
        } finally {
            // A toast is shown when the book is null or opening threw. The dialog is dismissed in
            // every case.
            if (!loader.opened) {
                MessageToast.makeText(loader.controller.getContext(), (int) R.string.bookshelf__shared__file_not_exist, 0).show();
            }
            if (loader.temp.isShowing()) {
                loader.temp.dismiss();
            }
        }
    }
}
