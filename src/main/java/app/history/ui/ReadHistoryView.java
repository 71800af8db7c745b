/*
 * Shows the reading history as a refreshable list built from the bookshelf manager's history
 * records. Records are sorted into today, this week and older, and only the first item of each
 * group gets a label. The page is also the ReadHistoryEditor: it adds itself as a feature of its
 * host context while attached, and every row holder looks it up to decide whether a tap toggles
 * selection or opens the book. Selection is held in a set on the page; changes refresh the
 * affected rows and notify listeners. Entering edit mode shows a HistoryManagerView popup, and
 * detaching that popup ends edit mode and clears the selection.
 */
package app.history.ui;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlerio.common.ui.HeaderView;
import com.evlerio.read.history.HistoryItem;
import com.evlerio.read.history.R;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.common.webservices.WebQueryResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.statistics.dailystats.StatFloatCardExposureEvent;
import com.evlerio.reader.domain.statistics.dailystats.StatGoDiscoverEvent;
import com.evlerio.reader.statistic.ModuleTrackNode;
import com.evlerio.reader.theme.view.ThemeImageView;
import com.evlerio.reader.ui.general.LoadingCircleView;
import com.evlerio.reader.ui.store.view.RefreshListView;

import app.analytics.stat.StatReporter;
import app.bookshelf.model.BookRecord;
import app.bookshelf.model.BookshelfManager;
import app.bookshelf.model.ReadingBook;
import app.bookshelf.model.SerialBook;
import app.context.weak.ActivityCallbacks;
import app.context.weak.FeatureContextWrapper;
import app.context.weak.FeatureHost;
import app.core.scope.PageTrackNode;
import app.core.scope.StatTracker;
import app.core.view.ViewUtils;
import f.d.a.dialog.FreeDialog;
import app.image.glide.ImageLoader;
import app.store.feed.FeedService;
import app.store.feed.ModuleListPage;
import store.feed.holder.FeedAdapter;
import store.feed.holder.FeedViewHolder;
import store.feed.holder.ImageHolder;
import app.ui.widget.MessageToast;
import app.util2.UiThreads;
import app.util2.ValueCallback2;
import reader.overlay.TouchFeedbackUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public class ReadHistoryView
        extends ModuleListPage<
        HistoryItem,
        RefreshListView,
        ReadHistoryView.HistoryAdapter
        >
        implements ReadHistoryEditor {
    public static class HistoryAdapter extends FeedAdapter<HistoryItem> {

        @NonNull
        @Override
        public FeedViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
            FeedViewHolder.ContainerView containerView = new FeedViewHolder.ContainerView(parent, R.layout.personal__read_history_item_view);
            return new HistoryViewHolder(containerView);
        }

        public static class HistoryViewHolder extends ImageHolder<HistoryItem> {

            // view
            public ImageView coverView;
            public TextView nameView, authorView, positionView, timeFlagView;
            public View timeRoot, addBookshelfButton;
            public ImageView selectedIcon;

            //data
            public final ReaderFeature readerFeature;
            public final ReadHistoryEditor editor;

            /**
             * The editor is fetched once from the host context, so the page must already be
             * registered as a feature when holders are created.
             */
            public HistoryViewHolder(@NonNull View root) {
                super(root);

                FeatureHost featureHost = FeatureContextWrapper.findHostContext(context);
                readerFeature = featureHost.getFeature(ReaderFeature.class);
                editor = featureHost.getFeature(ReadHistoryEditor.class);

                // View lookups and listener wiring are passed to runWhenBound instead of running
                // here. The click handlers read the holder's current item when clicked, so one
                // holder serves whichever item it is bound to.
                runWhenBound(new Runnable() {
                    @Override
                    public void run() {
                        // init view
                        coverView = root.findViewById(R.id.personal__read_history_item_view__image);
                        nameView = root.findViewById(R.id.personal__read_history_item_view__name);
                        authorView = root.findViewById(R.id.personal__read_history_item_view__author);
                        positionView = root.findViewById(R.id.personal__read_history_item_view__position);
                        timeRoot = root.findViewById(R.id.personal__read_history_item_view__time_root);
                        timeFlagView = root.findViewById(R.id.personal__read_history_item_view__time_flag);
                        addBookshelfButton = root.findViewById(R.id.personal__read_history_item_add_bookshelf);
                        selectedIcon = root.findViewById(R.id.persona__list_selected_icon);


                        // setup view
                        TouchFeedbackUtils.releaseTouch(addBookshelfButton);

                        // On success the shelf check runs again, so the button hides once the book
                        // is on the shelf. Serial books also set the common stat parameters.
                        // Success and failure each show their own toast.
                        addBookshelfButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                BookRecord historyItem = item.mHistory;
                                item.getModulePageTrackNode().click("add_library_history");
                                addHistoryToShelf(historyItem, (book) -> {
                                    updateAddButtonVisibility(historyItem.bookId);
                                    if (book instanceof SerialBook) {
                                        StatTracker.getInstance().setCommonParams(((SerialBook) book).getStatParams("reading_history", "", null));
                                    }
                                    MessageToast.makeText(context,
                                            R.string.personal__read_history__has_add_to_bookshelf
                                            ).show();
                                }, () -> {
                                    MessageToast.makeText(context,
                                            R.string.personal__read_history__add_to_bookshelf_failed
                                            ).show();
                                });
                            }
                        });

                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // In edit mode a tap toggles selection. Both the item's own flag
                                // and the editor's set change, and the layout position lets the
                                // editor redraw only this row. Outside edit mode, a tap opens the
                                // book at its stored chapter, if the item has a record.
                                if (editor.isEditMode()) {
                                    if (editor.isItemSelected(item)) {
                                        item.setSelected(false);
                                        editor.deselectItems(getLayoutPosition(), item);
                                    } else {
                                        item.setSelected(true);
                                        editor.selectItems(getLayoutPosition(), item);
                                    }
                                } else {
                                    BookRecord book = item.mHistory;
                                    if (book != null) {
                                        FeedService.getInstance().trackEvent("book_click", item);
                                        readerFeature.openBook(book.bookId, book.chapterId, false, true, null, item.getModulePageTrackNode());
                                    }
                                }
                            }
                        });

                        itemView.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                // Returning false in edit mode leaves the long press unconsumed.
                                // Otherwise the pressed item is selected before edit mode starts,
                                // so the resync on entering marks it checked.
                                if (editor.isEditMode()) {
                                    return false;
                                }
                                editor.selectItems(getLayoutPosition(), item);
                                editor.enterEditMode();
                                return true;
                            }
                        });
                    }
                });
            }

            public final void addHistoryToShelf(BookRecord historyItem, ValueCallback2<ReadingBook> success, Runnable fail) {
                readerFeature.addReadHistoryToShelf(historyItem, success, fail);
            }

            @Override
            public void setItemData(@Nullable HistoryItem item) {
                super.setItemData(item);

                // A null item or a null record returns early, so the row keeps whatever it showed
                // before.
                if (item == null) {
                    return;
                }

                BookRecord book = item.mHistory;

                if (book == null) {
                    return;
                }

                if (TextUtils.isEmpty(book.coverUri)) {
                    coverView.setImageResource(R.drawable.general__shared__default_cover);
                } else {
                    loadImageWithBackground(book.coverUri, coverView,
                            ImageLoader.createTransformations(ViewUtils.dpToPx(context, 1.0f))
                    );
                }
                // In edit mode the checkbox replaces the add-to-shelf button, and its image
                // follows the item's own selected flag. Outside edit mode the checkbox is hidden
                // and the button depends on shelf membership.
                if (editor.isEditMode()) {
                    selectedIcon.setVisibility(View.VISIBLE);
                    addBookshelfButton.setVisibility(View.GONE);

                    if (item.selected()) {
                        selectedIcon.setImageResource(R.drawable.general__shared__multi_checkbox_checked2);
                    } else {
                        selectedIcon.setImageResource(R.drawable.general__shared__multi_checkbox_normal2);
                    }
                } else {
                    selectedIcon.setVisibility(View.GONE);
                    updateAddButtonVisibility(book.bookId);
                }

                nameView.setText(book.bookName);
                if (TextUtils.isEmpty(book.author)) {
                    authorView.setVisibility(View.GONE);
                } else {
                    authorView.setVisibility(View.VISIBLE);
                    authorView.setText(book.author);
                }
                if (item.isShowTime()) {
                    timeRoot.setVisibility(View.VISIBLE);
                    timeFlagView.setText(item.mTimeFlagRes);
                } else {
                    timeRoot.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(book.chapterDesc)) {
                    positionView.setText(context.getString(R.string.personal__read_history__read_chapter,
                            book.chapterDesc
                    ));
                    positionView.setVisibility(View.VISIBLE);
                } else {
                    positionView.setVisibility(View.GONE);
                }

                if (item.isShowTime()) {
                    timeRoot.setVisibility(View.VISIBLE);
                    timeFlagView.setText(item.mTimeFlagRes);
                } else {
                    timeRoot.setVisibility(View.GONE);
                }
            }

            /**
             * Hidden when the book is already on the shelf, shown otherwise.
             */
            public final void updateAddButtonVisibility(String bookId) {
                if (BookshelfManager.getInstance().isInShelf(bookId)) {
                    addBookshelfButton.setVisibility(View.GONE);
                } else {
                    addBookshelfButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    //view
    public final HeaderView headerView;
    public final ThemeImageView editButton;
    public View emptyView;
    public ViewStub emptyViewStub;

    public HistoryManagerView editPopup;

    //data
    public boolean editMode = false;

    /**
     * A copy-on-write list lets a listener add or remove listeners while a notification loop runs.
     */
    public final CopyOnWriteArrayList<EditListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Membership uses HistoryItem's equals and hashCode. The set is cleared whenever edit mode is
     * turned off.
     */
    public final HashSet<HistoryItem> selectedItems = new HashSet<>();

    public ReadHistoryView(@NonNull FeatureHost host, PageTrackNode source) {
        super(host, R.layout.personal__read_history_view, source);

        ReaderFeature feature = host.getFeature(ReaderFeature.class);
        headerView = findViewById(R.id.personal__read_history_view__header);


        editButton = headerView.addRightButton(getDrawable(R.drawable.bookshelf__shared__edit));

        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReadHistoryView.this.source.click("library_edit");
                enterEditMode();
            }
        });

        emptyViewStub = findViewById(R.id.personal__read_history_empty_view_stub);

        // With no item animator, notifyItemChanged redraws a checkbox without a change animation.
        listView.getRecyclerView().setItemAnimator(null);
    }

    @Override
    public PageTrackNode prepareSource(PageTrackNode parentSource) {
        // Every track node for this page hangs under a child named "reading_history".
        return PageTrackNode.createChild(parentSource, "reading_history", PageTrackNode.class);
    }

    @Override
    public void onExposureRange(int start, int end) {
        List<HistoryItem> historyItems = adapter.getData();
        // Only acts when the list reaches past end. subList excludes its upper bound, so end + 1
        // makes end inclusive. For example, start 2 and end 4 send exposure events for items 2, 3
        // and 4.
        if (historyItems != null && historyItems.size() > end) {
            List<HistoryItem> exposureItems = historyItems.subList(start, end + 1);
            for (HistoryItem item : exposureItems) {
                FeedService.getInstance().trackEvent("book_exposure", item);
            }
        }
    }

    @Override
    public LoadingCircleView createLoadingView() {
        return findViewById(R.id.personal__read_history_view_loading);
    }

    @Override
    public RefreshListView createListView() {
        return findViewById(R.id.personal__read_history_view__swipe_refresh_layout);
    }

    @Override
    public void onListScrolled(int dx, int dy) {
    }

    @Override
    public void onListScrollStateChanged(int newState) {
    }

    @Override
    public void onRefreshSuccess(List<HistoryItem> data) {
        super.onRefreshSuccess(data);

        // The empty view is inflated from its stub only the first time the data comes back empty,
        // and reused afterwards. The edit button is made INVISIBLE rather than GONE, so it keeps
        // its space in the header.
        if (data == null || data.isEmpty()) {
            if (emptyView == null) {
                emptyView = emptyViewStub.inflate();

                View goBookShelf = emptyView.findViewById(R.id.personal__read_history_empty_view__go_bookshelf);
                goBookShelf.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        FeedService.getInstance().initialize(getContext());

                        StatReporter.getInstance().sendEvent(new StatGoDiscoverEvent(source, null));
                    }
                });
            }
            editButton.setVisibility(View.INVISIBLE);
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            listView.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public WebQueryResult<List<HistoryItem>> queryPage(WebSession session, boolean loadMore) throws Exception {

        WebQueryResult<List<HistoryItem>> result = new WebQueryResult<>();

        // Called without the loadMore flag; with load-more disabled, the whole history arrives in
        // one page.
        List<BookRecord> books = BookshelfManager.getInstance().getHistoryRecords();

        List<HistoryItem> items = new ArrayList<>();

        if (books != null) {
            // Dates are compared as whole day numbers since the epoch, found by dividing
            // milliseconds by one day.
            final long now = System.currentTimeMillis();
            long day = TimeUnit.DAYS.toMillis(1);
            long nowDay = now / day;

            // Example with nowDay 100: a record on day 100 is today; day 95 is this week because
            // 95 > 93; day 93 or earlier is long ago.
            long oneWeek = nowDay - 7;
            // 每组的时间标记只给第一条记录，用过后置 0。
            int[] timeFlags = new int[3];
            timeFlags[0] = R.string.personal__read_history__day;
            timeFlags[1] = R.string.personal__read_history__week;
            timeFlags[2] = R.string.personal__read_history__long_ago;

            for (BookRecord bookRecord : books) {
                HistoryItem item = new HistoryItem();
                item.mHistory = bookRecord;
                long lastReadingDate = bookRecord.lastReadingDate / day;
                // Records dated on a later day than today are skipped and never listed.
                if (nowDay < lastReadingDate) {
                    continue;
                }

                if (nowDay == lastReadingDate) {
                    item.mTimeFlagRes = timeFlags[0];
                    // Zeroing the slot after first use means later items in the same group get 0
                    // instead of the label.
                    timeFlags[0] = 0;
                } else if (lastReadingDate > oneWeek) {
                    item.mTimeFlagRes = timeFlags[1];
                    timeFlags[1] = 0;
                } else {
                    item.mTimeFlagRes = timeFlags[2];
                    timeFlags[2] = 0;
                }

                items.add(item);
            }

            result.data = items;

            // Positions in the track data are one-based, so the first item records position 1.
            for (int i = 0; i < items.size(); i++) {
                HistoryItem item = items.get(i);
                Map<String, Serializable> trackData = new HashMap<>();
                trackData.put("position", i + 1);
                ModuleTrackNode moduleTrackNode = (ModuleTrackNode) PageTrackNode.createChild(source, "reading_history", trackData, ModuleTrackNode.class);
                item.setModulePageTrackNode(moduleTrackNode);
            }
        }

        return result;
    }

    @Override
    public HistoryAdapter createAdapter() {
        return new HistoryAdapter();
    }

    @Override
    public boolean isItemSelected(HistoryItem item) {
        return selectedItems.contains(item);
    }

    @Override
    public void selectItems(int position, HistoryItem... items) {
        if (items == null) {
            return;
        }

        List<HistoryItem> asList = Arrays.asList(items);

        // addAll returns true only if the set actually grew, so selecting items already selected
        // sends no notification.
        if (selectedItems.addAll(asList)) {
            notifyItemsAdded(position, asList);
        }
    }

    @Override
    public void deselectItems(int position, HistoryItem... items) {
        if (items == null) {
            return;
        }

        List<HistoryItem> asList = Arrays.asList(items);

        // removeAll returns true only if something was removed, so clearing unselected items
        // notifies nobody.
        if (selectedItems.removeAll(asList)) {
            notifyItemsRemoved(position, asList);
        }
    }

    @Override
    public void addListener(EditListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EditListener listener) {
        listeners.remove(listener);
    }

    @Override
    public boolean isLoadMoreEnabled() {
        // Turns off load-more: queryPage returns the full history in one call.
        return false;
    }

    public final void setEditMode(boolean editMode) {
        // Setting the current value again is a no-op, so listeners hear only real changes.
        if (this.editMode == editMode) {
            return;
        }

        this.editMode = editMode;

        // The selection is cleared before listeners are notified, so on leaving edit mode they
        // already see a count of 0.
        if (!editMode) {
            selectedItems.clear();
        }

        notifyEditModeChanged(this.editMode);

        // Pull-to-refresh and load-more are off while editing, so the list cannot reload under the
        // selection.
        listView.getRefreshLayout().setEnableRefresh(!editMode);
        listView.getRefreshLayout().setEnableLoadMore(!editMode);

        // Bottom padding is added in edit mode and set back to 0 afterwards.
        listView.setPadding(
                listView.getPaddingLeft(),
                listView.getPaddingTop(),
                listView.getPaddingRight(),
                this.editMode ?
                        getResources().getDimensionPixelSize(R.dimen.dkcommon__216px) :
                        0);
    }

    public final void notifyItemsRemoved(int position, List<HistoryItem> items) {
        // A non-negative position redraws just that row. The bulk calls pass -1, which instead
        // resyncs every item's flag with the set through notifyEditModeChanged(true) and then
        // redraws everything.
        if (position >= 0) {
            adapter.notifyItemChanged(position);
        } else {
            notifyEditModeChanged(true);
            adapter.notifyDataSetChanged();
        }

        for (EditListener listener : listeners) {
            listener.onItemsRemoved(items);
        }
    }

    public final void notifyItemsAdded(int position, List<HistoryItem> items) {
        // Same rule as for removal: one row for a real position, a full resync and redraw for -1.
        if (position >= 0) {
            adapter.notifyItemChanged(position);
        } else {
            notifyEditModeChanged(true);
            adapter.notifyDataSetChanged();
        }

        for (EditListener listener : listeners) {
            listener.onItemsAdded(items);
        }
    }

    /**
     * Listeners are told first, and then every item's selected flag is rebuilt.
     */
    public final void notifyEditModeChanged(boolean editMode) {
        for (EditListener listener : listeners) {
            listener.onEditModeChanged(this, editMode);
        }

        setAllItemsSelected(editMode);
    }

    public final void setAllItemsSelected(boolean selected) {
        List<HistoryItem> items = adapter.getData();

        for (HistoryItem item : items) {
            // When true, each flag mirrors membership in the selection set; when false, every flag
            // is cleared. For example, after selectAll each item is in the set, so each is marked
            // checked.
            boolean itemSelected = selected && isItemSelected(item);
            item.setSelected(itemSelected);
        }

        adapter.notifyDataSetChanged();
    }

    public final void confirmDelete(final Runnable onConfirm) {
        // The selection is copied before the dialog opens, so the books removed are those selected
        // when deletion was requested.
        final List<HistoryItem> selected = getSelectedItems();

        FreeDialog dialog = new FreeDialog(getContext());
        dialog.setTitleRes(R.string.personal__read_history__delete_dialog_title);
        dialog.setCancelTextRes(R.string.general__shared__cancel);
        dialog.setOkTextRes(R.string.personal__read_history__delete);
        dialog.setTouchOutsideCancelable(false);
        dialog.adjustButtonLayout();

        StatReporter.getInstance().sendEvent(new StatFloatCardExposureEvent(source.getPageName(), "float_card_library_remove_history"));

        PageTrackNode trackNode = PageTrackNode.createChild(source, "float_card_library_remove_history");

        dialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collects the book ids of the copied items and removes them from the bookshelf
                // manager in one call. onConfirm is then posted to the main thread.
                LinkedList<String> bookIds = new LinkedList<>();
                for (HistoryItem item : selected) {
                    bookIds.add(item.mHistory.bookId);
                }

                trackNode.click("clear");
                BookshelfManager.getInstance().removeBooks(bookIds.toArray(new String[0]));
                UiThreads.runOnMain(onConfirm);
            }
        });
        // The dismiss listener records only the cancel click.
        dialog.setDismissListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trackNode.click("cancel");
            }
        });
        dialog.show();
    }

    @Override
    public void enterEditMode() {
        // While a popup reference is held, entering again does nothing, so at most one edit popup
        // is shown.
        if (editPopup != null) {
            return;
        }
        setEditMode(true);

        editPopup = new HistoryManagerView(getContext(), source);
        showPopup(editPopup, Gravity.FILL, 0);
    }

    @Override
    public void onActive(boolean first) {
        super.onActive(first);

        // Header styling runs only on the first activation. The refresh is skipped in edit mode,
        // which keeps the list and its selection stable.
        if (first) {
            headerView.setBackDrawable(getDrawable(R.drawable.dkcommon__back_light));
            headerView.setCenterTitle(R.string.personal__read_history__history);
            headerView.setTitleTextColor(getResources().getColor(R.color.dkcommon__history_header_title_color));
        }

        if (!editMode) {
            refresh();
        }
    }

    @Override
    public void exitEditMode() {
        // Acts only while a popup is held: it leaves edit mode, detaches the popup and drops the
        // reference so a later enterEditMode can show a new one.
        if (editPopup != null) {
            setEditMode(false);
            editPopup.requestDetach();
            editPopup = null;
        }
    }

    @Override
    public boolean onRequestDetach(ActivityCallbacks requestor) {
        // When the edit popup itself is being detached, edit mode ends and the reference is
        // cleared before normal detach handling. This keeps the page in step with a popup closed
        // from outside. Both branches defer to the superclass result.
        if (editPopup != null && requestor.contains(editPopup)) {
            setEditMode(false);
            editPopup = null;
            return super.onRequestDetach(requestor);
        }
        return super.onRequestDetach(requestor);
    }

    /**
     * The rows find their editor, this page, among the features of their host context while the
     * page is attached.
     */
    @Override
    public void onAttachToStub() {
        super.onAttachToStub();
        getContext().addFeature(this);
    }

    @Override
    public void onDetachFromStub() {
        // Removing the feature on detach stops holders created later from finding this page as
        // their editor.
        super.onDetachFromStub();
        getContext().removeFeature(this);
    }

    @Override
    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public int getSelectedCount() {
        return selectedItems.size();
    }

    @Override
    public boolean isAllSelected() {
        // Compares counts only. With no data and nothing selected it returns true.
        return selectedItems.size() == adapter.getData().size();
    }

    @Override
    public void selectAll() {
        // Passing -1 marks this as a bulk change: every flag is resynced and the whole list
        // redrawn, not a single row.
        selectItems(-1, adapter.getData().toArray(new HistoryItem[]{}));
    }

    @Override
    public void deselectAll() {
        deselectItems(-1, adapter.getData().toArray(new HistoryItem[]{}));
    }

    @Override
    public void deleteSelected() {
        // After the user confirms, the data reloads and edit mode ends, which also clears the
        // selection.
        confirmDelete(new Runnable() {
            @Override
            public void run() {
                loadData();
                exitEditMode();
            }
        });
    }

    @Override
    public List<HistoryItem> getSelectedItems() {
        // Returns a fixed-size list built from the set at call time. Its order follows the set's
        // iteration, not the list order.
        return Arrays.asList(selectedItems.toArray(new HistoryItem[]{}));
    }
}
