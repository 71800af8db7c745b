/*
 * Idle condition that, when checked, builds a RepairCertView from the reader page's context, panel
 * host and book plus the pay text, listener and info, pushes it as a floating page, and always
 * returns false.
 */
package app.reader.curl;

import app.util2.IdleCondition;

public class PushPageCheck implements IdleCondition {

    public final AfterActiveRunnable afterActive;

    public PushPageCheck(AfterActiveRunnable afterActive) {
        this.afterActive = afterActive;
    }

    @Override
    public boolean shouldRepeat() {
        RepairCertView view = new RepairCertView(
                afterActive.owner.readerPage.getContext(), afterActive.owner.readerPage.panelHost,
                afterActive.owner.readerPage.book, afterActive.text, afterActive.listener,
                afterActive.info);
        afterActive.owner.readerPage.callbacks.getReaderFeature().pushFloatingPage(view);
        return false;
    }
}
