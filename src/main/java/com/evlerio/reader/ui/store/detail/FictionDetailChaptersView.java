/*
 * Shows a fiction's table of contents with a header for the book and a custom scrollbar.
 * setFiction stores the item, loadToc builds forward and reversed chapter lists, and updateViews
 * styles the header, chooses between the list and the empty state, and binds cover, title, authors
 * and update info. The shared state is displayedToc, which points at either tocList or
 * reversedToc; the adapter, the sort controls and the scrollbar all read it. Taps on the book info
 * run the supplied callback on the main thread, and taps on a chapter row pass that TocItem to the
 * chapter listener.
 */
package com.evlerio.reader.ui.store.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.domain.cloud.DkCloudPurchasedFiction;
import com.evlerio.reader.domain.cloud.UserPurchasedFictionsManager;
import com.evlerio.reader.theme.view.ThemeImageView;
import com.evlerio.reader.theme.view.ThemeTextView;
import com.evlerio.reader.ui.store.data.cms.TocItem;
import com.evlerio.reader.ui.store.fiction.data.FictionItem;
import com.evlerio.store.R;

import app.context.weak.FeatureContextWrapper;
import app.util2.OptionalValue;
import app.util2.UiThreads;
import app.util2.ValueCallback2;
import app.core.view.ViewUtils;
import app.bookshelf.model.BookshelfManager;
import app.bookshelf.model.ReadingBook;
import app.bookshelf.model.SerialBook;
import app.core.scope.PageTrackNode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Child views are looked up by id in onFinishInflate, so this view must be inflated from a layout
 * that contains all of those ids.
 */
public class FictionDetailChaptersView extends LinearLayout {

    public RecyclerView recyclerView;
    public ImageView sortIcon;
    public TextView currentTab;
    public TextView emptyView;
    public FictionItem fictionItem;
    public ChaptersAdapter adapter;
    /**
     * Built once in the constructor from a string-resource pattern and the default locale, then
     * reused by bindUpdateInfo.
     */
    public final SimpleDateFormat dateFormat;

    public ImageView bookCover;
    public TextView bookName;
    public TextView bookStatus;
    public TextView chapterInfo;
    public View topContainer;
    public View emptyContainer;
    /**
     * Template background for rows, loaded in updateViews, which setFiction runs before it
     * notifies the adapter; each row gets its own mutated copy, so one row's drawable state does
     * not affect the others.
     */
    public Drawable itemBackground;
    public ScrollBarView scrollBar;
    /**
     * reversedToc is a reversed copy of tocList, and displayedToc holds a reference to one of the
     * two; toggleSortOrder tells them apart by reference, not by content.
     */
    public List<TocItem> reversedToc;
    public List<TocItem> displayedToc;
    public List<TocItem> tocList;
    /**
     * Run for taps on the cover, title or author line.
     */
    public Runnable callback;

    /**
     * Both colors are resolved while the view is being constructed, from the resources of the
     * supplied context.
     */
    public int grayColor = getResources().getColor(R.color.dkcommon__8A8894);
    public int primaryColor = getResources().getColor(R.color.dkcommon__chapters_view_primary_color);
    public ValueCallback2<TocItem> chapterListener;
    public PageTrackNode pageTrackNode;

