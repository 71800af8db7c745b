/*
 * Builds the library page around a header view and decides when to load preset books into an empty
 * shelf. The constructor registers the shelf and download-tracker features, wraps the header in a
 * frame layout and wires swipe-to-refresh to a forced refreshContent call. refreshContent reads a
 * bookshelf preference and the manager's default book. When neither is present and the shelf is
 * not being edited, it refreshes at once if a preset key is set, or first asks the manager to
 * toggle presets. Otherwise it marks presets as added and stops the loading UI.
 */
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

public class BookshelfPage extends BookshelfBaseView implements DkEnv.OnBookShelfTypeChangedListener, DownloadTaskTracker.Listener {


    /**
     * Owns the shelf UI; the public refresh, scroll and header methods all delegate to it.
     */
    private final BookshelfHeaderView headerView;

    public BookshelfPage(FeatureHost host) {
        super(host);
        // The header reads the library's features, so they are registered before it is made.
        getContext().addFeature(new ShelfView(getContext()));
        getContext().addFeature(new DownloadTaskTracker());
        headerView = new BookshelfHeaderView(getContext());

        // A swipe always forces the refresh.
        headerView.setOnSwipeRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                refreshContent(true);
            }
        });

        FrameLayout layout = new FrameLayout(getContext());
        layout.addView(headerView);
        setContentView(layout);

        // The initial load, when the manager asks for one, is not forced.
        if (BookshelfManager.getInstance().shouldRefreshOnCreate()) {
            refreshContent(false);
        }
    }

    public void runPendingRefresh() {
        headerView.runPendingRefresh();
    }

    public void refreshAdapter() {
        headerView.refreshAdapter();
    }

    private boolean hasPresetBook() {
        // Reads false until the flag has been stored once.
        return DkEnv.get().getPrefBoolean(DkEnv.PrivatePref.BOOKSHELF, "has_add_preset_book", false);
    }

    private void refreshContent(final boolean force) {
        if (isPresetDisabled()) {
            headerView.hideLoading();
            headerView.stopRefresh();
            return;
        }

        // Presets are fetched only when the flag is unset and there is no default book. For
        // example, flag false and no default book enters here, while a default book alone goes to
        // the else branch and sets the flag.
        if (!hasPresetBook() && BookshelfManager.getInstance().getDefaultBook() == null) {
            ShelfView shelfView = getContext().getFeature(ShelfView.class);
            // While the shelf is being edited the refresh is skipped, leaving the loading and
            // refresh indicators as they are.
            if (shelfView.isEditing()) {
                return;
            }

            // A non-empty preset key refreshes directly; an empty or null key asks for the toggle
            // first.
            if (!TextUtils.isEmpty(BookshelfManager.getInstance().getCurrentPresetKey())) {
                headerView.hideLoading();
                headerView.requestRefresh(new BookshelfRequest(true, force, true));
            } else {
                BookshelfManager.getInstance().requestPresetToggle(new ToggleListener() {
                    @Override
                    public void onChanged(boolean isOn) {
                        headerView.hideLoading();
                        // When the toggle is off, pull-to-refresh stops, yet the request below is
                        // still sent.
                        if (!isOn) {
                            headerView.stopRefresh();
                        } else {
                            // They come once: deleted, they are not asked for again.
                            setPresetBookAdded(true);
                        }
                        // force comes from the caller: true from a swipe, false from the
                        // constructor.
                        headerView.requestRefresh(new BookshelfRequest(true, force, true));
                    }
                });
            }
        } else {
            if (!hasPresetBook()) {
                // Once set, the flag sends every later call straight to this branch.
                setPresetBookAdded(true);
            }

            headerView.hideLoading();
            headerView.stopRefresh();
        }
    }

    public void scrollShelfTo(int moveX, int moveY, int duration, Runnable onPreScroll, Runnable onPostScroll) {
        headerView.scrollShelfTo(moveX, moveY, duration, onPreScroll, onPostScroll);
    }

    private boolean isPresetDisabled() {
        // Preset books are never disabled.
        return false;
    }

    private void setPresetBookAdded(boolean isAdded) {
        DkEnv.get().setPrefBoolean(DkEnv.PrivatePref.BOOKSHELF, "has_add_preset_book", isAdded);
    }

    public void setHeaderEnabled(boolean enable) {
        headerView.setHeaderViewEnable(enable);
    }

    private void applyShelfType(DkEnv.BookShelfType type) {
        headerView.switchShelfType(type);
    }

    public void scheduleRefresh() {
        headerView.scheduleRefresh();
    }


    @Override
    public void onActive(boolean firstTime) {
        super.onActive(firstTime);

        // The listener added here is removed in onDeactive, so each activation pairs with one
        // removal.
        getContext().getFeature(DownloadTaskTracker.class).addListener(this);

        // Skip-first-load is cleared before the page-selected call and the refresh that follow.
        BookshelfManager.getInstance().setSkipFirstLoad(false);
        headerView.onPageSelected(firstTime);
        // Every activation sends a non-forced request.
        headerView.requestRefresh(new BookshelfRequest(true, false, true));
        headerView.updateFirstChargeGiftCard();
        StatReporter.getInstance().reportCustomPage("library_exposure", "library");
    }

    @Override
    public void onActivityConfigurationChanged(Configuration newConfig) {
        super.onActivityConfigurationChanged(newConfig);

        // A configuration change sends a forced request with the first flag off, unlike
        // activation.
        headerView.requestRefresh(new BookshelfRequest(false, true, true));
    }

    @Override
    public void onAttachToStub() {
        super.onAttachToStub();

        // Registered on attach and removed in onDetachFromStub, so shelf-type changes arrive only
        // while attached.
        DkReaderEnv.get().addOnBookShelfTypeChangedListener(this);
    }

    @Override
    public void onBookShelfTypeChanged(DkEnv.BookShelfType shelfType) {
        applyShelfType(shelfType);
    }

    @Override
    public void onDeactive() {
        super.onDeactive();
        headerView.onPageDeselected();

        getContext().getFeature(DownloadTaskTracker.class).removeListener(this);
    }

    @Override
    public void onDetachFromStub() {
        super.onDetachFromStub();
        DkReaderEnv.get().removeOnBookShelfTypeChangedListener(this);
    }
}
