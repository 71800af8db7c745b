/*
 * Shows the store detail page for one fiction, with a horizontal gallery of related fiction
 * covers; selecting a cover switches which item the page describes. The constructor inflates the
 * layout and posts setupView to the main thread, which binds views, looks up the ReaderFeature and
 * calls refreshData. refreshData shows the held items at once when they already contain the
 * requested fiction, then hands a LoadTask to runAfterActive; that task's LoadSession feeds server
 * results back into updateItems. updateItems builds or refreshes the gallery, and showItem fills
 * the header, buttons and intro for the chosen item, stored in currentItem, which every click
 * handler and bookshelf callback reads. Scrolling drives the header fade and status bar style
 * through updateHeaderAlpha, and activation hooks add and remove bookshelf listeners.
 */
package app.fiction.detail;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.common.ui.SystemUiMode;
import com.evlerio.reader.common.webservices.WebQueryResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.bookshelf.LocalBookshelf;
import com.evlerio.reader.domain.store.DkStoreFictionDetail;
import com.evlerio.reader.statistic.event.StatEvent;
import com.evlerio.reader.theme.view.ThemeTextView;
import com.evlerio.reader.ui.general.LoadingCircleView;
import com.evlerio.reader.ui.general.recyclerview.GalleryLayoutManager;
import com.evlerio.reader.ui.store.StoreService;
import com.evlerio.reader.ui.store.data.SimDetailBookItem;
import com.evlerio.reader.ui.store.detail.FictionDetailIntroView;
import com.evlerio.reader.ui.store.detail.FictionDetailTrackNode;
import com.evlerio.reader.ui.store.detail.StarView;
import com.evlerio.reader.ui.store.fiction.data.FictionItem;
import com.evlerio.store.R;

import app.context.weak.ActivityCallbacks;
import app.context.weak.ActivityChecks;
import app.context.weak.FeatureContextWrapper;
import app.context.weak.FeatureHost;
import app.util2.OptionalValue;
import app.util2.UiThreads;
import app.util2.ValueCallback2;
import app.core.view.ViewUtils;
import com.evlerio.reader.common.ui.ReadingMenuDelegate;
import account.AccountManager;
import app.bookshelf.model.BookshelfManager;
import app.bookshelf.model.ReadingBook;
import app.bookshelf.model.SerialBook;
import app.core.reader.domain.download.DownloadController;
import app.core.reader.domain.download.DownloadHelper;
import app.core.scope.PageTrackNode;
import app.core.scope.StatTracker;
import com.google.gson.Gson;
import reader.overlay.ThemeProvider;
import reader.overlay.TouchFeedbackUtils;
import app.ui.widget.MessageToast;
import app.ui.widget.exposure.ExposureTracker;

import java.io.Serializable;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as a system UI conditioner: it is added to the ReaderFeature in onAttachToStub and
 * removed in onDetachFromStub, and the choose methods below report this page's bar styles.
 */
public class FictionDetailView extends ActivityCallbacks implements ReadingMenuDelegate, FictionDetailCallback, LocalBookshelf.BookChangeListener {

    /**
     * Child of the caller's page node under the name "detail"; it receives button exposures and
     * clicks and holds the stat params of the item on screen.
     */
    public FictionDetailTrackNode trackNode;

    public LoadingCircleView loadingView;
    public LinearLayout loadingBg;
    public View netErrorView;
    public ViewStub netErrorStub;
    public RecyclerView coverList;
    public FictionCoverAdapter coverAdapter;
    public FictionDetailIntroView introView;
    public NestedScrollView scrollView;
    public View topBar;
    public TextView titleView;
    public ImageView backButton;
    public ThemeTextView downloadButton;
    public ThemeTextView addToBookshelfText;
    public ImageView addToBookshelfIcon;
    public TextView startReadButton;
    public View headerView;
    public View addToBookshelfButton;
    public StarView scoreStar;
    public RelativeLayout bottomBar;
    /**
     * Built anew for each shown item in showItem; it is added as a bookshelf book state listener
     * and removed again before replacement and on detach.
     */
    public DownloadController downloadController;

    public ReaderFeature readerFeature;