    public FictionDetailChaptersView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FictionDetailChaptersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        ReaderFeature readerFeature = FeatureContextWrapper.findHostContext(getContext()).getFeature(ReaderFeature.class);
        this.dateFormat = new SimpleDateFormat(getResources().getString(R.string.store__fiction_detail_update_date), Locale.getDefault());
    }

    /**
     * The adapter is attached before any data exists; it reports zero rows until loadToc sets
     * displayedToc.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        topContainer = findViewById(R.id.general__chapter_read_book_top_container);
        recyclerView = findViewById(R.id.general__chapter_chapters);
        sortIcon = findViewById(R.id.general__chapter_tab_free_view__sort_icon);
        bookCover = findViewById(R.id.general__chapter_current_book_cover);
        bookName = findViewById(R.id.general__chapter_current_book_name);
        bookStatus = findViewById(R.id.general__chapter_current_book_status);
        chapterInfo = findViewById(R.id.general__chapter_current_book_chapter_info);
        emptyView = findViewById(R.id.general__chapter_empty_view__no_toc);
        emptyContainer = findViewById(R.id.general__chapter_empty_view__no_toc_container);
        adapter = new ChaptersAdapter(getContext());
        scrollBar = findViewById(R.id.general__chapter_scrollbar);
        recyclerView.setAdapter(adapter);
        // One listener is shared by the cover, the title and the author line, so all three lead to
        // the same callback.
        OnClickListener bookInfoClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                invokeCallback();
            }
        };
        bookCover.setOnClickListener(bookInfoClick);
        bookName.setOnClickListener(bookInfoClick);
        bookStatus.setOnClickListener(bookInfoClick);
        sortIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is tracked before the order changes; tracking is skipped when no track
                // node has been set.
                if (pageTrackNode != null) {
                    pageTrackNode.click("change_order");
                }
                toggleSortOrder();
            }
        });
        currentTab = findViewById(R.id.general__chapter_tab_free_view__current);
        // Unlike the sort icon, this always returns to normal order and leaves the scroll position
        // as it is.
        currentTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                resetToNormalOrder();
            }
        });
    }

    /**
     * Does nothing unless chapters exist and the list uses a LinearLayoutManager. chapterCount is
     * captured once here; switching the sort order keeps the same size, so the mapping stays
     * valid.
     */
    private void setupScrollbar(int scrollHeight) {
        if (displayedToc != null && !displayedToc.isEmpty()) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (!(layoutManager instanceof LinearLayoutManager)) return;
            LinearLayoutManager llm = (LinearLayoutManager) layoutManager;

            scrollBar.setVisibility(View.VISIBLE);
            scrollBar.setScrollHeight(scrollHeight);
            int chapterCount = displayedToc.size();
            scrollBar.setOnScrollListener(ratio -> {
                // Maps a drag ratio to an index: with 40 chapters a ratio of 0.5 gives 20, and a
                // ratio of 1.0 gives 40, which is pulled back to 39, the last valid position.
                int targetPosition = (int) (chapterCount * ratio);
                if (targetPosition == chapterCount) {
                    targetPosition -= 1;
                }
                recyclerView.scrollToPosition(targetPosition);
            });

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (scrollBar.getScrollBar() != null) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            if (scrollBar.getScrollBar().getVisibility() == View.VISIBLE) {
                                scrollBar.fadeOut();
                            }
                        } else {
                            if (scrollBar.getScrollBar() != null) {
                                scrollBar.getScrollBar().setVisibility(View.VISIBLE);
                                scrollBar.cancelFadeOut();
                            }
                        }
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // The ratio is the first visible index plus the fraction of that row hidden
                    // above the top, divided by chapterCount. For example, row 10 with its top at
                    // -30 px and a height of 60 px gives an offset of 0.5, and with 40 chapters
                    // 10.5 / 40 = 0.2625. When the last chapter is visible, the thumb is pinned to
                    // 1, so it reaches the end.
                    int firstVisibleItem = llm.findFirstVisibleItemPosition();
                    int lastVisibleItem = llm.findLastVisibleItemPosition();
                    if (lastVisibleItem == chapterCount - 1) {
                        scrollBar.updateScrollPosition(1f);
                    } else {
                        // 计算RecyclerView的滑动比例
                        View firstVisibleView = llm.findViewByPosition(firstVisibleItem);
                        float offset = 0;
                        if (firstVisibleView != null) {
                            offset = -(float) firstVisibleView.getTop() / firstVisibleView.getMeasuredHeight();
                        }
                        float scrollRatio = (firstVisibleItem + offset) / chapterCount;
                        // 更新滑动条的位置
                        scrollBar.updateScrollPosition(scrollRatio);
                    }
                }
            });
        }
    }

    /**
     * Runs only for a non-null, non-empty toc; otherwise the lists keep their earlier values,
     * which before the first successful call are null and lead updateViews to show the empty
     * state. Reversing a copy leaves tocList and the item's own list in their original order.
     */
    public final void loadToc() {
        if (fictionItem != null && fictionItem.getToc() != null && !fictionItem.getToc().isEmpty()) {
            tocList = fictionItem.getToc();
            displayedToc = tocList;
            reversedToc = new ArrayList<>(tocList);
            Collections.reverse(reversedToc);
        }
    }

    /**
     * Hands the book-info callback to UiThreads to run on the main thread.
     */
    public final void invokeCallback() {
        UiThreads.runOnMain(callback);
    }

    /**
     * Restyles the header, resets the sort icon to its reverse-sort image, and shows either the
     * list or the empty container depending on displayedToc.
     */
    public void updateViews() {
        itemBackground = getResources().getDrawable(R.drawable.store__fiction_detail_chapters_item_background_selector_color0);
        bookName.setTextColor(primaryColor);
        bookStatus.setTextColor(grayColor);
        chapterInfo.setTextColor(grayColor);
        currentTab.setTextColor(getResources().getColor(R.color.dkcommon__4a4a4a));
        sortIcon.setImageResource(R.drawable.general__chapters_view__reverse_sort);
        View scrollBarView = findViewById(R.id.general__scroll_bar_view);
        scrollBarView.setBackgroundResource(R.drawable.store__fiction_detail_chapters_scroll_bar_thumb);
        // The scrollbar needs the list's measured height, so setup waits until the RecyclerView is
        // about to draw.
        ViewUtils.postRunOnPreDraw(recyclerView, () -> {
            int height = recyclerView.getHeight();
            setupScrollbar(height);
        });
        bindBookInfo();
        if (displayedToc != null && !displayedToc.isEmpty()) {
            topContainer.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            scrollBar.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        } else {
            topContainer.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            scrollBar.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // The empty message reuses the primary color's RGB with a fixed alpha of 102 out of
            // 255, so it is drawn partly transparent.
            emptyView.setTextColor(Color.argb((int) Math.round(102.0), Color.red(primaryColor), Color.green(primaryColor), Color.blue(primaryColor)));
        }
        // These stay visible whether or not any chapters exist.
        sortIcon.setVisibility(VISIBLE);
        bookCover.setVisibility(VISIBLE);
        bookStatus.setVisibility(VISIBLE);
        currentTab.setPadding(getResources().getDimensionPixelSize(R.dimen.dkcommon__42px),
                getResources().getDimensionPixelSize(R.dimen.dkcommon__42px),
                getResources().getDimensionPixelSize(R.dimen.dkcommon__42px),
                getResources().getDimensionPixelSize(R.dimen.dkcommon__42px));
    }

    /**
     * An offset of 0 places the target row at the top edge of the list, rather than just scrolling
     * it into view.
     */
    public final void scrollToPosition(int position) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            linearLayoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * Needs a non-null fictionItem. Glide shows the default cover until the image has loaded.
     */
    public final void bindBookInfo() {
        bookName.setText(fictionItem.getTitle());
        Glide.with(getContext()).load(fictionItem.getCover()).placeholder(R.drawable.general__shared__default_cover).into(bookCover);
        bindUpdateInfo();
    }

    /**
     * loadToc must run before updateViews, because the list-or-empty choice and the scrollbar
     * setup read displayedToc. The listeners are set after that, which works because the click
     * handlers read these fields only when a tap happens.
     */
    public void setFiction(FictionItem fictionItem, Runnable callback, ValueCallback2<TocItem> chapterListener) {
        this.fictionItem = fictionItem;
        loadToc();
        updateViews();
        this.callback = callback;
        this.chapterListener = chapterListener;
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Switches back to the forward list and restores the icon and description that offer the
     * reverse order.
     */
    public final void resetToNormalOrder() {
        displayedToc = tocList;
        sortIcon.setImageResource(R.drawable.general__chapters_view__reverse_sort);
        sortIcon.setContentDescription(getContext().getString(R.string.reading__shared__toc_reverse));
        adapter.notifyDataSetChanged();
    }

    /**
     * Does nothing when no toc was loaded. Otherwise it flips between the two list references,
     * updates the icon and its accessibility text to offer the opposite order, and scrolls to the
     * top so the new first chapter is in view.
     */
    public final void toggleSortOrder() {
        if (displayedToc == null) {
            return;
        }
        if (displayedToc == tocList) {
            displayedToc = reversedToc;
            sortIcon.setImageResource(R.drawable.general__chapters_view__normal_sort);
            sortIcon.setContentDescription(getContext().getString(R.string.reading__shared__toc_normal));
        } else {
            displayedToc = tocList;
            sortIcon.setImageResource(R.drawable.general__chapters_view__reverse_sort);
            sortIcon.setContentDescription(getContext().getString(R.string.reading__shared__toc_reverse));
        }
        adapter.notifyDataSetChanged();
        scrollToPosition(0);
    }

    public void setPageTrackNode(PageTrackNode node) {
        this.pageTrackNode = node;
    }

    /**
     * A finished book shows the completion string in place of a date; otherwise getUpdated is
     * treated as epoch milliseconds, as the Date(long) constructor expects. The line then reads as
     * that text, a slash and the item's chapter info, while the status line shows the authors.
     */
    public final void bindUpdateInfo() {
        String date;
        if (fictionItem.isFinish()) {
            date = getResources().getString(R.string.general__end_page_book_complete);
        } else {
            date = dateFormat.format(new Date(fictionItem.getUpdated()));
        }
        chapterInfo.setText(date + "/" + fictionItem.getChapterInfo(getContext()));
        bookStatus.setText(fictionItem.getAuthors());
    }

    /**
     * Holds the title, the lock-status icon and the free badge of one row, so they are not looked
     * up again on every bind.
     */
    public static class ChapterViewHolder extends RecyclerView.ViewHolder {
        public final ThemeTextView titleView;
        public final ThemeImageView statusView;
        public final ThemeTextView freeIconView;

        public ChapterViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.store__fiction_toc_item_view__title);
            statusView = itemView.findViewById(R.id.store__fiction_toc_item_view__chapter_status);
            freeIconView = itemView.findViewById(R.id.store__fiction_toc_item_view__chapter_icon_free);
        }
    }

    /**
     * As an inner class it reads the outer view's displayedToc, itemBackground, fictionItem and
     * listeners at bind time, so a notifyDataSetChanged call is enough to follow a change of order
     * or of book.
     */
    public class ChaptersAdapter extends RecyclerView.Adapter<ChapterViewHolder> {
        public final LayoutInflater inflater;

        public ChaptersAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @NonNull
        @Override
        public ChapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ChapterViewHolder(inflater.inflate(R.layout.store__fiction_toc_item_view, parent, false));
        }

        @Override
        public int getItemCount() {
            if (displayedToc == null) {
                return 0;
            }
            return displayedToc.size();
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull ChapterViewHolder holder, int position) {
            // The chapter is captured for the click handler, so a tap reports the row as it was
            // bound.
            TocItem chapter = displayedToc.get(position);
            holder.itemView.setBackground(itemBackground.getConstantState().newDrawable(getResources()).mutate());
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked again at click time; the tap is tracked first, then the chapter goes
                    // to the listener if one is set.
                    if (displayedToc != null && displayedToc.size() > 0) {
                        if (pageTrackNode != null) {
                            pageTrackNode.click("chapter");
                        }
                        if (chapterListener != null) {
                            chapterListener.onValue(chapter);
                        }
                    }
                }
            });
            String title = chapter.getTitle();
            holder.titleView.setText(title);
            // Recycled holders keep the last row's state, so the shader and both icons are reset
            // before new values are applied.
            holder.titleView.clearShader();
            holder.statusView.setVisibility(INVISIBLE);
            holder.freeIconView.setVisibility(INVISIBLE);
            // The purchase record is looked up on every bind; with no record, the chapter counts
            // as not purchased.
            DkCloudPurchasedFiction purchasedFiction = UserPurchasedFictionsManager.getInstance().getPurchasedFiction(fictionItem.getFictionId());
            OptionalValue<Boolean> isPurchasedChapter = purchasedFiction != null ? purchasedFiction.checkChapterPurchased(chapter.getChapterId()) : new OptionalValue<>(false);
            // A free chapter, or a book priced at 0 per thousand words, shows neither icon.
            if (chapter.isFree() || fictionItem.getPricePerKWords() == 0) {
                holder.statusView.setVisibility(INVISIBLE);
                holder.freeIconView.setVisibility(INVISIBLE);
            } else {
                // During a limited-free period, the free badge replaces the lock icon for every
                // paid chapter.
                if (fictionItem.getLimitedFreeStatus().isFree()) {
                    holder.freeIconView.setVisibility(View.VISIBLE);
                    holder.statusView.setVisibility(View.GONE);
                } else {
                    holder.statusView.setVisibility(View.VISIBLE);
                    holder.freeIconView.setVisibility(View.GONE);
                    ReadingBook book = BookshelfManager.getInstance().findBook(fictionItem.getFictionId());
                    // A chapter shows as unlocked if it was bought, or if the bookshelf holds this
                    // fiction as a SerialBook that reports the chapter as available.
                    if (isPurchasedChapter.holdsValue(true) || (book instanceof SerialBook && ((SerialBook) book).isChapterAvailable(chapter.getChapterId()))) {
                        holder.statusView.setThemeImageResource(R.drawable.general__chapter_item_view__unlocked);
                    } else {
                        // For locked chapters the icon is chosen in order: wait to unlock if
                        // supported, then ad unlock if supported, otherwise a plain lock.
                        if (fictionItem.supportWaitToUnlock()) {
                            holder.statusView.setThemeImageResource(R.drawable.general__shared__toc_wait_to_unlock);
                        } else if (fictionItem.supportAdUnlock()) {
                            holder.statusView.setThemeImageResource(R.drawable.general__shared__toc_ad_unlock);
                        } else {
                            holder.statusView.setThemeImageResource(R.drawable.general__chapter_item_view__locked);
                        }
                    }
                }
            }
        }
    }
}
