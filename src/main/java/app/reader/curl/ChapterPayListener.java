/*
 * Relays each pay result to the reader page, wrapped with this object as both owner and listener,
 * to run once the page is active.
 */
package app.reader.curl;

import app.bookshelf.model.PayListener;

public class ChapterPayListener implements PayListener {

    public final ReaderPageBase readerPage;

    public ChapterPayListener(ReaderPageBase page) {
        readerPage = page;
    }

    @Override
    public void onPayResult(String text, PayInfo info) {
        readerPage.runAfterActive(new AfterActiveRunnable(this, text, this, info));
    }
}