    /**
     * When listId, pageId and moduleId are all non-empty, LoadSession requests a list of fictions;
     * otherwise it requests one fiction by fictionId. The shorter constructors pass empty strings,
     * which selects the single-fiction request.
     */
    public final String listId;
    public final String pageId;
    public final String moduleId;
    public String fictionId;
    /**
     * Index in the merged list that showItem displays and the gallery starts at; gallery selection
     * overwrites it so later refreshes keep the same item.
     */
    public int initialIndex;
    /**
     * Items held before loading: an empty LinkedList when only an id is given, or an immutable
     * single-item list when an item is given.
     */
    public List<FictionItem> items;
    /**
     * Header height and top bar height, read in measureHeights; their difference is the scroll
     * distance over which the title fades in.
     */
    public int scrollRange;
    public int topBarHeight;
    public GalleryLayoutManager galleryLayout;
    public ExposureTracker scrollHelper;
    public int position;
    /**
     * Time the page began loading; reset to -1 once the detail_loading event has been sent, so
     * that event goes out at most once per page.
     */
    public long loadStartTime = -1;
    /**
     * Returned by chooseStatusBarStyle; updateHeaderAlpha sets it true once the header has
     * scrolled under the top bar.
     */
    public boolean systemUiLight = true;
    /**
     * Running totals of gallery swipes in each direction, sent with every slip_detail event.
     */
    public int slipLeftCount = 0;
    public int slipRightCount = 0;
    /**
     * Item whose details are on screen; null until the first showItem, and each click handler
     * returns early while it is null.
     */
    public FictionItem currentItem;

    /**
     * Opens the page for one known item with no list, page or module ids and index 0.
     */
    public FictionDetailView(FeatureHost context, int position, FictionItem item, PageTrackNode parent) {
        this(context, position, item.getFictionId(), "", "", "", 0, item, parent);
    }

    /**
     * Opens by fiction id alone; the empty item list makes refreshData do a full load with the
     * spinner.
     */
    public FictionDetailView(FeatureHost context, int position, String fictionId, PageTrackNode parent) {
        this(context, position, fictionId, "", 0, parent);
    }

    public FictionDetailView(FeatureHost context, int position, String fictionId, String listId, int initIndex, PageTrackNode parent) {
        this(context, position, fictionId, listId, "", "", initIndex, parent);
    }

    /**
     * With an empty list, containsCurrentItem is false, so the first load goes through the network
     * path.
     */
    public FictionDetailView(FeatureHost context, int position, String fictionId, String listId, String pageId, String moduleId, int initialIndex, PageTrackNode parent) {
        this(context, position, fictionId, listId, pageId, moduleId, initialIndex, new LinkedList<FictionItem>(), parent);
    }

    /**
     * Wraps the single item so refreshData can display it before the network reply arrives.
     */
    public FictionDetailView(FeatureHost context, int position, String fictionId, String listId, String pageId, String moduleId, int initialIndex, FictionItem item, PageTrackNode pageTrackNode) {
        this(context, position, fictionId, listId, pageId, moduleId, initialIndex, Collections.singletonList(item), pageTrackNode);
    }

    public FictionDetailView(FeatureHost context, int position, String fictionId, String listId, String pageId, String moduleId, int initialIndex, List<FictionItem> items, PageTrackNode pageTrackNode) {
        super(context);
        trackNode = FictionDetailTrackNode.createChild(pageTrackNode, "detail");
        this.position = position;
        this.fictionId = fictionId;
        this.listId = listId;
        this.pageId = pageId;
        this.moduleId = moduleId;
        this.initialIndex = initialIndex;
        this.items = items;
        setContentView(R.layout.store__fiction_detail_view);
        // Start point for the loading_time reported by showItem.
        loadStartTime = System.currentTimeMillis();
        // View binding and the first load run on a later main-thread pass, not inside the
        // constructor.
        UiThreads.postToMain(this::setupView);
    }

    @Override
    public void chooseStatusBarStyle(OptionalValue<Boolean> holder) {
        // Hands the current systemUiLight value to the caller's holder.
        holder.copyFrom(new OptionalValue<>(systemUiLight));
    }

    @Override
    public void chooseNavigationBarColor(OptionalValue<Integer> holder) {
        holder.copyFrom(new OptionalValue<>(getResources().getColor(R.color.dkcommon__detail_bottom_bg_color)));
    }

    /**
     * Leaves the holder untouched, so this page does not set a navigation bar mode.
     */
    @Override
    public void chooseNavigationBarMode(OptionalValue<SystemUiMode> holder) {

    }

    /**
     * Merges by fiction id in a LinkedHashMap: old items keep their order, new ids are appended,
     * and a new item with an existing id replaces the old value in its old place. For old [A, B]
     * and new [B', C] the result is [A, B', C]. If either list is empty the other list instance is
     * returned as is, not a copy; duplicate ids inside one list collapse to the last one.
     */
    public final List<FictionItem> mergeItems(List<FictionItem> oldItems, List<FictionItem> newItems) {
        if (newItems.isEmpty()) return oldItems;
        if (oldItems.isEmpty()) return newItems;
        Map<String, FictionItem> map = new LinkedHashMap<>();
        for (FictionItem item : oldItems) {
            map.put(item.getFictionId(), item);
        }
        for (FictionItem item : newItems) {
            map.put(item.getFictionId(), item);
        }
        return new LinkedList<>(map.values());
    }

