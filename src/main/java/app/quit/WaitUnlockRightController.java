/*
 * A quit-time queue task that offers a wait-to-unlock right in a dialog. canRun decides whether
 * the task applies, and execute shows the dialog. The close button hands control to the next task
 * in the queue. The use button binds the right to the current book, disables page turning and
 * cancels the rest of the queue. If there is no book at the moment of that click, it falls back to
 * running the next task instead.
 */
package app.quit;

import android.view.View;

import com.evlerio.reader.DkEnv;
import com.evlerio.readerbase.R;

import app.context.weak.FeatureContextWrapper;
import app.core.view.BackDismissView;
import account.UserSettings;
import app.bookshelf.model.FictionDetailInfo;
import app.bookshelf.model.ReadingBook;
import app.bookshelf.model.SerialBook;
import app.core.scope.PageTrackNode;
import app.core.scope.StatTracker;
import app.reader.curl.ReadingPageView;

import kotlin.jvm.internal.Intrinsics;

public final class WaitUnlockRightController implements QuitTask {
    public final QuitTaskQueue quitBookJob;
    public final ReadingPageView readingFeature;
    public final FeatureContextWrapper context;

    public WaitUnlockRightController(FeatureContextWrapper context, ReadingPageView readingFeature,
                                     QuitTaskQueue quitBookJob, PageTrackNode trackNode) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(readingFeature, "readingFeature");
        Intrinsics.checkNotNullParameter(quitBookJob, "quitBookJob");
        Intrinsics.checkNotNullParameter(trackNode, "trackNode");
        this.context = context;
        this.readingFeature = readingFeature;
        this.quitBookJob = quitBookJob;
    }

    @Override
    public boolean canRun() {
        // Each check returns false at the first failure: the selection must be active, a book must
        // be present, the page must not already support wait-to-unlock, and the environment must
        // hold the right.
        if (!readingFeature.isSelectionActive()) {
            return false;
        }
        if (readingFeature.getReadingBook() == null) {
            return false;
        }
        if (readingFeature.supportWaitToUnlock()) {
            return false;
        }
        if (!DkEnv.get().hasWaitToUnlockRight()) {
            return false;
        }
        ReadingBook book = readingFeature.getReadingBook();
        // Only a SerialBook carries serial info; any other book type, or a missing info or wait
        // value, makes the task not apply.
        SerialBook serialBook = (book instanceof SerialBook) ? ((SerialBook) book) : null;
        FictionDetailInfo serialInfo = serialBook != null ? serialBook.getSerialInfo() : null;
        if (serialInfo == null) {
            return false;
        }
        Long waitToUnlock = serialInfo.waitInMinutes;
        if (waitToUnlock == null) {
            return false;
        }
        // For example, waitInMinutes of 30 with a first top-up time of 0 passes to the free-type
        // check, while any positive top-up time or a wait of 0 gives false.
        boolean canRun = waitToUnlock > 0 && UserSettings.getInstance().getFirstTopupTime() <= 0;
        // The serial info is read again for the free type check
        FictionDetailInfo rightInfo = canRun ? serialBook.getSerialInfo() : null;
        canRun = canRun && rightInfo != null && rightInfo.waitFreeType == 1;
        return canRun;
    }

    public static final void onCloseClick(BackDismissView dialogBox, WaitUnlockRightController controller, View view) {
        dialogBox.dismiss();
        controller.quitBookJob.runNext();
    }

    /**
     * The dialog is dismissed first; with no current book the queue simply continues, so the quit
     * flow is not left waiting.
     */
    public static final void onUseClick(BackDismissView dialogBox, WaitUnlockRightController controller, View view) {
        dialogBox.dismiss();
        ReadingBook readingBook = controller.readingFeature.getReadingBook();
        if (readingBook == null) {
            controller.quitBookJob.runNext();
            return;
        }
        StatTracker.getInstance().recordPageView("wait_for_free_float_card_click");
        DkEnv.get().bindWaitToUnlockRightBook(readingBook.getBookId());
        controller.readingFeature.setPageTurnEnabled(false);
        // cancel rather than runNext, so no further quit tasks run once the right is bound.
        controller.quitBookJob.cancel();
    }

    @Override
    public void execute() {
        BackDismissView dialogBox = new BackDismissView(context);
        dialogBox.setContentLayout(R.layout.reading__wait_to_unlock_right_dialog);
        // Back and swipe are disabled, so the dialog closes only through the two buttons, each of
        // which either advances or cancels the queue.
        dialogBox.setBackCloseAllowed(false);
        dialogBox.setSwipeAllowed(false);
        dialogBox.setEnterAnimation(R.anim.dkcommon__push_center_in);
        dialogBox.setExitAnimation(R.anim.dkcommon__push_center_out);
        View useBtn = dialogBox.findViewById(R.id.reading__wait_to_unlock_right_dialog_use);
        useBtn.setOnClickListener(view -> onUseClick(dialogBox, this, view));
        View closeBtn = dialogBox.findViewById(R.id.reading__wait_to_unlock_right_dialog_close);
        closeBtn.setOnClickListener(view -> onCloseClick(dialogBox, this, view));

        StatTracker.getInstance().recordPageView("wait_for_free_float_card_exposure");
        dialogBox.show();
    }
}
