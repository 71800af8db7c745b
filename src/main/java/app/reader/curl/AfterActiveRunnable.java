/*
 * Defers a chapter pay result: run() queues an idle callback whose PushPageCheck reads this
 * object's owner, text, listener and info to open the follow-up page.
 */
package app.reader.curl;

import app.bookshelf.model.PayListener;
import app.util2.ThreadUtils;

public class AfterActiveRunnable implements Runnable {

    public final ChapterPayListener owner;
    public final String text;
    public final PayListener listener;
    public final PayListener.PayInfo info;

    public AfterActiveRunnable(ChapterPayListener owner, String text, PayListener listener, PayListener.PayInfo info) {
        this.owner = owner;
        this.text = text;
        this.listener = listener;
        this.info = info;
    }

    @Override
    public void run() {
        ThreadUtils.addIdleCallback(new PushPageCheck(this));
    }
}