    /**
     * Sends page_view_detail and, for items that support them, the wait_for_free and ad_unlock
     * variants. Each event carries the parent's module params and page name when a parent exists,
     * plus the item's stat params; both bottom buttons are then marked exposed.
     */
    public final void reportDetailView(FictionItem item) {
        StatEvent event = new StatEvent("page_view_detail");
        PageTrackNode parent = trackNode.getParent();

        if (parent != null) {
            event.addEventParams(parent.getModuleEventParams());
            event.addEventParam("source", parent.getPageName());
        }

        event.addEventParams(item.statParams());
        StatTracker.getInstance().sendEvent(event);

        if (item.supportWaitToUnlock()) {
            event = new StatEvent("wait_for_free_page_view_detail");

            if (parent != null) {
                event.addEventParams(parent.getModuleEventParams());
                event.addEventParam("source", parent.getPageName());
            }

            event.addEventParams(item.statParams());
            StatTracker.getInstance().sendEvent(event);
        }

        if (item.supportAdUnlock()) {
            event = new StatEvent("ad_unlock_page_view_detail");

            if (parent != null) {
                event.addEventParams(parent.getModuleEventParams());
                event.addEventParam("source", parent.getPageName());
            }

            event.addEventParams(item.statParams());
            StatTracker.getInstance().sendEvent(event);
        }

        trackNode.exposure("start_read_detail");
        trackNode.exposure("add_library_detail");
    }

    /**
     * Round-trips the item through Gson into a JSONObject to build a DkStoreFictionDetail, which
     * the bookshelf manager turns into a ReadingBook. Any throwable in that chain is swallowed and
     * the reader is opened by fiction id instead.
     */
    public final void openBookFromItem(FictionItem item) {
        ReadingBook book = null;

        try {
            Gson codec = new Gson();
            JSONObject json = new JSONObject(codec.toJson(item));
            DkStoreFictionDetail detail = new DkStoreFictionDetail(json);
            book = BookshelfManager.getInstance().createFromDetail(detail);
        } catch (Throwable ignore) {
        }

        if (book != null) {
            readerFeature.openBook(book, null, null, trackNode);
        } else {
            readerFeature.openBook(item.getFictionId(), null, null, trackNode);
        }
    }

    /**
     * Looks up the shelf entry for the shown fiction and rebinds the download button; does nothing
     * before an item is shown.
     */
    public final void refreshDownloadState() {
        if (currentItem == null) {
            return;
        }
        ReadingBook book = BookshelfManager.getInstance().findFiction(currentItem.getFictionId());
        updateDownloadButton(book);
    }

    public final void updateDownloadButton(ReadingBook book) {
        // Skips updates for other fictions, updates before an item is shown, and calls made before
        // views are bound.
        if (book == null || currentItem == null || !TextUtils.equals(book.getFictionId(), currentItem.getFictionId()) || downloadButton == null) {
            return;
        }
        DownloadHelper.bindButton(getContext(), book, downloadButton, false);
        // bindButton may change the button text, so the header pass is rerun, which calls
        // refreshContent to pick the matching text color.
        updateHeaderAlpha(scrollView.getScrollY());
    }

    @Override
    public void refreshContent() {
        if (downloadButton == null) {
            return;
        }
        // At scroll 0 the base is opaque white, so blendColors weights the text color by 1 - 1
        // = 0. With an opaque text color the button text is then plain white. Once scrolled, the
        // text blends with the day/night color instead.
        int color = scrollView.getScrollY() > 0 ? ContextCompat.getColor(getContext(), R.color.dkcommon__day_night__333333) : Color.WHITE;
        // Any icon that binding placed on the button is cleared on every recolor.
        downloadButton.setCompoundDrawables(null, null, null, null);

        int btnTextColor;

        // The "downloaded" label gets the grey cccccc base; every other label gets the ffffff base
        // before blending.
        if (TextUtils.equals(downloadButton.getText(), getContext().getResources().getString(R.string.general__shared__downloaded))) {
            btnTextColor = getContext().getResources().getColor(R.color.dkcommon__day_night__cccccc);
        } else {
            btnTextColor = getContext().getResources().getColor(R.color.dkcommon__day_night__ffffff);
        }

        color = blendColors(color, btnTextColor);
        downloadButton.setTextColor(color);
    }

