package app.reader.curl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

    public ReadingBase(FeatureHost host) {
        super(host);
        pageView = host.getFeature(ReadingPageView.class);
        readerView = createBodyView();
        setContentView(readerView);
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
