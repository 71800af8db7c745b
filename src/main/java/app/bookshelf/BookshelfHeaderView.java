/*
 * Builds the bookshelf tab: a status-bar spacer and an action bar (search, sign-in gift,
 * wait-to-unlock countdown, more menu) sit over a pull-to-refresh paged shelf list, with a hot-tag
 * strip, a loading overlay, a floating first-charge gift card and a wait-to-unlock hint bubble on
 * top. Shelf, bookshelf-manager, payment and fiction-manager callbacks turn into adapter
 * notifications, a recheck of the wait-to-unlock hint, or refresh requests. Refreshes go through
 * requestRefresh and loadData: the first call subscribes to the view model's paged list, and later
 * calls push refresh requests. scheduleRefresh delays one refresh by three seconds and blocks
 * requestRefresh until that refresh runs. onPageSelected and onPageDeselected start and stop the
 * search-hint rotation and the stamp animation.
 */
package app.bookshelf;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.evlerio.core.ui.PullDownRefreshView;
import com.evlerio.reader.DkEnv;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.common.webservices.WebQueryResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.account.PersonalAccount;
import com.evlerio.reader.domain.bookshelf.LocalBookshelf;
import com.evlerio.reader.domain.cloud.WaitToUnlockBook;
import com.evlerio.reader.statistic.ModuleTrackNode;
import com.evlerio.reader.theme.view.ThemeTextView;
import com.evlerio.reader.ui.general.LoadingCircleView;
import com.evlerio.reader.ui.store.StoreService;
import com.evlerio.reader.ui.store.data.HotTag;
import com.evlerio.reader.ui.store.view.countdownview.CountdownView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.mellador.bookshelf.R;
import com.mellador.globalreader.payment.MakePurchaseActivity;


import account.AccountInfo;
import account.AccountManager2;
import account.AccountStateListener;
import account.UserSettings;
import app.analytics.AppLaunchState;
import app.analytics.stat.StatReporter;
import app.bookshelf.fileexplorer.DownloadTaskTracker;
import app.bookshelf.fileexplorer.ShelfView;
import app.bookshelf.model.BookTask;
import app.bookshelf.model.BookshelfManager;
import app.bookshelf.model.BookshelfRequest;
import app.bookshelf.plugin.BookshelfPluginProvider;
import app.context.weak.ActivityChecks;
import app.context.weak.FeatureContextWrapper;
import app.context.weak.FeatureHost;
import app.core.scope.PageTrackNode;
import app.core.view.ViewUtils;
import app.image.glide.ImageLoader;
import com.evlerio.core.diagnostic.Logger;
import com.evlerio.core.diagnostic.RecordFiller;
import app.reader.payment.PaymentStore;
import app.reader.payment.FictionManager;
import app.shelf.source.CompositeShelfSource;
import app.store.feed.ChannelFeedPage;
import app.store.feed.FeedService;
import app.store.feed.refresh.FeedRefreshHeader;
import app.store.firstcharge.FirstChargeManager;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import store.waitunlock.WaitUnlockController;
import app.track.model.BaseTrackItem;
import app.track.model.GridSpec;
import app.ui.recycler.DelegateListAdapter;
import app.ui.widget.ResultCallback;
import app.ui.widget.exposure.ExposureListener;
import app.ui.widget.exposure.ExposureTracker;
import app.util.LocaleUtils;
import com.zalratec.util.launcher.ActivityLauncher;
import app.util2.UiThreads;
import app.util2.ValueCallback2;
import app.view.holder.ClickableViewHolder;
import app.welfare.checkin.CheckInController;
import app.welfare.checkin.CheckInManager;
import bookshelf.adapter.ShelfRecyclerView;
import bookshelf.data.BookshelfModel;
import reader.overlay.PageOverlay;
import reader.overlay.ThemeProvider;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The shelf view listener is added in the constructor and kept from then on. The manager, account,
 * payment and fiction listeners are registered only between onAttachedToWindow and
 * onDetachedFromWindow.
 */
public class BookshelfHeaderView extends FrameLayout implements ShelfView.ShelfViewListener, LocalBookshelf.BookshelfListener, FictionManager.Listener, PaymentStore.ChangeListener, LocalBookshelf.ItemChangeListener, LocalBookshelf.ShelfStateListener, AccountStateListener {