    public final void showToast(int id) {
        MessageToast.makeText(getContext(), id, Toast.LENGTH_SHORT).show();
    }

    // Mixes the channels of color1 and color2 weighted by their alphas; the result keeps color2's alpha.
    public final int blendColors(int color1, int color2) {
        // The alpha of color2 scales color1 and one minus the alpha of color1 scales color2, each
        // channel clamped to 255 and truncated. For color1 0x80000000 (half-transparent black) and
        // opaque white as color2: ratio1 = 1, ratio2 ≈ 0.502, red = 0 + 255 × 0.498 ≈ 127, giving
        // mid grey.
        float ratio1 = (float) Color.alpha(color2) / 255;
        float ratio2 = (float) Color.alpha(color1) / 255;
        int r = (int) Math.min(Color.red(color1) * ratio1 + Color.red(color2) * (1 - ratio2), 255f);
        int g = (int) Math.min(Color.green(color1) * ratio1 + Color.green(color2) * (1 - ratio2), 255f);
        int b = (int) Math.min(Color.blue(color1) * ratio1 + Color.blue(color2) * (1 - ratio2), 255f);
        return Color.argb(Color.alpha(color2), r, g, b);
    }

    /**
     * Checks the held items for the requested fictionId, not for currentItem.
     */
    public final boolean containsCurrentItem() {
        if (items.isEmpty()) {
            return false;
        }

        for (FictionItem item : items) {
            if (TextUtils.equals(item.getFictionId(), fictionId)) {
                return true;
            }
        }

        return false;
    }

    public final void handleDownloadClick(ReadingBook book, View anchor) {
        // A serial book already fully downloaded only gets a "downloaded" message; any other book
        // starts a download when DownloadHelper allows it.
        if (book instanceof SerialBook && DownloadHelper.isDownloaded((SerialBook) book)) {
            DownloadHelper.showMessage(getContext(), R.string.general__shared__downloaded);
        } else if (DownloadHelper.canStartDownload(getContext(), book)) {
            DownloadHelper.startDownload(getContext(), book, downloadButton);
        }
    }

    public final void refreshData() {
        // Hides the error screen so a retry starts from the loading state.
        if (netErrorView != null && netErrorView.getVisibility() == View.VISIBLE) {
            netErrorView.setVisibility(View.GONE);
        }

        boolean found = containsCurrentItem(); //列表中是否包含当前展示的详情页书籍

        // Held items containing the fiction are shown at once through the full gallery setup; the
        // LoadTask then runs with fromCache true, skipping the spinner, and its results only
        // refresh the gallery.
        if (found) {
            updateItems(items, false);
        }

        LoadTask task = new LoadTask(this, found);

        runAfterActive(task);
    }

    public final void showItem(List<FictionItem> items, int index) {
        // An out-of-range index falls back to the first item, so the list must not be empty.
        // Showing the same instance again is a no-op, as the check below compares identity.
        FictionItem item = index >= items.size() ? items.get(0) : items.get(index);

        if (currentItem == item) {
            return;
        }

        currentItem = item;
        scrollView.setVisibility(View.VISIBLE);
        bottomBar.setVisibility(View.VISIBLE);
        loadingView.hide();
        loadingBg.setVisibility(View.INVISIBLE);
        // Resets the status bar style flag and asks the reader feature to reapply system UI before
        // and after the title is set.
        systemUiLight = false;
        readerFeature.updateSystemUi(false);

        titleView.setText(item.getTitle());

        readerFeature.updateSystemUi(true);
        ((TextView) findViewById(R.id.store__fiction_detail_view__header_title)).setText(item.getTitle());
        ((TextView) findViewById(R.id.store__fiction_detail_view__header_author)).setText(item.getAuthors());
        TextView score = (TextView) findViewById(R.id.store__fiction_detail_view__score_tv_score);

        // Formatted once so the score text and the star rating agree.
        double formatScore = item.formatScore(item.getScore());
        score.setText(String.valueOf(formatScore));
        scoreStar.setVisibility(View.VISIBLE);
        scoreStar.setScore(formatScore);
        ((TextView) findViewById(R.id.store__fiction_detail_view__score_tv_num)).setText(FictionUtils.formatReadCount(item.getReads()));
        ((TextView) findViewById(R.id.store__fiction_detail_view__score_tv_age)).setText(item.getAge());

        // Refreshes the fade range that updateHeaderAlpha uses for this item.
        measureHeights();

        ReadingBook book = BookshelfManager.getInstance().findFiction(item.getFictionId());

        // A fiction on the shelf gets its download state bound; otherwise the plain download label
        // is shown and a missing table of contents is fetched and stored on the item through
        // setToc.
        if (book != null) {
            DownloadHelper.bindButton(getContext(), book, downloadButton, false);
        } else {
            downloadButton.setText(R.string.general__shared__download);

            if (item.getToc() == null || item.getToc().isEmpty()) {
                FictionUtils.loadToc(item.getFictionId(), item::setToc);
            }
        }

        updateAddToBookshelfButton();
        refreshContent();
        trackNode.setBookStats(item.statParams());
        trackNode.exposure("start_read_detail");
        trackNode.exposure("add_library_detail");
        // The controller is made with the item, so it is registered here (and on later activations).
        BookshelfManager.getInstance().removeBookStateListener(downloadController);
        downloadController = new DownloadController(getContext(), item.getFictionId(), downloadButton);
        BookshelfManager.getInstance().addBookStateListener(downloadController);
        // The intro starts with an empty recommendation holder; loadSimilarBooks adds
        // recommendations when its request succeeds.
        SimDetailBookItem simDetailBookItem = new SimDetailBookItem();
        introView.bind(item, simDetailBookItem, position, trackNode);
        loadSimilarBooks(item);

        // Items unlocked by ads get their own start-reading label.
        if (item.supportAdUnlock()) {
            startReadButton.setText(R.string.general__shared_ad_unlock_start_read);
        } else {
            startReadButton.setText(R.string.store_fiction_detail_view_start_read);
        }

        // Only the first shown item reports the load time, since loadStartTime is then set to -1.
        if (loadStartTime > 0) {
            StatEvent event = new StatEvent("detail_loading");
            //事件统计: 加载耗时 落屏打点
            event.addEventParam("loading_time", System.currentTimeMillis() - loadStartTime);
            StatTracker.getInstance().sendEvent(event);
            loadStartTime = -1;
        }
    }

