package com.evlerio.reader.ui.store.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlerio.reader.domain.cloud.WaitToUnlockBook;
import com.evlerio.reader.statistic.BookTrackNode;
import com.evlerio.reader.statistic.ModuleTrackNode;
import com.evlerio.reader.statistic.event.StatEvent;
import com.evlerio.reader.theme.view.ThemeTextView;
import com.evlerio.reader.ui.store.data.FictionDetailListItem;
import com.evlerio.reader.ui.store.data.SimDetailBookItem;
import com.evlerio.reader.ui.store.fiction.data.FictionItem;
import com.evlerio.reader.ui.store.view.countdownview.CountdownView;
import com.evlerio.store.R;

import app.context.weak.FeatureContextWrapper;
import app.reader.payment.FictionManager;
import app.core.scope.PageTrackNode;
import app.store.feed.FeedService;
import app.fiction.detail.FictionDetailAdapter;
import app.ui.widget.exposure.ExposureTracker;
import app.util.FileUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FictionDetailIntroView extends LinearLayout {

    /**
     * Host context returned by FeatureContextWrapper.findHostContext and cast; it supplies
     * resource strings and is passed to the layout manager and the adapter.
     */
    public final FeatureContextWrapper context;
    public ExposureTracker exposureHelper;
    public FictionItem fiction;
    public FictionDetailAdapter adapter;
    public BookTrackNode trackNode;

    public FictionDetailIntroView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = (FeatureContextWrapper) FeatureContextWrapper.findHostContext(getContext());
        // Inflated without attaching and then added as a child, so the ids looked up later in bind
        // and refreshCountdownStatus resolve inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.store__fiction_detail_view__intro_item, this, false);
        addView(view);
    }

    /**
     * Assigned in bind; while it is null, refreshCountdownStatus does nothing.
     */
    public CountdownView countdownView;

    /**
     * Replaces the recommendation entries of an already bound list. Earlier recommend title and
     * row entries are removed, then a fresh title and one horizontal row holding the new books are
     * appended at the end, and the adapter redraws everything. It does nothing for a null or empty
     * recommendation, before bind has set fiction and adapter, or when the adapter list is empty.
     */
    public void addRecommendItems(SimDetailBookItem simDetailBookItem) {
        if (simDetailBookItem == null || simDetailBookItem.getItems() == null || simDetailBookItem.getItems().isEmpty()) {
            return;
        }
        if (fiction == null) {
            return;
        }
        if (adapter == null || adapter.getItems() == null || adapter.getItems().isEmpty()) {
            return;
        }
        List<FictionDetailListItem> fictionDetailListItems = adapter.getItems();
        if (fictionDetailListItems.isEmpty()) {
            return;
        }
        // 移除已有的推荐相关条目（类型 3、4、5）
        Iterator<FictionDetailListItem> iterator = fictionDetailListItems.iterator();
        // Iterator.remove lets entries be dropped while walking the list without a
        // ConcurrentModificationException.
        while (iterator.hasNext()) {
            FictionDetailListItem item = iterator.next();
            if (FictionDetailListItem.TYPE_HORIZONTAL_RECOMMEND_ITEM == item.getType() ||
                    FictionDetailListItem.TYPE_RECOMMEND_ITEM == item.getType() ||
                    FictionDetailListItem.TYPE_RECOMMEND_TITLE == item.getType()) {
                iterator.remove();
            }
        }
        // The title entry carries the current fiction, which the exposure listener set up in bind
        // reads before reporting the module.
        FictionDetailListItem divider = new FictionDetailListItem(FictionDetailListItem.TYPE_RECOMMEND_TITLE);
        divider.setItem(fiction);
        fictionDetailListItems.add(divider);
        List<FictionItem> items = simDetailBookItem.getItems();
        for (int i = 0; i < items.size(); i++) {
            FictionItem book = items.get(i);
            Map<String, Serializable> maps = new HashMap<>();
            maps.put("module", context.getResources().getString(R.string.store__fiction_detail_recommend));
            maps.put("type", "5");// 模块类型
            // Position is one-based for tracking while setIndex is zero-based, so the third book
            // gets index 2 and position 3.
            maps.put("position", i + 1);
            book.setIndex(i);
            // Each book gets its own child tracking node under the page's track node, carrying the
            // module, type and position map built above.
            book.setModuleTrackNode((ModuleTrackNode) PageTrackNode.createChild(trackNode,
                    trackNode.getPageName(), maps, ModuleTrackNode.class));
        }
        FictionDetailListItem list = new FictionDetailListItem(FictionDetailListItem.TYPE_HORIZONTAL_RECOMMEND_ITEM);
        list.setItems(items);
        fictionDetailListItems.add(list);
        adapter.notifyDataSetChanged();
    }

    public void bind(FictionItem fiction, SimDetailBookItem simDetailBookItem, int categoryType, BookTrackNode bookTrackNode) {
        this.fiction = fiction;
        this.trackNode = bookTrackNode;
        RecyclerView introListView = findViewById(R.id.store__fiction_detail_view__pager_item_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        introListView.setLayoutManager(layoutManager);

        List<FictionDetailListItem> fictionDetailListItems = new ArrayList<>();

        FictionDetailListItem titleItem = new FictionDetailListItem(FictionDetailListItem.TYPE_INTRO);
        titleItem.setItem(fiction);
        fictionDetailListItems.add(titleItem);

        // 推荐相关作品
        if (simDetailBookItem != null && simDetailBookItem.getItems() != null && simDetailBookItem.getItems().size() > 0) {
            FictionDetailListItem divider = new FictionDetailListItem(FictionDetailListItem.TYPE_RECOMMEND_TITLE);
            divider.setItem(fiction);
            fictionDetailListItems.add(divider);
            List<FictionItem> items = simDetailBookItem.getItems();
            for (int i = 0; i < items.size(); i++) {
                FictionItem book = items.get(i);
                Map<String, Serializable> maps = new HashMap<>();
                maps.put("module", context.getResources().getString(R.string.store__fiction_detail_recommend));
                maps.put("type", "5");// 模块类型
                maps.put("position", i + 1);
                book.setIndex(i);
                book.setModuleTrackNode((ModuleTrackNode) PageTrackNode.createChild(bookTrackNode,
                        bookTrackNode.getPageName(), maps, ModuleTrackNode.class));
            }
            FictionDetailListItem list = new FictionDetailListItem(FictionDetailListItem.TYPE_HORIZONTAL_RECOMMEND_ITEM);
            list.setItems(items);
            fictionDetailListItems.add(list);
        }

        // Kept in a field so that addRecommendItems can reach and refresh the list later.
        adapter = new FictionDetailAdapter(fiction.getFictionId(), context, fictionDetailListItems, categoryType, bookTrackNode);
        introListView.setAdapter(adapter);
        introListView.setNestedScrollingEnabled(true);
        exposureHelper = new ExposureTracker(introListView);
        // Receives the first and last visible positions. Each entry in that range is reported at
        // most once, because its exposure flag is set after a report. An entry whose view holder
        // is not found for its position is skipped and can be reported on a later call.
        exposureHelper.setVisibleRangeListener((firstVisibleItem, lastVisibleItem) -> {
            if (fictionDetailListItems.size() == 0) {
                return;
            }
            for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
                FictionDetailListItem item = fictionDetailListItems.get(i);
                RecyclerView.ViewHolder vh = introListView.findViewHolderForAdapterPosition(i);
                // A horizontal recommend row sends one book_exposure per book it holds; a row with
                // no books stays unflagged.
                if (vh instanceof FictionDetailAdapter.RecommendListViewHolder && !item.isExposure()) {
                    List<FictionItem> items = item.getItems();
                    if (items != null && !items.isEmpty()) {
                        for (FictionItem feedBookItem :
                                items) {
                            FeedService.getInstance().trackEvent("book_exposure", feedBookItem);
                        }
                        item.setExposure(true);
                    }
                } else if (vh instanceof FictionDetailAdapter.DividerViewHolder && !item.isExposure()) {
                    FictionItem feedBookItem = item.getItem();
                    if (feedBookItem != null) {
                        StatEvent event = new StatEvent("module_exposure");
                        event.addEventParam("module", context.getResources().getString(R.string.store__fiction_detail_recommend));
                        event.addEventParam("type", "5");// 模块类型
                        event.addEventParam("position", 1);
                        bookTrackNode.report(Collections.singletonList(event));
                        item.setExposure(true);
                    }
                } else if (vh instanceof FictionDetailAdapter.FeedBookViewHolder && !item.isExposure()) {
                    FictionItem feedBookItem = item.getItem();
                    if (feedBookItem != null) {
                        FeedService.getInstance().trackEvent("book_exposure", feedBookItem);
                        item.setExposure(true);
                    }
                }
            }
        });
        exposureHelper.track();

        countdownView = findViewById(R.id.store_fiction_page_count_down_view);
        // Stopped first so that a countdown started by an earlier bind does not keep running while
        // the status is worked out again.
        countdownView.stop();
        refreshCountdownStatus();
        ThemeTextView copyright = findViewById(R.id.store_fiction_copyright_item_textview);
        copyright.setText(MessageFormat.format("-{0}-", String.format(getContext().getString(R.string.store__fiction_copyright_item), this.fiction.getCpName())));
    }

    /**
     * Picks one of three states for the countdown group: limited free, wait-to-unlock, or hidden.
     * Limited free wins when both apply. It also serves as its own end-of-wait callback, so it
     * runs again when a wait finishes.
     */
    public void refreshCountdownStatus() {
        if (countdownView == null) {
            return;
        }
        Group group = findViewById(R.id.fiction_book_status_count_down_group);

        TextView label = findViewById(R.id.store_fiction_count_down_status_label);
        TextView prefixWord = findViewById(R.id.store_fiction_count_down_status_prefix_words);

        if (fiction.getLimitedFreeStatus().isFree()) {
            label.setText(R.string.store__fiction_detail_view_label_free);
            label.setBackgroundResource(R.drawable.store__fiction_page_count_down_free_label);
            prefixWord.setText(R.string.store__fiction_detail_view_free_time_left);
            long freeTimeLeft = fiction.getLimitedFreeStatus().getRemainingTime();
            group.setVisibility(VISIBLE);
            countdownView.start(freeTimeLeft);
            // When the free time runs out, the whole group is hidden and the status is not
            // re-evaluated.
            countdownView.setOnCountdownEndListener(counterView -> group.setVisibility(GONE));
        } else if (fiction.supportWaitToUnlock()) {
            group.setVisibility(VISIBLE);
            label.setText(R.string.general__wait_to_unlock_manager_center_title);
            label.setBackgroundResource(R.drawable.store__fiction_page_count_down_wait_to_unlock_label);
            // A null record means no wait has begun for this book, so the full interval is shown
            // as text instead of a running timer.
            WaitToUnlockBook bookNextChapter = FictionManager.sWrapper.get().findBookByUuid(fiction.getFictionId());
            if (bookNextChapter == null) {
                int days = FileUtil.getDays(context, fiction.waitToUnlockInterval());
                // Zero parts become empty strings so the template shows only nonzero units. An
                // interval that the helpers split into 1 day, 0 hours and 30 minutes fills the
                // slots with the day text, nothing, and the minute text.
                String dayString = days == 0 ? "" : getResources().getQuantityString(R.plurals.general__d_day_unit, days, days);
                int hours = FileUtil.getHours(context, fiction.waitToUnlockInterval());
                String hourString = hours == 0 ? "" : getResources().getQuantityString(R.plurals.general__d_hour_unit, hours, hours);
                int minutes = FileUtil.getMinutes(context, fiction.waitToUnlockInterval());
                String miString = minutes == 0 ? "" : getResources().getQuantityString(R.plurals.general__d_minute_unit, minutes, minutes);
                prefixWord.setText(String.format(getResources().getString(R.string.general__wait_unlock_fiction_detail_unstart), dayString, hourString, miString));
                countdownView.stop();
                countdownView.setVisibility(INVISIBLE);
            } else {
                if (bookNextChapter.isWaiting()) {
                    prefixWord.setText(String.format(getResources().getString(R.string.general__wait_unlock_fiction_count_down_ticking_show), bookNextChapter.getChapterTitle()));
                    countdownView.setVisibility(VISIBLE);
                    // Remaining time is the stored end time minus the current wall-clock time.
                    countdownView.start(bookNextChapter.getWaitEndTime() - System.currentTimeMillis());
                    // When the wait finishes, the status is rebuilt first and then the manager is
                    // told that this chapter is unlocked.
                    countdownView.setOnCountdownEndListener(counterView -> {
                        refreshCountdownStatus();
                        FictionManager.sWrapper.get().notifyBookUnlocked(bookNextChapter.getBookUuid(), bookNextChapter.getChapterId());
                    });
                } else {
                    prefixWord.setText(String.format(getResources().getString(R.string.general__wait_unlock_fiction_detail_count_down_completed), bookNextChapter.getChapterTitle()));
                    countdownView.stop();
                    countdownView.setVisibility(INVISIBLE);
                }
            }
        } else {
            // Neither free nor wait-to-unlock applies, so the whole strip is hidden.
            group.setVisibility(GONE);
        }
    }
}