    /**
     * Passed into CompositeShelfSource as part of the list's repository, and read by getItemsCount
     * for the total item count.
     */
    public final DownloadTaskTracker shelfItems;
    public final ShelfView shelfView;
    public final ReaderFeature readerFeature;
    public final TextView searchHintView;
    public final View moreView;
    public final View actionBarView;
    public final ShelfRecyclerView bookshelfList;
    public final DelegateListAdapter bookshelfAdapter;
    public final SmartRefreshLayout refreshLayout;
    public final View tagsView;
    public final LoadingCircleView loadingView;
    public final View statusBarSpacer;
    /**
     * Added to actionBarHeight to give the refresh layout's top margin, so the list starts below
     * both header bars.
     */
    public final int statusBarHeight;
    public final int actionBarHeight;
    public View signInGiftView;
    public View countdownEntryView;
    /**
     * Scoped to the hosting activity, so any other component that asks that activity for
     * BookshelfModel gets this same instance; its pagedList feeds bookshelfAdapter once loadData
     * subscribes.
     */
    public final BookshelfModel bookshelfViewModel;
    /**
     * Non-null from scheduleRefresh until its runnable runs. While it is set, requestRefresh drops
     * requests and loadData only stores the request.
     */
    public Runnable pendingRefreshTask = null;
    public View waitToUnlockHintView;
    /**
     * Set on the first loadData call so the paged-list observer is registered only once.
     */
    public boolean dataLoaded = false;
    /**
     * Assigned only when the tag response holds at least three fictions, which is what
     * updateTagsVisibility relies on when it reads indexes 0 to 2.
     */
    public HotTag hotTag = null;
    public View firstChargeGiftCard;//首充特权礼品卡
    public CountdownView giftCountdownView;//礼品倒计时
    public ThemeTextView giftCardText;
    public ExposureTracker exposureTracker;
    /**
     * Holds the most recently posted rotateTitle runnable so that a new chain or onPageDeselected
     * can cancel it.
     */
    public Runnable titleRotationTask = null;
    public Boolean animating = false;//延时动画是否正在进行中



    /**
     * The host is cast to Context, so it must be one. It also has to supply DownloadTaskTracker,
     * ShelfView, ReaderFeature and ThemeProvider features, because their results are used without
     * null checks.
     */
    public BookshelfHeaderView(final FeatureHost host) {
        super((Context) host);

        shelfItems = host.getFeature(DownloadTaskTracker.class);
        shelfView = host.getFeature(ShelfView.class);
        shelfView.addListener(this);

        readerFeature = host.getFeature(ReaderFeature.class);

        actionBarHeight = getResources().getDimensionPixelSize(R.dimen.dkcommon__180px);
        statusBarHeight = host.getFeature(ThemeProvider.class).getTheme().getStatusBarHeight();

        // Holds everything except the loading overlay, the gift card and the hint bubble. Those
        // are added to this view directly after it, so they draw above the whole header and list.
        FrameLayout decorationLayout = new FrameLayout(getContext());
        decorationLayout.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        decorationLayout.setBackgroundColor(getContext().getResources().getColor(R.color.dkcommon__1e1d27));
        addView(decorationLayout);


        // Reserves the status-bar area at the top. The action bar below is pushed down by the same
        // height through its top margin.
        statusBarSpacer = new View(getContext());
        decorationLayout.addView(statusBarSpacer, new LayoutParams(LayoutParams.MATCH_PARENT, statusBarHeight));

        actionBarView = LayoutInflater.from(getContext()).inflate(R.layout.bookshelf__bookshelf_action_bar, this, false);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, actionBarHeight);
        lp.topMargin = statusBarHeight;
        decorationLayout.addView(actionBarView, lp);

        searchHintView = actionBarView.findViewById(R.id.general__shared__search_bar_hint);
        searchHintView.setVisibility(VISIBLE);

        actionBarView.findViewById(R.id.bookshelf__bookshelf_header_view__search)
                .setOnClickListener(view -> {
                    // The track node may be null here. The search callback then gets "library" as
                    // the page name.
                    PageTrackNode trackNode = shelfView.getTrackNode();
                    if (trackNode != null) {
                        trackNode.click("icon_search");
                    }
                    String hint = searchHintView.getText().toString();
                    // The first argument is always an empty string, and the currently displayed
                    // rotating hint goes in as the second.
                    host.getFeature(ResultCallback.class).onResult("", hint, trackNode != null ? trackNode.getPageName() : "library");
                });

