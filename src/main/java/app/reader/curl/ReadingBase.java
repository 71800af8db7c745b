package app.reader.curl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evlerio.reader.ui.reading.ReadingProgressView;
import com.evlerio.readerbase.R;

import app.context.weak.FeatureHost;
import app.core.scope.PageTrackNode;
import app.util3.ui.ManagedStub;

/**
 * Base of the reading menu views: the body view that a subclass inflates is the menu's content,
 * and its bars are what the menu panel lays over the page.
 */
public abstract class ReadingBase extends ManagedStub {
    /** The reading view the menu acts on; null until that feature is registered. */
    public final ReadingPageView pageView;
    public final View readerView;
    /** Reports the clicks on the menu's buttons. */
    public final PageTrackNode clickTracker = new PageTrackNode(PageTrackNode.PAGE_READER_MENU);

    /** The menu's progress seek bar, when its body has one. */
    public final ReadingProgressView progressView;

    public ReadingBase(FeatureHost host) {
        super(host);
        pageView = host.getFeature(ReadingPageView.class);
        readerView = createBodyView();
        setContentView(readerView);
        // The table-of-contents button closes the menu and lays the chapter list over the page.
        View navigation = readerView.findViewById(R.id.reading__reading_menu_bottom_view__navigation);
        if (navigation != null) {
            navigation.setOnClickListener(v -> {
                clickTracker.click("catalog");
                dismissAndRun(() -> pageView.getReaderFeature().showPopup(new ChaptersMenuPanel(getContext(), clickTracker)));
            });
        }
        progressView = readerView.findViewById(R.id.reading__settings_menu_progress_view);
        if (progressView != null) {
            progressView.setNodeAndInitView(clickTracker);
        }
    }

    public abstract View createBodyView();

    /** Called each time the menu opens, before it shows; false closes it again. */
    public boolean onPrepare() {
        return true;
    }

    @Override
    public void onActive(boolean first) {
        super.onActive(first);
        if (!onPrepare()) {
            requestDetach();
            return;
        }
        // The seek bar takes the chapter list and the place read each time the menu shows.
        if (progressView != null && pageView.getDocument() != null) {
            progressView.rebuildChapterList();
            progressView.applyTheme();
        }
    }

    /** Closes the menu, then runs the action. */
    public void dismissAndRun(Runnable action) {
        requestDetach();
        action.run();
    }

    /** Draws the page under the menu again (after a setting changed). */
    public void refreshPage() {
        pageView.refreshPages();
    }

    public View inflate(int layoutId, ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
    }

    /** The bar at the top of the screen; the body holds both bars. */
    public View getTopView() {
        return readerView;
    }

    /** The bar at the bottom of the screen; the body holds both bars. */
    public View getBottomView() {
        return readerView;
    }
}
