/*
 * Bottom sheet that offers recommended books when the reader quits, in a limited-free or an
 * ad-free layout chosen by isClosedFree. Each of its three exits (a book click, the limited-free
 * countdown ending, the close button) dismisses the dialog and then runs the optional
 * onOkCallback. A book click then passes the book on, and a close records a click. Back is
 * disabled while swiping is allowed. Exposure is reported once when the dialog is built and again
 * from onShow.
 */
package app.reader.curl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.evlerio.reader.domain.statistics.dailystats.StatFloatCardExposureEvent;
import com.evlerio.reader.statistic.event.StatEvent;
import com.evlerio.reader.ui.reading.ReadingMenuThemeHelper;
import com.evlerio.reader.ui.store.fiction.data.FictionItem;
import com.evlerio.reader.ui.store.view.countdownview.CountdownView;
import com.evlerio.readerbase.R;

import app.analytics.stat.StatReporter;
import app.core.scope.PageTrackNode;
import app.core.view.BackDismissView;
import app.quit.RecommendViewHolder;
import app.util2.ValueCallback2;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class ReadingQuitDialog extends BackDismissView {
    public final PageTrackNode trackNode;
    public final ReadingMenuThemeHelper themeHelper;
    /**
     * Optional; each exit handler checks it for null, so the dialog works without setOkCallback.
     */
    public Runnable onOkCallback;
    public RecommendViewHolder recommendList;

    public ReadingQuitDialog(
            Context context,
            PageTrackNode mTrackNode,
            List<? extends FictionItem> books,
            boolean isClosedFree,
            ReadingMenuThemeHelper helper,
            ValueCallback2<FictionItem> onBookClicked) {
        super(context);
        this.trackNode = mTrackNode;
        this.themeHelper = helper;

        // The flag picks both the layout and, below, the exposure event name and whether a
        // countdown runs.
        setContentView(isClosedFree ? R.layout.reading__quit_limited_free_dialog : R.layout.reading__quit_ad_free_dialog);
        setGravity(Gravity.BOTTOM);
        setEnterAnimation(R.anim.dkcommon__push_down_in);
        setExitAnimation(R.anim.dkcommon__push_down_out);
        setSwipeAllowed(true);
        // The back key does not close the dialog; a swipe can.
        setBackCloseAllowed(false);

        findViewById(R.id.reading__quit_free_container).setBackgroundResource(helper.getThemedResId(R.drawable.general__permission_denied_guide_dialog__background));
        final TextView title = (TextView) findViewById(R.id.reading__quit_free_title);
        title.setTextColor(helper.getThemedColor(R.color.dkcommon__reading_primary_color));

        final View recommendView = findViewById(R.id.reading__quit_free_recommend_3fiction__items);
        recommendList = new RecommendViewHolder(recommendView);
        recommendList.bindBooks(books, clicked -> onBookItemClicked(this, onBookClicked, clicked));
        StatReporter.getInstance().sendEvent(new StatFloatCardExposureEvent(mTrackNode.getPageName(), isClosedFree ? "float_card_quit_limited_rec_exposure" : "float_card_quit_ad_rec_exposure"));

        if (isClosedFree) {
            CountdownView countdownView = (CountdownView) findViewById(R.id.reading__quit_limited_count_down_view);
            // The countdown takes the remaining time of the first book, so the limited-free case
            // needs a non-empty list; get(0) on an empty list throws.
            long interval = books.get(0).getLimitedFreeStatus().getRemainingTime();
            if (interval > 0) {
                countdownView.start(interval);
                countdownView.setOnCountdownEndListener(countdown -> onCountdownEnd(this, countdown));
            } else {
                // The limited-free period is already over
                countdownView.post(() -> onCountdownEnd(this, countdownView));
            }
        }
        View closedFreeButton = findViewById(R.id.reading__quit_free_close);
        closedFreeButton.setBackgroundResource(helper.getThemedResId(R.drawable.reading__quit_free_close));
        closedFreeButton.setOnClickListener((clicked) -> onCloseClicked(this, clicked));
    }

    /**
     * The order is dismiss, then the ok callback, then the book handler.
     */
    public static void onBookItemClicked(ReadingQuitDialog dialog, ValueCallback2<FictionItem> onBookClicked, FictionItem clicked) {
        dialog.dismiss();
        if (dialog.onOkCallback != null) dialog.onOkCallback.run();
        onBookClicked.onValue(clicked);
    }

    public static void onCountdownEnd(ReadingQuitDialog dialog, CountdownView countdown) {
        dialog.dismiss();
        if (dialog.onOkCallback != null) dialog.onOkCallback.run();
    }

    public static void onCloseClicked(ReadingQuitDialog dialog, View clicked) {
        dialog.dismiss();
        if (dialog.onOkCallback != null) dialog.onOkCallback.run();
        // The close click is recorded after the dialog is dismissed and the callback has run.
        dialog.trackNode.click("close");
    }

    public final void setOkCallback(Runnable onOk) {
        this.onOkCallback = onOk;
    }

    @Override
    public void onShow() {
        super.onShow();
        // Module exposure event with the page name as module, type "7" and position 1, reported
        // through the track node before the recommendation list reports its own exposure.
        StatEvent event = new StatEvent("module_exposure");
        event.addEventParam("module", this.trackNode.getPageName());
        event.addEventParam("type", "7");
        event.addEventParam("position", 1);
        trackNode.report(CollectionsKt.listOf(event));
        recommendList.reportExposure();
    }
}