        signInGiftView = actionBarView.findViewById(R.id.bookshelf__bookshelf_header_view__sign_in_gift);
        signInGiftView.setVisibility(VISIBLE);
        signInGiftView.setOnClickListener(v -> {
            // Stops the stamp animation that onPageSelected starts on this view.
            signInGiftView.clearAnimation();
            // Unlike the search click, this listener and the ones below dereference getTrackNode()
            // directly.
            StatReporter.getInstance().reportSignInButtonClick(shelfView.getTrackNode().getPageName());
            CheckInController.launch(getContext(), shelfView.getTrackNode());
        });
        // Looked up from this view, not from actionBarView. The lookup still finds it because the
        // action bar is already inside decorationLayout, which is a child of this view.
        countdownEntryView = findViewById(R.id.bookshelf__bookshelf_header_view__countdown);
        countdownEntryView.setVisibility(VISIBLE);
        countdownEntryView.setOnClickListener(v -> {
            StatReporter.getInstance().reportWaitIconClick(shelfView.getTrackNode().getPageName(), false);
            // Marks every current wait-to-unlock book id as seen, so updateWaitToUnlockHint stays
            // quiet until a redeemable id outside this set appears.
            DkEnv.get().setWaitToUnlockShownBooks(FictionManager.Companion.getManager().getBookIds());
            hideWaitToUnlockHint();
            WaitUnlockController.launch(getContext(), shelfView.getTrackNode());
        });
        moreView = actionBarView.findViewById(R.id.bookshelf__bookshelf_header_view__more);
        moreView.setOnClickListener(view -> {
            shelfView.getTrackNode().click("library_more");
            FeatureHost hostContext = FeatureContextWrapper.findHostContext(getContext());
            // This local variable shadows the moreView field, which keeps pointing at the
            // action-bar button.
            LibraryMoreView moreView = new LibraryMoreView(hostContext, shelfView.getTrackNode());
            hostContext.getFeature(ReaderFeature.class).showPopup(moreView);
        });

        // The overlay's bottom padding becomes the list's bottom offset and the tag strip's bottom
        // margin, so both clear whatever the overlay covers; without an overlay the value is 0.
        PageOverlay pageOverlay = FeatureContextWrapper
                .findHostContext(getContext())
                .getFeature(PageOverlay.class);
        final int bottomOffset;
        if (pageOverlay != null) {
            bottomOffset = pageOverlay.getPaddingBottom();
        } else {
            bottomOffset = 0;
        }

        // An anonymous subclass exposes the captured bottomOffset through getBottomOffset.
        bookshelfList = new ShelfRecyclerView(getContext(),
                BookshelfManager.getInstance().getShelfMode()) {
            @Override
            public int getBottomOffset() {
                return bottomOffset;
            }
        };
        bookshelfList.setClipChildren(false);

        // Combines the download tracker and the shelf view into the single repository the view
        // model pages from.
        CompositeShelfSource composite = new CompositeShelfSource(getContext(), shelfItems, shelfView);

        // The activity found from the context is cast to AppCompatActivity, so this view only
        // works inside one.
        bookshelfViewModel = ViewModelProviders
                .of((AppCompatActivity) ActivityChecks.findActivity(getContext()))
                .get(BookshelfModel.class);
        bookshelfViewModel.setRepository(composite);
        bookshelfViewModel.setTrackNode(shelfView.getTrackNode());

