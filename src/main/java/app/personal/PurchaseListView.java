/*
 * Shows the signed-in user's purchased fictions as a pull-to-refresh list, with a lazily inflated
 * empty view and per-item cover, title, author, purchase date and add-to-shelf controls. The
 * purchased-fiction manager is the source: this page registers as its listener while attached and
 * reloads through loadData whenever it reports changed fictions or books. queryPage takes the
 * manager's list, drops entries without a purchased chapter, reuses cached entries whose data is
 * complete, and fills the rest from the store's fiction detail service in batches. Results are
 * stored in a uuid-keyed cache and sorted by purchase time. The nested adapter and holder render
 * each entry, record exposure and click events, and add books to the bookshelf.
 */
package app.personal;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlerio.common.ui.HeaderView;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.common.webservices.WebQueryResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.cloud.DkCloudPurchasedFiction;
import com.evlerio.reader.domain.cloud.DkCloudBook;
import com.evlerio.reader.domain.cloud.UserPurchasedFictionsManager;
import com.evlerio.reader.domain.statistics.dailystats.StatGoDiscoverEvent;
import com.evlerio.reader.domain.store.DkStoreFictionDetail;
import com.evlerio.reader.domain.store.DkStoreFictionDetailInfo;
import com.evlerio.reader.domain.store.DkStoreFictionInfo;
import com.evlerio.reader.ui.general.LoadingCircleView;
import com.evlerio.reader.ui.store.StoreService;
import com.evlerio.reader.ui.store.fiction.data.FictionItem;
import com.evlerio.reader.ui.store.view.RefreshListView;
import com.mellador.global.R;