    public final void loadSimilarBooks(final FictionItem item) {
        // Fetches recommendation books for the item's fiction id and category ids on a WebSession;
        // failures are ignored, and results are only added to the intro while the activity is
        // alive and data is present.
        new WebSession() {
            public WebQueryResult<SimDetailBookItem> result;

            @Override
            public void onSessionFailed() {
            }

            @Override
            public void onSessionSucceeded() {
                if (!ActivityChecks.isAlive(FictionDetailView.this.getActivity())) {
                    return;
                }

                if (result.data == null) {
                    return;
                }

                introView.addRecommendItems(result.data);
            }

            @Override
            public void onSessionTry() throws Exception {
                result = new StoreService(this, AccountManager.getInstance().getAccount()).getDetailPoolBooks(item.getFictionId(), item.getCategoryIds());
            }
        }.open();
    }

    public final void updateHeaderAlpha(int scrollY) {
        // The title alpha grows linearly with scroll over scrollRange minus topBarHeight. With a
        // 600 px header and a 150 px top bar the range is 450, so scrollY 225 gives alpha 0.5; at
        // scroll 0 the title is hidden and the bar transparent.
        if (scrollY > 0) {
            topBar.setBackgroundColor(getContext().getResources().getColor(R.color.dkcommon__detail_bg_color));
            float alpha = scrollY / (float) (this.scrollRange - topBarHeight);

            titleView.setAlpha(alpha);
        } else {
            titleView.setAlpha(0);
            topBar.setBackgroundColor(Color.TRANSPARENT);
            topBar.setAlpha(1f);
        }

        refreshContent();
        // Past the same range (scrollY ≥ 450 in the example) the light style is chosen; system UI
        // is only reapplied when the flag actually changes.
        boolean light = scrollY >= scrollRange - topBarHeight;

        if (light != systemUiLight) {
            systemUiLight = light;
            readerFeature.updateSystemUi(false);
        }
    }

    public final void measureHeights() {
        // Uses the heights from the views' last measure pass.
        scrollRange = headerView.getMeasuredHeight();
        topBarHeight = topBar.getMeasuredHeight();
    }

    /**
     * Views must be bound before initReader touches the title and back button and before
     * refreshData may show items; listeners are attached afterwards.
     */
    public final void setupView() {
        bindViews();
        initReader();
        bindListeners();
    }

    public final void initReader() {
        FeatureHost context = FeatureContextWrapper.findHostContext(getContext());
        // Must be set before refreshData, because showItem calls readerFeature.updateSystemUi.
        readerFeature = context.getFeature(ReaderFeature.class);
        titleView.setAlpha(0);
        backButton.setImageResource(R.drawable.store__fiction_detail_view__back);
        refreshData();
    }

