/*
 * Shows a fiction's chapter list as a popup. It slides the list in from the left and fades in a
 * background. Tapping the background, the list's close action or a chapter detaches the popup, and
 * picking a chapter also opens the book at that chapter. While active, the popup registers with
 * ReaderFeature as a system UI conditioner and asks for a status bar style of false.
 */
package app.fiction.detail;

import android.view.View;

import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.common.ui.SystemUiMode;
import com.evlerio.reader.statistic.BookTrackNode;
import com.evlerio.reader.ui.store.data.cms.TocItem;
import com.evlerio.reader.ui.store.detail.FictionDetailChaptersView;
import com.evlerio.reader.ui.store.fiction.data.FictionItem;
import com.evlerio.store.R;

import app.context.weak.ActivityCallbacks;
import app.context.weak.FeatureHost;
import app.core.view.ViewUtils;
import com.evlerio.reader.common.ui.ReadingMenuDelegate;
import app.store.feed.BottomPaddingHelper;
import app.util2.OptionalValue;
import app.util2.ValueCallback2;

public class FictionChaptersPopup extends ActivityCallbacks implements ReadingMenuDelegate {

    public final ReaderFeature readerFeature;
    public final FictionItem fictionItem;
    public final BookTrackNode trackNode;
    public final FictionDetailChaptersView chaptersView;
    public final View background;

    public FictionChaptersPopup(FeatureHost features, FictionItem item, BookTrackNode trackNode) {
        super(features);
        readerFeature = getContext().getFeature(ReaderFeature.class);
        setContentView(R.layout.store__fiction_detail_chapter_view);
        // Bottom padding is applied once to the content view, before any child views are looked
        // up.
        BottomPaddingHelper.applyBottomPadding(readerFeature, getContentView());
        fictionItem = item;
        this.trackNode = trackNode;
        chaptersView = (FictionDetailChaptersView) findViewById(R.id.store__fiction_detail_view__chapters);
        chaptersView.setPageTrackNode(trackNode);
        background = findViewById(R.id.store__fiction_detail_view__background);
        // A tap outside the chapter list dismisses the popup.
        background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestDetach();
            }
        });
    }

    @Override
    public void onActive(boolean first) {
        super.onActive(first);
        // setFiction and the entry animations run only on the first activation, so reactivating
        // does not rebuild the list or replay the slide-in.
        if (first) {
            chaptersView.setFiction(fictionItem, new Runnable() {
                @Override
                public void run() {
                    requestDetach();
                }
            }, new ValueCallback2<TocItem>() {
                @Override
                public void onValue(TocItem t) {
                    // The popup detaches before the book opens, using the chapter id of the
                    // TocItem that was tapped.
                    requestDetach();
                    readerFeature.openBook(fictionItem.getFictionId(), t.getChapterId(), false, true, null, trackNode);
                }
            });
            ViewUtils.slideInFromLeft(chaptersView, null);
            ViewUtils.fadeIn(background, null);
        }
        // Registration happens on every activation and is undone in onDeactive, so registrations
        // stay paired with activations.
        readerFeature.addSystemUiConditioner(this);
    }

    @Override
    public void onDeactive() {
        super.onDeactive();
        readerFeature.removeSystemUiConditioner(this);
    }

    @Override
    public void chooseNavigationBarMode(OptionalValue<SystemUiMode> value) {

    }

    @Override
    public void chooseStatusBarStyle(OptionalValue<Boolean> value) {
        // The status bar choice is made only while active, so a stale registration cannot override
        // it.
        if (isActive()) {
            value.setValue(false);
        }
    }

    @Override
    public void chooseNavigationBarColor(OptionalValue<Integer> value) {

    }

}