import app.context.weak.FeatureContextWrapper;
import app.context.weak.FeatureHost;
import app.util2.UiThreads;
import app.util2.ValueCallback2;
import app.core.view.ViewUtils;
import app.image.glide.ImageLoader;
import app.task.callback.TaskCallback;
import account.AccountManager;
import app.bookshelf.model.BookRecord;
import app.bookshelf.model.BookshelfManager;
import app.bookshelf.model.ReadingBook;
import app.bookshelf.model.SerialBook;
import app.analytics.stat.StatReporter;
import app.core.scope.PageTrackNode;
import app.core.scope.StatTracker;
import reader.overlay.TouchFeedbackUtils;
import app.store.feed.FeedService;
import app.store.feed.ModuleListPage;
import app.fiction.detail.FictionUtils;
import store.feed.holder.FeedAdapter;
import store.feed.holder.FeedViewHolder;
import store.feed.holder.ImageHolder;
import app.ui.widget.MessageToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PurchaseListView
        extends ModuleListPage<DkCloudPurchasedFiction, RefreshListView, PurchaseListView.PurchaseListAdapter>
        implements UserPurchasedFictionsManager.PurchasedFictionsListener {

    /**
     * Null until the first empty refresh inflates the stub; after that the same view is only shown
     * or hidden.
     */
    public View emptyView;

    /**
     * Cache of display-ready entries keyed by book uuid, written at the end of each successful
     * queryPage and read back when the manager returns no list at all.
     */
    public final ConcurrentHashMap<String, DkCloudPurchasedFiction> purchasedFictions =
            new ConcurrentHashMap<>();
    public final HeaderView header;
    public ViewStub emptyViewStub;

    public PurchaseListView(FeatureHost feature, PageTrackNode tracker) {
        super(feature, R.layout.personal__purchase_list_view, tracker);
        header = (HeaderView) findViewById(R.id.personal__purchase_list_view__header);
        emptyViewStub = (ViewStub) findViewById(R.id.personal__purchase_list_empty_view_stub);
        // Clearing the item animator means a reload redraws rows directly instead of animating
        // changes.
        listView.getRecyclerView().setItemAnimator(null);
        listView.setPullDownRefreshCallback(new RefreshListView.PullDownRefreshListener() {
            @Override
            public void onRefresh() {
                // Both callbacks are empty, so the outcome is discarded here; the list only
                // reloads when the manager calls onFictionsChanged or onBooksChanged on this
                // registered listener.
                UserPurchasedFictionsManager.getInstance()
                        .refreshFictions(true, new TaskCallback<Void>() {
                            @Override
                            public void onError(int code, String message) {
                            }

                            @Override
                            public void onSuccess(Void value) {
                            }
                        });
            }
        });
    }

    @Override
    public PageTrackNode prepareSource(PageTrackNode tracker) {
        // Nests this page's tracking node under the caller's node as "purchase_list"; the result
        // becomes the source passed to the adapter and to exposure events.
        return PageTrackNode.createChild(tracker, "purchase_list", PageTrackNode.class);
    }

    @Override
    public void onExposureRange(int begin, int end) {
        List<DkCloudPurchasedFiction> dkCloudBooks = adapter.getData();
        // The range is inclusive of end, so subList uses end + 1; if end is past the data nothing
        // is tracked. With 10 items, begin 3 and end 9 report items 3 to 9, while end 10 reports
        // none.
        if (dkCloudBooks != null && dkCloudBooks.size() > end) {
            for (DkCloudPurchasedFiction dkCloudBook : dkCloudBooks.subList(begin, end + 1)) {
                FeedService.getInstance().trackPurchasedFictionEvent("book_exposure", dkCloudBook, source);
            }
        }
    }

    @Override
    public RefreshListView createListView() {
        return (RefreshListView) findViewById(R.id.personal__purchase_list_view__swipe_refresh_layout);
    }

    @Override
    public LoadingCircleView createLoadingView() {
        return (LoadingCircleView) findViewById(R.id.personal__purchase_list_view_loading);
    }


    @Override
    public boolean isLoadMoreEnabled() {
        // Paging is off because queryPage returns every purchased fiction in a single result.
        return false;
    }

    @Override
    public PurchaseListAdapter createAdapter() {
        return new PurchaseListAdapter(source);
    }

    @Override
    public void onRefreshSuccess(List<DkCloudPurchasedFiction> data) {
        super.onRefreshSuccess(data);
        // Toggles between the empty view and the list; a null or empty result counts as empty.
        if (data == null || data.isEmpty()) {
            // A ViewStub can be inflated only once, so the null check keeps later empty refreshes
            // from inflating it again.
            if (emptyView == null) {
                emptyView = emptyViewStub.inflate();
                emptyView.findViewById(R.id.personal__purchase_list_empty_view__go_bookshelf)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The empty view's button initializes the feed service with this
                                // context and reports a go-discover statistics event tagged with
                                // this page's source.
                                FeedService.getInstance().initialize(getContext());
                                StatReporter.getInstance().report(new StatGoDiscoverEvent(source, null));
                            }
                        });
            }
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            listView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public WebQueryResult<List<DkCloudPurchasedFiction>> queryPage(WebSession session,
                                                                   boolean refresh)
            throws Exception {
        final WebQueryResult<List<DkCloudPurchasedFiction>> result = new WebQueryResult<>();
        // A null list from the manager skips the network entirely and falls back to the cached
        // entries in the else branch.
        final List<DkCloudPurchasedFiction> cloudBookList = UserPurchasedFictionsManager.getInstance().getAllPurchasedFictions();

        final List<DkCloudPurchasedFiction> retList = new LinkedList<>();

        if (cloudBookList != null) {
            final StoreService service =
                    new StoreService(session, AccountManager.getInstance().getAccount());

            // Fiction details are queried in batches of EACH_REQ; cached complete entries are reused.
            final int EACH_REQ = 20;
            // The bound runs one step past the size so a partial final batch is still visited.
            // With 45 fictions, i takes 20, 40 and 60, covering indices 0-19, 20-39 and 40-44;
            // with 0 fictions the loop body never runs.
            for (int i = EACH_REQ; i < cloudBookList.size() + EACH_REQ; i += EACH_REQ) {
                // Collects only the fictions of this batch that still need details; a uuid seen
                // twice in a batch keeps the later entry.
                final Map<String, DkCloudPurchasedFiction> map = new HashMap<>();
                for (int j = i - EACH_REQ; j < Math.min(i, cloudBookList.size()); ++j) {
                    final DkCloudPurchasedFiction fiction = cloudBookList.get(j);
                    if (!fiction.hasPurchasedChapter()) {
                        continue;
                    }

                    final DkCloudPurchasedFiction tmpFiction = purchasedFictions.get(fiction.getBookUuid());
                    // A cached entry is reused only when clutchDataAvailable is true, merged with
                    // the manager's latest record, so it skips the detail request.
                    if (tmpFiction != null && tmpFiction.clutchDataAvailable()) {
                        retList.add(
                                tmpFiction
                                .merge(fiction));
                    } else {
                        map.put(fiction.getBookUuid(), fiction);
                    }
                }
                // A batch where every fiction was skipped or served from the cache makes no
                // request.
                if (map.isEmpty()) {
                    continue;
                }

                final List<String> bookUuids = new LinkedList<>(map.keySet());
                // Any exception from this call propagates out of queryPage and abandons the entire
                // load, including batches already built.
                final WebQueryResult<List<FictionItem>> ret = service.getFictionDetailList(bookUuids);

                // Fictions missing from the service response are left out of retList entirely, and
                // results whose id was not requested are ignored.
                for (FictionItem fiction : ret.data) {
                    final DkCloudPurchasedFiction tmpFiction = map.get(fiction.getFictionId());
                    if (tmpFiction == null) {
                        continue;
                    }

                    // Copies the purchase record and overwrites only title, authors and cover with
                    // the store's values.
                    final DkCloudPurchasedFiction.Builder builder = new DkCloudPurchasedFiction.Builder(tmpFiction);
                    builder.title = fiction.getTitle();
                    builder.authors = fiction.getAuthorList().toArray(new String[0]);
                    builder.coverUri = fiction.getCover();

                    retList.add(new DkCloudPurchasedFiction(builder));
                }
            }

            // Refreshes the cache with every entry shown this time; entries dropped from this
            // result stay in the cache from earlier loads.
            for (DkCloudPurchasedFiction dkCloudPurchasedFiction : retList) {
                purchasedFictions.put(dkCloudPurchasedFiction.getBookUuid(), dkCloudPurchasedFiction);
            }
        } else {
            retList.addAll(purchasedFictions.values());
        }

        // Sorting happens after both branches, so cached fallback data is ordered the same way as
        // fresh data.
        Collections.sort(retList, new UserPurchasedFictionsManager.PurchaseTimeComparator());

        result.data = retList;
        return result;
    }

    @Override
    public void onActive(boolean first) {
        super.onActive(first);
        // Header styling and the initial manager refresh happen only on the first activation;
        // later activations rely on listener callbacks to stay current.
        if (first) {
            header.setBackDrawable(getDrawable(R.drawable.dkcommon__back_light));
            header.setCenterTitle(R.string.personal__shared_purchase_list);
            header.setTitleTextColor(getResources().getColor(R.color.dkcommon__purchase_list_header_title_color));
            UserPurchasedFictionsManager.getInstance()
                    .refreshFictions(true, new TaskCallback<Void>() {
                        @Override
                        public void onError(int code, String message) {
                        }

                        @Override
                        public void onSuccess(Void value) {
                        }
                    });
        }
    }

    @Override
    public void onAttachToStub() {
        super.onAttachToStub();
        // Paired with removeListener in onDetachFromStub so the manager does not call back into a
        // detached page.
        UserPurchasedFictionsManager.getInstance().addListener(this);
    }

    @Override
    public void onDetachFromStub() {
        super.onDetachFromStub();
        UserPurchasedFictionsManager.getInstance().removeListener(this);
    }

    @Override
    public void onFictionsChanged() {
        // Both change notifications trigger a full reload through queryPage rather than patching
        // the list in place.
        loadData();
    }

    @Override
    public void onBooksChanged(List<DkCloudBook> books) {
        loadData();
    }

    @Override
    public void onListScrolled(int dx, int dy) {
    }

    @Override
    public void onListScrollStateChanged(int newState) {
    }

    public static class PurchaseListAdapter extends FeedAdapter<DkCloudPurchasedFiction> {

        /**
         * Tracking node passed to every holder for book click events and book opening.
         */
        public final PageTrackNode trackNode;

        public PurchaseListAdapter(PageTrackNode trackNode) {
            this.trackNode = trackNode;
        }

        @Override
        public FeedViewHolder createItemHolder(ViewGroup parent, int viewType) {
            return new PurchaseViewHolder(
                    new FeedViewHolder.ContainerView(parent, R.layout.personal__purchase_list_item_view),
                    trackNode
            );
        }

        /**
         * Holds one purchased fiction row; its child views are looked up inside the runWhenBound
         * runnable, so those fields stay null until that runnable has run.
         */
        public static class PurchaseViewHolder extends ImageHolder<DkCloudPurchasedFiction> {

            public final ReaderFeature readerFeature;
            public ImageView coverView;
            public TextView titleView;
            public TextView authorView;
            public TextView updateView;
            public View addShelfButton;

            public PurchaseViewHolder(final View view, final PageTrackNode pageNode) {
                super(view);
                // The reader feature is resolved once from the host context of this holder and
                // later used to open books and add read history to the shelf.
                readerFeature = FeatureContextWrapper.findHostContext(context).getFeature(ReaderFeature.class);

                runWhenBound(new Runnable() {
                                   @Override
                                   public void run() {
                                       coverView =
                                               (ImageView) view.findViewById(R.id.personal__purchase_list_fiction_card);
                                       titleView =
                                               (TextView) view.findViewById(R.id.personal__purchase_list_title);
                                       authorView =
                                               (TextView) view.findViewById(R.id.personal__purchase_list_author);
                                       updateView =
                                               (TextView) view.findViewById(R.id.personal__purchase_list_update);
                                       addShelfButton = view.findViewById(R.id.personal__purchase_list_add_bookshelf);

                                       // Click listeners are wired once per holder and read the
                                       // current item when clicked, so a recycled holder acts on
                                       // whatever item it shows at that moment.
                                       TouchFeedbackUtils.releaseTouch(addShelfButton);
                                       addShelfButton.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               addFictionToShelf((DkCloudPurchasedFiction) item,
                                                       new ValueCallback2<ReadingBook>() {
                                                           @Override
                                                           public void onValue(ReadingBook readingBook) {
                                                               // After a successful add, the button is rechecked
                                                               // against the bookshelf so it hides once the book is
                                                               // on the shelf.
                                                               updateAddShelfState(((DkCloudPurchasedFiction) item).getBookUuid());

                                                               if (readingBook instanceof SerialBook) {
                                                                   // Only serial books set common statistics
                                                                   // parameters, tagged with "purchase_list".
                                                                   StatTracker.getInstance().setCommonParams(readingBook.getStatParams("purchase_list", "", null));
                                                               }

                                                               MessageToast.makeText(context, R.string.personal__read_history__has_add_to_bookshelf).show();
                                                           }
                                                       },
                                                       new Runnable() {
                                                           @Override
                                                           public void run() {
                                                               MessageToast.makeText(context, R.string.personal__read_history__add_to_bookshelf_failed).show();
                                                           }
                                                       });
                                           }
                                       });
                                       itemView.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               // Clicks on an unbound holder do nothing; otherwise
                                               // a book_click event is tracked before the book is
                                               // opened by uuid.
                                               if (item != null) {
                                                   FeedService.getInstance().trackPurchasedFictionEvent("book_click", (DkCloudPurchasedFiction) item, pageNode);

                                                   readerFeature.openBook(((DkCloudPurchasedFiction) item).getBookUuid(),
                                                           false, true, null,
                                                           pageNode);
                                               }
                                           }
                                       });
                                   }
                               }
                );
            }

            @Override
            public void setItemData(DkCloudPurchasedFiction fiction) {
                super.setItemData(fiction);
                // With no fiction the base class still receives the null, but no child view is
                // updated.
                if (fiction == null) {
                    return;
                }

                // An empty cover uri shows the bundled default cover; otherwise the image loads
                // with transformations built from 4 dp converted to pixels for this context.
                if (TextUtils.isEmpty(fiction.getCoverUri())) {
                    coverView.setImageResource(R.drawable.general__shared__default_cover);
                } else {
                    loadImageWithBackground(fiction.getCoverUri(),
                            coverView,
                            ImageLoader.createTransformations(
                                    ViewUtils.dpToPx(context, 4.0F)
                            )
                    );
                }

                updateAddShelfState(fiction.getBookUuid());
                titleView.setText(fiction.getTitle());
                // An empty author line removes the author view from the layout (GONE), letting
                // surrounding views move up.
                if (TextUtils.isEmpty(fiction.getAuthorLine())) {
                    authorView.setVisibility(View.GONE);
                } else {
                    authorView.setVisibility(View.VISIBLE);
                    authorView.setText(fiction.getAuthorLine());
                }

                String updateDate =
                        FictionUtils.formatUpdateDate(
                                context,
                                fiction.getPurchaseTimeInSeconds()
                        );
                // The date line uses INVISIBLE rather than GONE, so rows keep the same height when
                // no date can be formatted from the purchase time.
                if (TextUtils.isEmpty(updateDate)) {
                    updateView.setVisibility(View.INVISIBLE);
                } else {
                    updateView.setVisibility(View.VISIBLE);
                    updateView.setText(updateDate);
                }
            }

            /**
             * Shows the add button only while the bookshelf does not contain the given id.
             */
            public final void updateAddShelfState(String fictionId) {
                if (BookshelfManager.getInstance().containsBook(fictionId)) {
                    addShelfButton.setVisibility(View.GONE);
                } else {
                    addShelfButton.setVisibility(View.VISIBLE);
                }
            }

            /**
             * Adds a fiction to the bookshelf; success delivers the new ReadingBook through
             * callback, failure runs failedCallback.
             */
            public final void addFictionToShelf(DkCloudPurchasedFiction fiction,
                                                final ValueCallback2<ReadingBook> callback,
                                                final Runnable failedCallback) {
                final BookRecord sameBook =
                        BookshelfManager.getInstance().findBookRecord(fiction.getBookUuid());

                // A book already known to the bookshelf is handed to the reader feature's
                // read-history path, which then owns the callbacks.
                if (sameBook != null) {
                    readerFeature.addReadHistoryToShelf(sameBook, callback, failedCallback);
                    return;
                }

                // Otherwise a minimal store detail is built from the purchase record's uuid,
                // title, authors and cover, since that is all this row carries.
                DkStoreFictionDetailInfo fictionDetailInfo = new DkStoreFictionDetailInfo();
                DkStoreFictionInfo fictionInfo = fictionDetailInfo.mFictionInfo = new DkStoreFictionInfo();
                fictionInfo.mBookUuid = fiction.getBookUuid();
                fictionInfo.mTitle = fiction.getTitle();
                fictionInfo.mAuthors = fiction.getAuthors();
                fictionInfo.mCoverUri = fiction.getCoverUri();

                DkStoreFictionDetail book = new DkStoreFictionDetail(fictionDetailInfo);
                final ReadingBook readingBook =
                        BookshelfManager.getInstance().addBook(book);
                // A null result from addBook counts as failure; failedCallback is posted to the
                // main thread and callback is never called.
                if (readingBook == null) {
                    UiThreads.runOnMain(failedCallback);
                    return;
                }

                // The added time is stamped in milliseconds before success is posted, so it is set
                // before the callback runs.
                readingBook.setAddedTime(System.currentTimeMillis());
                UiThreads.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.onValue(readingBook);
                    }
                });
            }
        }
    }
}