        bookshelfAdapter = new DelegateListAdapter(new BookshelfPluginProvider());
        bookshelfAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
            }
        });
        exposureTracker = new ExposureTracker(bookshelfList);
        exposureTracker.setExposureListener(new ExposureListener() {
            @Override
            public void onExposed(int first, int last) {
                // Walks the inclusive range of exposed adapter positions. Positions with no bound
                // holder yield null, which the instanceof check skips, so only visible
                // ClickableViewHolders get reset.
                for (; first <= last; first++) {
                    RecyclerView.ViewHolder viewHolder = bookshelfList.findViewHolderForAdapterPosition(first);
                    if (viewHolder instanceof ClickableViewHolder) {
                        ((ClickableViewHolder) viewHolder).reset();
                    }
                }
            }
        });

        // A grid spec of 8 columns by 20 rows is passed to setPagingAdapter together with the
        // adapter.
        GridSpec.Builder builder = new GridSpec.Builder();
        builder.setColumns(8);
        builder.setRows(20);
        bookshelfList.setPagingAdapter(bookshelfAdapter, builder.build());

        refreshLayout = new SmartRefreshLayout(getContext());
        FeedRefreshHeader header = new FeedRefreshHeader(getContext());
        header.setRefreshStyle(PullDownRefreshView.RefreshStyle.NORMAL);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setHeaderHeight(getResources().getDimension(R.dimen.dkcommon__100px));
        refreshLayout.setEnableOverScrollDrag(true);
        // Only pull-down refresh is used; load-more at the bottom is turned off entirely.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMore(false);
        LayoutParams refreshLayoutLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // For example, with a 60 px status bar and a 180 px action bar, the list area begins 240
        // px from the top.
        refreshLayoutLp.topMargin = actionBarHeight + statusBarHeight;
        decorationLayout.addView(refreshLayout, refreshLayoutLp);

        // The refresh layout was added after the bars, so it would draw over them when dragged.
        // Moving the action bar and then the spacer to the end of the child order keeps them on
        // top.
        decorationLayout.bringChildToFront(actionBarView);
        decorationLayout.bringChildToFront(statusBarSpacer);

        refreshLayout.addView(bookshelfList, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Inflating with decorationLayout as parent gives the view FrameLayout.LayoutParams, which
        // the cast on the next line needs.
        tagsView = LayoutInflater.from(getContext()).inflate(R.layout.bookshelf__bookshelf_tags_view, decorationLayout, false);
        FrameLayout.LayoutParams tagLayoutParams = (FrameLayout.LayoutParams) tagsView.getLayoutParams();
        tagLayoutParams.bottomMargin = bottomOffset;
        decorationLayout.addView(tagsView, tagLayoutParams);
        // Stays hidden until updateTagsVisibility sees both a small shelf and loaded tags.
        tagsView.setVisibility(View.INVISIBLE);
        loadHotTags();

        // Covers the whole view when shown; isLoading reads its visibility to decide whether
        // loadData may refresh.
        loadingView = new LoadingCircleView(getContext());
        loadingView.setVisibility(View.INVISIBLE);
        addView(loadingView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));


        firstChargeGiftCard = LayoutInflater.from(getContext()).inflate(R.layout.general__store_tab_first_charge_gift_card_layout,this,false);
        giftCountdownView = firstChargeGiftCard.findViewById(R.id.first_charge_gift_float_card_count_down_button);
        // When the first-charge countdown runs out, the card hides itself.
        giftCountdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView countdownView) {
                firstChargeGiftCard.setVisibility(INVISIBLE);
            }
        });
        giftCardText = firstChargeGiftCard.findViewById(R.id.first_charge_gift_pop_up_text1);
        // The text is set here and refreshed on every animateGiftCard call.
        giftCardText.setText(FirstChargeManager.INSTANCE.getMaxDiscountRatio());
        firstChargeGiftCard.setOnClickListener((view) -> {
            ActivityLauncher.startActivity(ActivityChecks.findActivity(getContext()), new Intent(getContext(), MakePurchaseActivity.class));
            StatReporter.getInstance().reportCustomPage("first_top_up_position_click", "library");
        });
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Anchored to the bottom-end corner, raised by a dimension-based bottom margin.
        layoutParams.gravity = Gravity.END|Gravity.BOTTOM;
        layoutParams.bottomMargin = (int) getContext().getResources().getDimension(R.dimen.dkcommon__300px);
        addView(firstChargeGiftCard,layoutParams);
        firstChargeGiftCard.setVisibility(INVISIBLE);

        bookshelfList.setScrollCallback(new ShelfRecyclerView.ScrollCallback() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // If the user setting is visible, the scroll state drives the card: idle slides it
                // in, any other state slides it partly out. Otherwise the card is removed from
                // layout with GONE.
                if (UserSettings.getInstance().isVisible()){
                    animateGiftCard(newState == RecyclerView.SCROLL_STATE_IDLE);
                }else{
                    firstChargeGiftCard.setVisibility(GONE);
                }
            }

            @Override
            public void onBannerVisibilityChanged(boolean isVisible) {

            }
        });

    }

    public void setHeaderViewEnable(boolean enable){
    }


    /**
     * With isStatic true (the list went idle), the card is shown, its countdown restarted and
     * translationX animated to 0 over 500 ms, but only while the countdown is positive. Otherwise
     * the card slides toward three quarters of its measured width, using integer math: a 401 px
     * card gives 401*3/4 = 300, leaving about 101 px on screen. Visibility is not changed on the
     * slide-out path.
     */
    public final void animateGiftCard(Boolean isStatic) {
        if (animating && !isStatic){
            return;
        }
        animating = true;
        //动画起点
        Float start =  (float) (firstChargeGiftCard.getMeasuredWidth()* 3/4);
        //文案更新
        giftCardText.setText(FirstChargeManager.INSTANCE.getMaxDiscountRatio());

        if (isStatic) {
            long countdownMillis = FirstChargeManager.INSTANCE.getCountdownMillis();
            if (countdownMillis > 0) {
                firstChargeGiftCard.setVisibility(VISIBLE);
                giftCountdownView.start(countdownMillis);
                ObjectAnimator a = ObjectAnimator.ofFloat(firstChargeGiftCard, "translationX", 0.0f);
                a.setDuration(500);
                a.start();
            }
        } else {
            ObjectAnimator a = ObjectAnimator.ofFloat(firstChargeGiftCard, "translationX", start);
            a.setDuration(500);
            a.start();
        }
        animating = false;
    }

    public final void loadHotTags() {
        LinearLayout tagViewsContainer = tagsView.findViewById(R.id.bookshelf__bookshelf_tags_view__container);
        // Queries the store for shelf tags asynchronously. Only a successful response with at
        // least three fictions changes the UI; a failure or a shorter list leaves the container
        // and hotTag untouched.
        new WebSession() {
            public WebQueryResult<HotTag> result;
            @Override
            public void request() throws Exception {
                result = new StoreService(this, AccountManager2.getInstance().getAccount(PersonalAccount.class)).getBookShelfTags();
            }

            @Override
            public void onSucceeded() {
                if (result != null && result.isSuccess() && result.data.fictions != null && result.data.fictions.size() >= 3) {
                    // Cleared first so a repeated load replaces the three tag views instead of
                    // appending more.
                    tagViewsContainer.removeAllViews();
                    hotTag = result.data;
                    // Only the first three fictions are shown, even when the response has more.
                    for (int i = 0; i < 3; i++) {
                        HotTag.TagItem item = hotTag.fictions.get(i);

                        Map<String, Serializable> extraInfo = new HashMap<>();
                        extraInfo.put("module_id", hotTag.moduleId);
                        extraInfo.put("module", "library_tag");
                        // Positions are reported 1-based, so the tags get 1, 2 and 3.
                        extraInfo.put("position", i + 1);

                        PageTrackNode trackNode = shelfView.getTrackNode();
                        // Without a track node, the tags hang off a fresh "library" page node.
                        if (trackNode == null) {
                            trackNode = new PageTrackNode("library");
                        }

                        item.setExposureEventName("library_sort_exposure");
                        item.setClickEventName("library_sort_click");
                        // Each tag gets its own child module node carrying the module id, module
                        // name and position, so exposure and click events for each tag are told
                        // apart.
                        item.setModuleTrackNode((ModuleTrackNode) PageTrackNode.createChild(
                                trackNode,
                                trackNode.getPageName(),
                                extraInfo,
                                ModuleTrackNode.class));

                        addTagItem(tagViewsContainer, item);
                    }
                    // Called after the tags are built, because the strip may already qualify to be
                    // shown and the exposure for the new items must be reported.
                    updateTagsVisibility();
                }
            }


            @Override
            public void onFailed() {
            }
        }.open();
    }

    /**
     * Inflates one tag view, appends it to parent and loads its image from tagItem.tagImg. A click
     * reports the tag and pushes a ChannelFeedPage for the tag id with the tag's module track
     * node.
     */
    public final void addTagItem(LinearLayout parent, final HotTag.TagItem tagItem) {
        View tagView = LayoutInflater.from(getContext()).inflate(R.layout.bookshelf__bookshelf_tag_item_view, parent, false);
        parent.addView(tagView);
        ImageView img = (ImageView) tagView.findViewById(R.id.bookshelf__bookshelf_tags_item_view__img);
        ImageLoader.loadUrl(tagItem.tagImg)
                .into(img);
        tagView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tagItem.reportClick();

                ChannelFeedPage feedPage = new ChannelFeedPage(FeatureContextWrapper.findHostContext(getContext()), tagItem.id, tagItem.getModuleTrackNode());
                readerFeature.pushPageSmoothly(feedPage, null);

            }
        });
    }

    /**
     * The loading overlay's visibility is the only loading state kept.
     */
    public final boolean isLoading() {
        return loadingView.getVisibility() == VISIBLE;
    }

    @Override
    public void onItemsAdded(ShelfView shelfView, List<BookTask> list) {
        // Shelf item changes redraw all cells rather than notifying per item.
        bookshelfAdapter.notifyDataSetChanged();
    }


    @Override
    public void onBooksAdded(List<WaitToUnlockBook> books) {
        bookshelfAdapter.notifyDataSetChanged();
        updateWaitToUnlockHint();
    }

    @Override
    public void onBookshelfChanged() {
        // Routed through requestRefresh, so it is dropped while a scheduled refresh is pending.
        requestRefresh(BookshelfRequest.DEFAULT);
    }

    public void refreshAdapter(){
        bookshelfAdapter.notifyDataSetChanged();
    }

    /**
     * On the first activation, the centered hint shows only the first time ever, and the flag is
     * saved at once. After that, the regular redeemable check runs. Exposure stats and the stamp
     * animation run on every selection.
     */
    public void onPageSelected(boolean first) {
        if (first) {
            exposureTracker.checkExposure();
            if (!DkEnv.get().isWaitToUnlockHintShown()) {
                showWaitToUnlockHint(true);
                DkEnv.get().markWaitToUnlockHintShown();
            } else {
                updateWaitToUnlockHint();
            }
        } else {
            // On later selections the banner carousel is resumed here; the first selection checks
            // exposure instead.
            bookshelfList.resumeBannerCarousel();
            updateWaitToUnlockHint();
        }
        // Both exposures are reported on every selection and dereference the track node directly.
        StatReporter.getInstance().reportSignInButtonExposure(shelfView.getTrackNode().getPageName());
        StatReporter.getInstance().reportWaitIconExposure(shelfView.getTrackNode().getPageName(), false);

        CheckInManager.INSTANCE.startStampAnimation(signInGiftView);

        FeedService.getInstance().fetchKeywords(new ValueCallback2<List<String>>() {
            @Override
            public void onValue(List<String> value) {
                // The fetched keywords are copied into a fresh list and the rotation restarts at
                // index 0, which cancels any chain still running from an earlier selection.
                List<String> searchHints = new LinkedList<>(value);
                rotateTitle(searchHints, 0);
            }
        });
    }

    /**
     * Shows searchHints[index] and posts itself for index + 1 after 10 seconds. A null or empty
     * list returns before posting, which ends the chain.
     */
    public final void rotateTitle(final List<String> searchHints, int index) {
        if (searchHints == null || searchHints.isEmpty()) {
            return;
        }
        // Wraps the index. With 3 hints the sequence is 0, 1, 2, then 3 % 3 = 0 again, so the
        // hints cycle forever until cancelled.
        index %= searchHints.size();
        searchHintView.setText(searchHints.get(index));
        final int finalIndex = index;
        // Only the newest runnable is kept, so the previous one is cancelled before posting and
        // a single chain runs at a time.
        if (titleRotationTask != null) {
            UiThreads.cancelOnMain(titleRotationTask);
        }
        UiThreads.postToMainDelayed(titleRotationTask = new Runnable() {
            @Override
            public void run() {
                rotateTitle(searchHints, finalIndex + 1);
            }
        }, 10000);
    }

    @Override
    public void onItemsRemoved(ShelfView shelfView, List<BookTask> list) {
        bookshelfAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemsChanged(ShelfView shelfView) {
        // Unlike the other item callbacks, this notification is posted to the list's queue and
        // runs later, not inline.
        bookshelfList.post(bookshelfAdapter::notifyDataSetChanged);
    }

    @Override
    public void onSelectModeChanged(ShelfView shelfView, boolean selectMode) {
        // Pull-to-refresh and over-scroll drag are disabled while selecting and restored when
        // selection ends.
        refreshLayout.setEnableRefresh(!selectMode);
        refreshLayout.setEnableOverScrollDrag(!selectMode);
        bookshelfList.setSelectMode(selectMode);
        // Refreshes the pages so items are rebuilt for the new select mode.
        bookshelfViewModel.refresh();
    }

    @Override
    public void onBooksUpdated() {
        bookshelfViewModel.refresh();
        bookshelfAdapter.notifyDataSetChanged();
    }

    /**
     * Stops the stamp animation and the hint rotation. The next onPageSelected starts both again.
     */
    public void onPageDeselected() {
        signInGiftView.clearAnimation();
        bookshelfList.resumeBannerCarousel();
        if (titleRotationTask != null) {
            UiThreads.cancelOnMain(titleRotationTask);
        }
    }

    /**
     * When the setting is visible, the card is shown and exposure is reported, but only if a
     * countdown remains; otherwise the card is left as it is. When the setting is hidden, the
     * countdown stops and the card leaves the layout.
     */
    public void updateFirstChargeGiftCard() {
        if (UserSettings.getInstance().isVisible()){
            if (FirstChargeManager.INSTANCE.getCountdownMillis() > 0){
                firstChargeGiftCard.setVisibility(VISIBLE);
                giftCountdownView.start(FirstChargeManager.INSTANCE.getCountdownMillis());
                StatReporter.getInstance().reportCustomPage("first_top_up_position_exposure", "library");
            }
        }else{
            giftCountdownView.stop();
            firstChargeGiftCard.setVisibility(GONE);
        }
    }

    /**
     * The pending scheduled refresh will refresh the list anyway, so any other request that
     * arrives before it runs is ignored.
     */
    public void requestRefresh(BookshelfRequest request) {
        if (pendingRefreshTask != null) {
            return;
        }
        loadData(request);
    }

    public final void updateTagsVisibility() {
        // Adds up the books and categories on the shelf. The strip shows only for a total of 1 to
        // 3: 2 books plus 1 category (3) shows it, while 0 or 4 hides it. Each time it is shown,
        // exposure is reported again for all three tags.
        int count = BookshelfManager.getInstance().getBookCount() + BookshelfManager.getInstance().getCategoryCount();
        if (count > 3 || count == 0) {
            tagsView.setVisibility(View.INVISIBLE);
        } else {
            if (hotTag != null) {
                tagsView.setVisibility(View.VISIBLE);
                for (int i = 0; i < 3; i++) {
                    HotTag.TagItem item = hotTag.fictions.get(i);
                    item.reportExposure();
                }
            }
        }
    }

    /**
     * Collects the ids of the books that can be redeemed now and shows the non-centered hint
     * unless all of them are already in the stored seen set. For example, redeemable {a, b} with
     * seen {a} shows it. With nothing redeemable the hint is hidden; otherwise it is left as it
     * is.
     */
    public final void updateWaitToUnlockHint() {
        List<WaitToUnlockBook> books = FictionManager.Companion.getManager().getRedeemableBooks();
        if (!books.isEmpty()) {
            Set<String> redeemable = new HashSet<>();
            for (WaitToUnlockBook item : books) {
                redeemable.add(item.getId());
            }
            Set<String> shows = DkEnv.get().getWaitToUnlockShownBooks();
            if (shows == null || !(shows.containsAll(redeemable))) {
                showWaitToUnlockHint(false);
            }
        } else {
            hideWaitToUnlockHint();
        }
    }

    /**
     * Turns absolute targets into deltas from the current scroll. onPreScroll runs synchronously,
     * and onPostScroll is posted after the same duration, so it fires on a timer rather than when
     * the scroll actually ends.
     */
    public void scrollShelfTo(int moveX, int moveY, int duration, Runnable onPreScroll, Runnable onPostScroll) {
        onPreScroll.run();
        bookshelfList.smoothScrollBy(moveX - bookshelfList.getScrollX(),
                moveY - bookshelfList.getScrollY(), new LinearInterpolator(), duration);
        UiThreads.postToMainDelayed(onPostScroll, duration);
    }

    public void onStoreChanged() {

    }

    /**
     * Synchronized on the same monitor as scheduleRefresh and runPendingRefresh. The first call
     * only subscribes to the paged list and ignores request. Later calls only store request while
     * a refresh is scheduled, store it and refresh when no loading overlay is shown, and do
     * nothing while loading.
     */
    public final synchronized void loadData(final BookshelfRequest request) {
        if (!dataLoaded) {
            dataLoaded = true;
            // The observer is bound to the activity's lifecycle, so each new paged list is
            // submitted only while that activity is active.
            bookshelfViewModel.pagedList.observe((AppCompatActivity) ActivityChecks.findActivity(getContext()),
                    new Observer<PagedList<BaseTrackItem>>() {
                        @Override
                        public void onChanged(PagedList<BaseTrackItem> pagedList) {
                            bookshelfAdapter.submitList(pagedList);
                            // App-start reporting is deferred through the list's pre-draw hook
                            // after each submission, not run at submit time.
                            ViewUtils.postRunOnPreDrawSkip(bookshelfList, new Runnable() {
                                @Override
                                public void run() {
                                    Logger.getInstance().record(new RecordFiller<AppLaunchState>() {
                                        @Override
                                        public void fillRecord(AppLaunchState appLaunchState) {
                                            appLaunchState.setFinishTab("Bookshelf");
                                            StatReporter.getInstance().reportAppStart(appLaunchState);
                                        }
                                    });
                                }
                            });
                            // Ends any pull-to-refresh indicator once data arrives, and rechecks
                            // the tags because the book count may have changed.
                            stopRefresh();
                            updateTagsVisibility();
                        }
                    });
        } else if (pendingRefreshTask != null) {
            bookshelfViewModel.setRefreshRequest(request);
        } else if (!isLoading()) {
            bookshelfViewModel.setRefreshRequest(request);
            bookshelfViewModel.refresh();
        }
    }

    /**
     * Counts every item the download tracker holds.
     */
    public int getItemsCount() {
        return shelfItems.getAllItems().size();
    }

    @Override
    public void onBooksSynced() {
        bookshelfViewModel.refresh();
        bookshelfAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemMoved(BookTask bookTask, int newPosition) {
        requestRefresh(BookshelfRequest.DEFAULT);
    }

    public void stopRefresh() {
        // Passes 500 to the refresh layout, which delays finishing the header animation by that
        // many milliseconds.
        refreshLayout.finishRefresh(500);
    }

    public void hideLoading() {
        if (!isLoading()) {
            return;
        }
        loadingView.setVisibility(View.INVISIBLE);
    }

    /**
     * Keeps at most one pending refresh. Calls at 0 s and 1 s produce a single refresh at 3 s. The
     * runnable clears the field after refreshing, which lets the next call schedule again and
     * reopens requestRefresh.
     */
    public synchronized void scheduleRefresh() {
        if (pendingRefreshTask == null) {
            pendingRefreshTask = new Runnable() {
                @Override
                public void run() {
                    bookshelfViewModel.refresh();
                    pendingRefreshTask = null;
                }
            };
            UiThreads.postToMainDelayed(pendingRefreshTask, 3000);
        }
    }

    public void setOnSwipeRefreshListener(OnRefreshListener listener) {
        refreshLayout.setOnRefreshListener(listener);
    }

    /**
     * Runs the pending refresh at once on the calling thread, which also clears pendingRefreshTask
     * so requestRefresh is accepted again.
     */
    public synchronized void runPendingRefresh() {
        if (pendingRefreshTask != null) {
            pendingRefreshTask.run();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers with the manager singletons only while attached, mirrored one-for-one in
        // onDetachedFromWindow.
        BookshelfManager.getInstance().addBookshelfListener(this);
        BookshelfManager.getInstance().addItemChangeListener(this);
        BookshelfManager.getInstance().addShelfStateListener(this);
        AccountManager2.getInstance().addStateListener(this);
        PaymentStore.getInstance3().addChangeListener(this);
        FictionManager.Companion.getManager().addListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing all six listeners here means the singletons stop calling into this view once it
        // leaves the window.
        BookshelfManager.getInstance().removeBookshelfListener(this);
        BookshelfManager.getInstance().removeItemChangeListener(this);
        BookshelfManager.getInstance().removeShelfStateListener(this);
        AccountManager2.getInstance().removeStateListener(this);
        PaymentStore.getInstance3().removeChangeListener(this);
        FictionManager.Companion.getManager().removeListener(this);
    }

    @Override
    public void onMaxCountChanged() {
        // A change in the wait-to-unlock maximum count refreshes the cells and rechecks the hint,
        // the same as the fiction add, remove and unlock callbacks below.
        bookshelfAdapter.notifyDataSetChanged();
        updateWaitToUnlockHint();
    }

    @Override
    public void onBooksRemoved(List<WaitToUnlockBook> books) {
        bookshelfAdapter.notifyDataSetChanged();
        updateWaitToUnlockHint();
    }

    @Override
    public void onBookUnlocked(WaitToUnlockBook book) {
        bookshelfAdapter.notifyDataSetChanged();
        updateWaitToUnlockHint();
    }

    @Override
    public void onAccountChanged(AccountInfo oldAccount) {

    }

    @Override
    public void onAccountLoggedIn(AccountInfo oldAccount) {

    }

    /**
     * The hint view is inflated and added to this view once, then reused. center picks the
     * first-time text or the success text. Clicking it marks all current book ids as seen and
     * hides it.
     */
    public final void showWaitToUnlockHint(boolean center) {
        if (waitToUnlockHintView == null) {
            waitToUnlockHintView = LayoutInflater.from(getContext()).inflate(R.layout.bookshelf__wait_to_unlock_hint_view, this, false);
            addView(waitToUnlockHintView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
        }
        waitToUnlockHintView.setVisibility(VISIBLE);
        TextView hintText = waitToUnlockHintView.findViewById(R.id.bookshelf__wait_to_unlock_hint_view__text);
        if (center) {
            hintText.setText(R.string.general__wait_to_unlock_manager_center_title);
        } else {
            hintText.setText(R.string.reading__wait_to_unlock_toast_success);
        }
        // Some languages get a smaller fixed text size, which replaces the layout's size.
        if (LocaleUtils.isSpecialLanguage()) {
            hintText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen.dkcommon__24sp)
            );
        }
        waitToUnlockHintView.setOnClickListener(view -> {
            DkEnv.get().setWaitToUnlockShownBooks(FictionManager.Companion.getManager().getBookIds());
            hideWaitToUnlockHint();
        });
        // place the hint centered below the countdown entry once it has been laid out
        ViewUtils.postRunOnPreDraw(waitToUnlockHintView, () -> {
            Rect rect = new Rect();
            countdownEntryView.getGlobalVisibleRect(rect);
            // For example, an entry spanning x 900 to 1000 with its bottom at 200, a 300 px wide
            // hint and a 15 px margin puts the hint at x = 950 - 150 = 800 and y = 215.
            int centerX = (rect.left + rect.right) / 2;
            int bottom = rect.bottom;
            int margin = ViewUtils.dpToPx(getContext(), 5f);
            int hintViewWidth = waitToUnlockHintView.getWidth();
            waitToUnlockHintView.setX(centerX - hintViewWidth / 2f);
            waitToUnlockHintView.setY(bottom + margin);
        });
    }

    /**
     * INVISIBLE keeps the hint in layout for the next show. Before the first show there is nothing
     * to hide.
     */
    public final void hideWaitToUnlockHint() {
        if (waitToUnlockHintView != null) {
            waitToUnlockHintView.setVisibility(INVISIBLE);
        }
    }

    /**
     * Only the List type selects the list layout manager; every other type gets the other one. The
     * follow-up refresh goes through requestRefresh, so it is dropped while a scheduled refresh is
     * pending.
     */
    public void switchShelfType(DkEnv.BookShelfType type) {
        bookshelfList.switchLayoutManager(type == DkEnv.BookShelfType.List);
        requestRefresh(new BookshelfRequest(false, false, true));
    }
}
