/*
 * Offers to add the open book to the bookshelf as one step of a QuitTaskQueue. canRun admits the
 * step only when a book is open, can be added, is not already on the shelf, and the reading menu
 * is hidden. execute shows a dialog whose outcome is wired back to the queue. A yes or no answer
 * goes through handleShelfResult, which advances the queue. A dismissal cancels the sequence
 * through onFinish.
 */
package app.quit;

import android.view.View;

import com.evlerio.reader.domain.statistics.dailystats.StatFloatCardExposureEvent;
import com.evlerio.readerbase.R;

import app.util.CancelableRunnable;
import f.d.a.dialog.CenterDialog;
import app.bookshelf.model.BookshelfManager;
import app.bookshelf.model.ReadingBook;
import app.bookshelf.model.SerialBook;
import app.analytics.stat.StatReporter;
import app.core.scope.PageTrackNode;
import app.core.scope.StatTracker;
import app.reader.curl.ReadingPageView;
import app.context.weak.FeatureContextWrapper;
import app.util2.UiThreads;
import app.util2.ValueCallback2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class AddShelfTask implements QuitTask {
  public final FeatureContextWrapper context;
  public final ReadingPageView readingFeature;
  public final QuitTaskQueue quitBookJob;
  public final PageTrackNode trackNode;
  public AddShelfTask(
          FeatureContextWrapper context,
          ReadingPageView readingFeature,
          QuitTaskQueue quitBookJob,
          PageTrackNode trackNode
  ) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(readingFeature, "readingFeature");
    Intrinsics.checkNotNullParameter(quitBookJob, "quitBookJob");
    Intrinsics.checkNotNullParameter(trackNode, "trackNode");
    this.context = context;
    this.readingFeature = readingFeature;
    this.quitBookJob = quitBookJob;
    this.trackNode = trackNode;
  }

  @Override
  public boolean canRun() {
    ReadingBook readingBook = readingFeature.getReadingBook();
    if (readingBook == null) {
        return false;
    }
    // A book already on the shelf by id, or one marked as not addable, skips this step; so does a
    // visible reading menu.
    boolean canAddShelf = readingBook.isAddableToShelf() &&
            !BookshelfManager.getInstance().containsBook(readingBook.getBookId());
    if (!canAddShelf || readingFeature.isMenuVisible()) {
        return false;
    }
    return true;
  }

  @Override
  public void execute() {
    // This runnable links the dialog to the queue: run advances to the next quit task, while
    // cancel stops the sequence through the queue's onJobDone.cancel().
    showAddShelfDialog(
            new CancelableRunnable() {
              @Override
              public void cancel() {
                quitBookJob.cancel();
              }

              @Override
              public void run() {
                quitBookJob.runNext();
              }
            }
    );
  }

  public final void showAddShelfDialog(CancelableRunnable onFinish) {
    ReadingBook readingBook = readingFeature.getReadingBook();
    // The book is read again here rather than reused from canRun; if it is now null, the sequence
    // is cancelled instead of advanced.
    if (readingBook == null) {
        onFinish.cancel();
        return;
    }
    CenterDialog dialog = new CenterDialog(context);
    dialog.setBackCancelable(false);
    dialog.setTitleRes(R.string.reading__shared__add_to_bookshelf, true);
    dialog.setDescRes(R.string.reading__shared__add_to_bookshelf_message);
    dialog.setCancelTextRes(R.string.reading__shared__add_to_bookshelf_no);
    dialog.setOkTextRes(R.string.reading__shared__add_to_bookshelf_ok);
    dialog.setTouchOutsideCancelable(true);
    // Exposure is reported while the dialog is being set up, before the user answers.
    StatReporter.getInstance().sendEvent(new StatFloatCardExposureEvent(this.trackNode.getPageName(),"float_card_reader_add_library"));

    // Both buttons feed into doNext, so yes and no share one completion path; only the dismiss
    // listener goes to cancel.
    ValueCallback2<Boolean> doNext = (v) -> handleShelfResult(onFinish, readingBook, v);
    dialog.setOkListener((v) -> onAddClick(this, doNext, v));
    dialog.setCancelListener((v) -> onNoClick(this, doNext, v));
    // A dismissal calls onFinish.cancel() directly and skips handleShelfResult, so no stat params
    // are set.
    dialog.setDismissListener((v) -> onCancelClick(onFinish, v));
    dialog.adjustButtonLayout();
  }

  private static final void handleShelfResult(
          CancelableRunnable onFinish,
          ReadingBook readingBook,
          boolean added
  ) {
    Intrinsics.checkNotNullParameter(onFinish, "$onFinish");
    // runOnMain keeps the queue's runNext, and any dialog the next task shows, on the main thread.
    UiThreads.runOnMain(onFinish);
    if (added) {
        SerialBook serialBook = null;
        if (readingBook instanceof SerialBook) {
            serialBook = (SerialBook) readingBook;
        }
        // Only a SerialBook supplies stat params with the exit_reader source; for other book types
        // null is passed.
        Map commonParams = serialBook != null ?
                serialBook.getStatParams("exit_reader", "", null) : null;
        StatTracker.getInstance().setCommonParams(commonParams);
    }
  }


  private static final void onAddClick(
          AddShelfTask task,
          ValueCallback2<Boolean> doNext,
          View view
  ) {
    Intrinsics.checkNotNullParameter(doNext, "$doNext");
    task.trackNode.click("add_library_yes");
    task.readingFeature.setMenuVisible(false);
    // addToBookshelf reports through doNext whether the add succeeded, and doNext then advances
    // the queue.
    task.readingFeature.addToBookshelf(doNext);
  }

  private static final void onNoClick(
          AddShelfTask task,
          ValueCallback2<Boolean> doNext,
          CenterDialog dismissedDialog
  ) {
    Intrinsics.checkNotNullParameter(doNext, "$doNext");
    task.trackNode.click("add_library_no");
    // Declining takes the same path as a failed add: the queue advances and no stat params are
    // set.
    doNext.onValue(false);
  }

  private static final void onCancelClick(CancelableRunnable onFinish, CenterDialog dialog) {
    Intrinsics.checkNotNullParameter(onFinish, "$onFinish");
    onFinish.cancel();
  }
}