    public final void bindViews() {
        // The top bar's top padding grows by the status bar height so its content sits below the
        // status bar.
        int statusBarHeight = getContext().getFeature(ThemeProvider.class).getTheme().getStatusBarHeight();
        scrollView = (NestedScrollView) findViewById(R.id.store__fiction_detail_view__scroll_view);
        topBar = findViewById(R.id.store__fiction_detail_view__top_bar);
        titleView = (TextView) findViewById(R.id.store__fiction_detail_view__tv_title);
        downloadButton = (ThemeTextView) findViewById(R.id.store__fiction_detail_view__download);
        backButton = (ImageView) findViewById(R.id.store__fiction_detail_view__iv_back);
        headerView = findViewById(R.id.store__fiction_detail_view__header);
        addToBookshelfButton = findViewById(R.id.store__fiction_detail_view__add_to_bookshelf);
        addToBookshelfIcon = (ImageView) findViewById(R.id.store__fiction_detail_view__add_to_bookshelf_icon);
        addToBookshelfText = (ThemeTextView) findViewById(R.id.store__fiction_detail_view__add_to_bookshelf_text);
        startReadButton = (TextView) findViewById(R.id.store__fiction_detail_view__tv_read);
        TouchFeedbackUtils.releaseTouch(startReadButton);
        TouchFeedbackUtils.releaseTouch(addToBookshelfButton);
        scoreStar = (StarView) findViewById(R.id.store__fiction_detail_view__score_star);
        bottomBar = (RelativeLayout) findViewById(R.id.store__fiction_detail_view__rl_bottom);
        loadingBg = (LinearLayout) findViewById(R.id.store__fiction_detail_view__ll_loading_bg);
        loadingView = (LoadingCircleView) findViewById(R.id.store__fiction_detail_view__ll_loading);
        introView = (FictionDetailIntroView) findViewById(R.id.store__fiction_detail_view__intro);
        netErrorStub = (ViewStub) findViewById(R.id.store__fiction_detail_view__net_error);
        // Content and bottom bar stay hidden until showItem or the error screen decides what to
        // show.
        scrollView.setVisibility(View.INVISIBLE);
        bottomBar.setVisibility(View.INVISIBLE);
        topBar.setPadding(0, topBar.getPaddingTop() + statusBarHeight, 0, 0);
        // Before the top bar is drawn, the header's top padding grows by the bar's measured height
        // so the header starts below the overlaid bar.
        ViewUtils.postRunOnPreDraw(topBar, () -> headerView.setPadding(headerView.getPaddingLeft(),
                topBar.getMeasuredHeight() + headerView.getPaddingTop(),
                headerView.getPaddingRight(),
                headerView.getPaddingBottom()));
    }

    public final void bindListeners() {
        // Every scroll change reruns the header fade, title alpha and status bar style.
        final NestedScrollView.OnScrollChangeListener listener = (v,
                                                                            scrollX,
                                                                            scrollY,
                                                                            oldScrollX,
                                                                            oldScrollY) -> updateHeaderAlpha(scrollY);

        scrollView.setOnScrollChangeListener(listener);

        backButton.setOnClickListener(v -> requestBack());

        downloadButton.setOnClickListener(v -> {
            if (currentItem == null) {
                return;
            }

            ReadingBook book = BookshelfManager.getInstance().findFiction(currentItem.getFictionId());

            // A known book that is not serial, or is serial with chapters, downloads directly.
            // Otherwise loadFictionDetail builds or updates the shelf entry and forces a detail
            // fetch; the callback then resets the update count, starts the download and refreshes
            // the shelf button.
            if (book != null && (!(book instanceof SerialBook) || ((SerialBook) book).getChapterCount() != 0)) {
                handleDownloadClick(book, downloadButton);
            } else {
                loadFictionDetail(true, sb -> {
                    if (sb == null) return;
                    sb.resetUpdateCount();
                    handleDownloadClick(sb, downloadButton);
                    updateAddToBookshelfButton();
                });
            }
        });

        startReadButton.setOnClickListener(v -> {
            if (currentItem == null) {
                return;
            }

            // Records the click on the track node and its stats before opening the reader.
            trackNode.click("start_read_detail");
            StatTracker.getInstance().recordEventParams("detail_click_startread", trackNode.getBookStats());
            openBookFromItem(currentItem);
        });
    }

