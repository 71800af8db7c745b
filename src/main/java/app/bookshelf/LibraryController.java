package app.bookshelf;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.context.weak.FeatureHost;
import app.context.weak.Navigator;
import app.core.scope.PageTrackNode;
import app.util3.ui.ManagedStub;

/**
 * The Library tab of the main home: the bookshelf page, active while the tab is.
 */
public class LibraryController extends ManagedStub implements Navigator {
    public final BookshelfPage bookshelfPage;
    public final PageTrackNode pageStat = new PageTrackNode("library");

    public LibraryController(FeatureHost host) {
        super(host);
        bookshelfPage = new BookshelfPage(getContext());
        FrameLayout frame = new FrameLayout(getContext());
        frame.addView(bookshelfPage.getContentView(), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(frame);
        addSubController(bookshelfPage);
    }

    public PageTrackNode getPageStat() {
        return pageStat;
    }

    /**
     * Selecting the tab again reloads the shelf.
     */
    public void refresh() {
        bookshelfPage.refreshAdapter();
    }

    /**
     * The library has no sub pages to navigate to.
     */
    @Override
    public boolean navigate(String anchor, Object args, boolean animate, Runnable onComplete) {
        return false;
    }

    @Override
    public void onActive(boolean first) {
        super.onActive(first);
        activate(bookshelfPage);
    }

    @Override
    public void onDeactive() {
        super.onDeactive();
        deactivate(bookshelfPage);
    }
}
