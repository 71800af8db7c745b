package app.bookshelf;

import android.content.res.Configuration;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.evlerio.reader.DkEnv;
import com.evlerio.reader.DkReaderEnv;

import app.analytics.stat.StatReporter;
import app.bookshelf.fileexplorer.DownloadTaskTracker;
import app.bookshelf.fileexplorer.ShelfView;
import app.bookshelf.model.BookshelfManager;
import app.bookshelf.model.BookshelfRequest;
import app.bookshelf.model.ToggleListener;
import app.context.weak.FeatureHost;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Bookshelf tab. It refreshes the shelf and, while no default book exists, runs the preset-book
 * flow first.
 */
public class BookshelfPage extends BookshelfBaseView implements DkEnv.OnBookShelfTypeChangedListener, DownloadTaskTracker.Listener {


    private final BookshelfHeaderView refreshLayout;

    public BookshelfPage(FeatureHost host) {
        super(host);
        // The header reads the library's features, so they are registered before it is made.
        getContext().addFeature(new ShelfView(getContext()));
        getContext().addFeature(new DownloadTaskTracker());
        refreshLayout = new BookshelfHeaderView(getContext());

        // A user swipe always forces the refresh.
        refreshLayout.setOnSwipeRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                refreshContent(true);
            }
        });

        FrameLayout layout = new FrameLayout(getContext());
        layout.addView(refreshLayout);
        setContentView(layout);

        // The initial refresh is unforced and happens only when the manager asks for it.
        if (BookshelfManager.getInstance().shouldRefreshOnCreate()) {
            refreshContent(false);
        }
    }

    public void stopLoading() {
        refreshLayout.runPendingRefresh();
    }

    public void startLoading() {
        refreshLayout.refreshAdapter();
    }

    private boolean hasPresetBook() {
        // Defaults to false until a default book has been seen.
        return DkEnv.get().getPrefBoolean(DkEnv.PrivatePref.BOOKSHELF, "has_add_preset_book", false);
    }

    private void refreshContent(final boolean force) {
        if (isPresetDisabled()) {
            refreshLayout.hideLoading();
            refreshLayout.stopRefresh();
            return;
        }

        // The preset flow runs only while the flag is unset and no default book exists.
        if (!hasPresetBook() && BookshelfManager.getInstance().getDefaultBook() == null) {
            ShelfView shelfView = getContext().getFeature(ShelfView.class);
            // While the shelf is being edited this returns without hiding loading or stopping the
            // refresh indicator.
            if (shelfView.isEditing()) {
                return;
            }

            // With a preset key, data loads at once; otherwise the manager's toggle is fetched
            // first.
            if (!TextUtils.isEmpty(BookshelfManager.getInstance().getCurrentPresetKey())) {
                refreshLayout.hideLoading();
                refreshLayout.requestRefresh(new BookshelfRequest(true, force, true));
            } else {
                BookshelfManager.getInstance().requestPresetToggle(new ToggleListener() {
                    @Override
                    public void onChanged(boolean isOn) {
                        refreshLayout.hideLoading();
                        // An off toggle stops the indicator, but data is still refreshed.
                        if (!isOn) {
                            refreshLayout.stopRefresh();
                        } else {
                            // They come once: deleted, they are not asked for again.
                            setPresetBookAdded(true);
                        }
                        refreshLayout.requestRefresh(new BookshelfRequest(true, force, true));
                    }
                });
            }
        } else {
            // Recording the flag sends every later refresh straight to this branch.
            if (!hasPresetBook()) {
                setPresetBookAdded(true);
            }

            refreshLayout.hideLoading();
            refreshLayout.stopRefresh();
        }
    }

    public void showPopupAd(int stage, int videoPosition, int visibleItemCounts, Runnable onSuccess, Runnable onFailure) {
        refreshLayout.scrollShelfTo(stage, videoPosition, visibleItemCounts, onSuccess, onFailure);
    }

    private boolean isPresetDisabled() {
        // Preset books are never disabled.
        return false;
    }

    private void setPresetBookAdded(boolean isAdded) {
        DkEnv.get().setPrefBoolean(DkEnv.PrivatePref.BOOKSHELF, "has_add_preset_book", isAdded);
    }

    public void setHeaderEnabled(boolean enable) {
        refreshLayout.setHeaderViewEnable(enable);
    }

    private void applyShelfType(DkEnv.BookShelfType type) {
        refreshLayout.switchShelfType(type);
    }

    public void recycle() {
        refreshLayout.scheduleRefresh();
    }


    @Override
    public void onActive(boolean firstTime) {
        super.onActive(firstTime);

        // Added on activation and removed in onDeactive; the two calls must stay paired.
        getContext().getFeature(DownloadTaskTracker.class).addListener(this);

        // Cleared before refreshData so this load is not skipped.
        BookshelfManager.getInstance().setSkipFirstLoad(false);
        refreshLayout.onPageSelected(firstTime);
        refreshLayout.requestRefresh(new BookshelfRequest(true, false, true));
        refreshLayout.updateFirstChargeGiftCard();
        StatReporter.getInstance().reportCustomPage("library_exposure", "library");
    }

    @Override
    public void onActivityConfigurationChanged(Configuration newConfig) {
        super.onActivityConfigurationChanged(newConfig);

        refreshLayout.requestRefresh(new BookshelfRequest(false, true, true));
    }

    @Override
    public void onAttachToStub() {
        super.onAttachToStub();

        // Tied to stub attach and detach rather than activation, so shelf-type changes arrive even
        // while inactive.
        DkReaderEnv.get().addOnBookShelfTypeChangedListener(this);
    }

    @Override
    public void onBookShelfTypeChanged(DkEnv.BookShelfType shelfType) {
        applyShelfType(shelfType);
    }

    @Override
    public void onDeactive() {
        super.onDeactive();
        refreshLayout.onPageDeselected();

        getContext().getFeature(DownloadTaskTracker.class).removeListener(this);
    }

    @Override
    public void onDetachFromStub() {
        super.onDetachFromStub();
        DkReaderEnv.get().removeOnBookShelfTypeChangedListener(this);
    }
}