    public final ReadingBook loadFictionDetail(final boolean force, ValueCallback2<SerialBook> callback) {
        // Returns the shelf book at once; the callback only runs later, after a SerialBook's
        // detail fetch. Returns null with no current item or on a JSON error.
        if (currentItem == null) {
            return null;
        }

        try {
            // The toc is cleared on the shown item itself before serialization, so it is left out
            // of the JSON and stays null on the item afterwards.
            currentItem.setToc(null);
            Gson codec = new Gson();
            JSONObject json = new JSONObject(codec.toJson(currentItem));
            DkStoreFictionDetail detail = new DkStoreFictionDetail(json);
            final ReadingBook book = BookshelfManager.getInstance().createOrUpdate(detail);

            if (book instanceof SerialBook) {
                ((SerialBook) book).fetchDetailThen(
                        force,
                        new ValueCallback2<DkStoreFictionDetail>() {
                            @Override
                            public void onValue(DkStoreFictionDetail fetchedDetail) {
                                if (callback != null) {
                                    callback.onValue((SerialBook) book);
                                }

                                // After the fetch, the book's detail stat params become the
                                // tracker's common params.
                                Map<String, Serializable> params = book.getStatParams("detail", "", null);
                                StatTracker.getInstance().setCommonParams(params);
                            }
                        },
                        null
                );
            }

            // The entry is stamped with the current time whether or not a detail fetch was
            // started.
            book.setLastUpdateTime(System.currentTimeMillis());

            return book;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void onBookChanged(ReadingBook book) {
        // Bookshelf changes for any book arrive here; updateDownloadButton drops those for other
        // fictions.
        updateDownloadButton(book);
    }

    /**
     * The click listener is replaced on every call to match the current shelf state, so this must
     * rerun whenever that state may have changed.
     */
    public final void updateAddToBookshelfButton() {
        if (currentItem == null) {
            return;
        }

        boolean isInShelf = BookshelfManager.getInstance().isInBookshelf(currentItem.getFictionId());

        if (!isInShelf) {
            addToBookshelfIcon.setImageResource(R.drawable.store__fiction_detail_view__add_library);
            addToBookshelfText.setTextColor(getResources().getColor(R.color.dkcommon__detail_add_book_color));
            addToBookshelfButton.setOnClickListener(v -> {
                if (currentItem == null) {
                    return;
                }

                trackNode.click("add_library_detail");
                StatTracker.getInstance().recordEventParams("detail_click_addlibrary", trackNode.getBookStats());
                // Shelf state is checked again at click time, since it may have changed after the
                // listener was set.
                boolean isInShelf1 = BookshelfManager.getInstance().isInBookshelf(currentItem.getFictionId());

                if (isInShelf1) {
                    showToast(R.string.store__fiction_detail_added_to_bookshelf);
                    return;
                }

                // Adding goes through loadFictionDetail without forcing a fetch; a null result
                // means nothing was added, so no toast is shown.
                if (loadFictionDetail(false, null) == null) {
                    return;
                }

                showToast(R.string.store__fiction_detail_added_to_bookshelf);
                // Switches the button to its added look and listener.
                updateAddToBookshelfButton();
            });


        } else {
            addToBookshelfIcon.setImageResource(R.drawable.store__fiction_detail_view__added_library);
            addToBookshelfText.setTextColor(getResources().getColor(R.color.dkcommon__detail_added_book_color));
            addToBookshelfButton.setOnClickListener(v -> {
                if (currentItem == null) {
                    return;
                }

                trackNode.click("add_library_detail");
                StatTracker.getInstance().recordEventParams("detail_click_addlibrary", trackNode.getBookStats());
                showToast(R.string.store__fiction_detail_added_to_bookshelf);
            });
        }
    }

    public final void setupCovers(List<FictionItem> items) {
        coverList = (RecyclerView) findViewById(R.id.store__fiction_detail_view__header_covers);
        galleryLayout = new GalleryLayoutManager(RecyclerView.HORIZONTAL);
        // Covers shrink by 20% per unit of offset: offset 0 keeps scale 1.0 and an offset of 1
        // gives 0.8, scaled about the view center.
        galleryLayout.setItemTransformer((layoutManager, view, bottomOffset) -> {
            view.setPivotX(view.getWidth() / 2f);
            view.setPivotY(view.getHeight() / 2f);
            float scale = 1 - Math.abs(bottomOffset) * 0.2f;
            view.setScaleX(scale);
            view.setScaleY(scale);
        });
        coverAdapter = new FictionCoverAdapter(coverList);
        coverList.setAdapter(coverAdapter);

        // The exposure tracker is created and started once and kept across later calls; it reports
        // exposure for each cover holder visible in the reported range.
        if (scrollHelper == null) {
            scrollHelper = new ExposureTracker(coverList);
            scrollHelper.setRangeListener((from, to) -> {
                for (int i = from; i <= to; i++) {
                    RecyclerView.ViewHolder holder = coverList.findViewHolderForAdapterPosition(i);

                    if (holder instanceof FictionCoverAdapter.CoverViewHolder) {
                        ((FictionCoverAdapter.CoverViewHolder) holder).reportExposure();
                    }
                }
            });
            scrollHelper.start();
        }

        coverAdapter.setItems(items);
        coverAdapter.setClickListener(item -> {
            // Scrolls to the index that updateItems wrote into the item, then opens the book.
            coverList.smoothScrollToPosition(item.getIndex());
            openBookFromItem(item);
        });
        // The gallery starts at initialIndex, the same item showItem displays.
        galleryLayout.attach(coverList, initialIndex);
        galleryLayout.setOnItemSelectedListener((item, previous, current) -> {
            List<FictionItem> data = coverAdapter.getItems();
            // Direction is judged against the shown item's position; if it is not in the adapter's
            // list the swipe is neither counted nor reported.
            int currentPosition = data.indexOf(currentItem);

            if (currentPosition < 0) {
                return;
            }

            StatEvent event = new StatEvent("slip_detail");

            // Moving to a higher position counts as a left swipe, anything else as a right swipe.
            if (current > currentPosition) {
                event.addEventParam("slip_direction", "slip_left");
                slipLeftCount++;
            } else {
                event.addEventParam("slip_direction", "slip_right");
                slipRightCount++;
            }

            //事件统计1: 滑动方向 滑动位置 左滑次数 右滑次数 落屏打点
            event.addEventParam("slip_position", current);
            event.addEventParam("slip_number_left", slipLeftCount);
            event.addEventParam("slip_number_right", slipRightCount);

            if (slipRightCount + slipLeftCount >= 1) {
                StatTracker.getInstance().sendEvent(event);
            }

            // Keeps the selection so later refreshes show the same item.
            initialIndex = current;
            showItem(coverAdapter.getItems(), current);
        });
    }

    public final void updateItems(List<FictionItem> items, boolean fromCache) {
        // Indices are rewritten 0 to n−1 after merging, so cover clicks scroll to the right place.
        List<FictionItem> newItems = mergeItems(this.items, items);

        for (int i = 0; i < newItems.size(); i++) {
            FictionItem item = newItems.get(i);
            item.setIndex(i);
        }

        // The cache path only refreshes the adapter and relies on setupCovers having run before,
        // which refreshData's immediate display ensures.
        if (fromCache) {
            coverAdapter.setItems(newItems);
            showItem(newItems, initialIndex);
        } else {
            setupCovers(newItems);
            showItem(newItems, initialIndex);

            // The view event is only sent while active; otherwise onActive sends it on first
            // activation.
            if (isActive()) {
                reportDetailView(currentItem);
            }

            //事件统计: SUCCESS 详情页加载结果 落屏打点
            StatTracker.getInstance().recordEventArgs("detail_loading_result", "success");

        }
    }

    /**
     * The detail event is sent again on the first activation when an item is already shown. The
     * bookshelf listener added here is removed in onDeactive. Download and shelf state are refreshed
     * in case they changed while inactive.
     */
    @Override
    public void onActive(boolean first) {
        super.onActive(first);

        if (first) {
            if (currentItem != null) {
                reportDetailView(currentItem);
            }

            // The controller is added again on first activation, matching the removal in
            // onDetachFromStub.
            if (downloadController != null) {
                BookshelfManager.getInstance().addBookStateListener(downloadController);
            }
        }

        // Restarts cover exposure tracking when the page becomes active again.
        if (scrollHelper != null) {
            scrollHelper.start();
        }

        BookshelfManager.getInstance().addListener(this);
        refreshDownloadState();
        updateAddToBookshelfButton();
        if (introView != null) {
            // The intro's countdown display is refreshed on each activation.
            introView.refreshCountdownStatus();
        }
    }

    @Override
    public void onAttachToStub() {
        super.onAttachToStub();
        // Lets this page take part in the reader feature's system UI choices while attached.
        getContext().getFeature(ReaderFeature.class).addSystemUiConditioner(this);
    }

    @Override
    public void onDeactive() {
        super.onDeactive();
        // Pairs with the listener added in onActive, so bookshelf changes are ignored while
        // inactive.
        BookshelfManager.getInstance().removeListener(this);
    }

    @Override
    public void onDetachFromStub() {
        super.onDetachFromStub();
        getContext().getFeature(ReaderFeature.class).removeSystemUiConditioner(this);

        // Stops download state updates for a page that is no longer attached.
        if (downloadController != null) {
            BookshelfManager.getInstance().removeBookStateListener(downloadController);
        }
    }
}
