/*
 * Shows a book's table of contents as a vertical panel inside the reading screen. For store books
 * it adds a header with cover, name and status, then a RecyclerView of chapters that can flip
 * between forward and reverse order, with a custom scrollbar kept in step with the list. When the
 * document has no chapters it shows an empty state instead. bind must run after inflation: it
 * stores the reader, theme helper and listener, fills the chapter arrays, applies colors and
 * visibility, then scrolls to the current chapter. The inner adapter reads the outer view's
 * arrays, colors and reader each time it binds a row, and taps are reported through
 * ChapterListener.
 */
package com.evlerio.reader.ui.reading;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evlerio.kernel.DkUtils;
import com.evlerio.reader.domain.bookshelf.BookPackageType;
import com.evlerio.reader.theme.view.ThemeImageView;
import com.evlerio.reader.theme.view.ThemeTextView;
import com.evlerio.reader.ui.store.detail.ScrollBarView;
import com.evlerio.readerbase.R;

import app.core.view.ViewUtils;
import app.bookshelf.model.FictionDetailInfo;
import app.fiction.detail.FictionUtils;
import app.bookshelf.model.LocalBook;
import app.bookshelf.model.ReadingBook;
import app.bookshelf.model.SerialBook;
import app.image.render.Chapter;
import app.image.render.Document2;
import app.image.render.Toc;
import reader.txt.flow.ComicDocument;
import app.epub.render.ChapterState;
import app.epub.render.EpubDocument;
import reader.txt.layout.TxtDocument;
import app.core.scope.PageTrackNode;
import app.reader.curl.ChapterPurchaser;
import app.reader.curl.ReadingPageView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

public class ChaptersView extends LinearLayout {
    public final SimpleDateFormat dateFormat;
    public ReadingMenuThemeHelper themeHelper;
    public ReadingPageView readingController;
    public ReadingBook readingBook;
    /**
     * Color of the title of the chapter currently being read, in every document branch of the
     * adapter.
     */
    public int themeColor = getResources().getColor(R.color.dkcommon__theme_color);
    public int secondaryTextColor = Color.parseColor("#999999");
    /**
     * Stays transparent until applyTheme replaces it with the themed primary color, so rows bound
     * before theming would have invisible titles.
     */
    public int primaryTextColor = Color.TRANSPARENT;
    public ChapterAdapter adapter;
    public Chapter currentChapter = null;
    /**
     * originalChapters is the TOC order and reversedChapters is a reversed copy; displayedChapters
     * always points at one of the two arrays itself, which toggleSortOrder tests with ==.
     */
    public Chapter[] originalChapters;
    public Chapter[] reversedChapters;
    public Chapter[] displayedChapters;
    /**
     * A null toc means chapters have not been loaded; once set, loadChapters never reloads the
     * arrays.
     */
    public Toc toc = null;
    public View headerView;
    public RecyclerView chapterList;
    public View sortButton;
    public ImageView sortIcon;
    public View bookTopView;
    public ImageView coverView;
    public TextView bookNameView;
    public TextView bookStatusView;
    public TextView chapterInfoView;
    public TextView emptyText;
    public View emptyContainer;
    public ChapterListener listener;
    public PageTrackNode pageTrackNode;
    public ScrollBarView scrollBar;
    /**
     * Themed row background drawable, applied to every row in onBindViewHolder; it is 0 until
     * applyTheme runs.
     */
    public int itemBackgroundRes;

    public ChaptersView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChaptersView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(LinearLayout.VERTICAL);
        // The date pattern comes from a string resource and is used only for the serial update
        // time in updateStatusText.
        dateFormat = new SimpleDateFormat(getResources().getString(R.string.store__fiction_detail_update_date), Locale.getDefault());
    }

    private Document2 getDocument() {
        return readingController.getDocument();
    }

    /**
     * Runs from applyTheme once the list has been laid out, with its measured height; it does
     * nothing when there are no chapters or the layout manager is not linear.
     */
    private void setupScrollbar(final int listHeight) {
        if (displayedChapters == null || displayedChapters.length == 0) return;
        RecyclerView.LayoutManager layoutManager = chapterList.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) return;
        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
        scrollBar.setVisibility(View.VISIBLE);
        scrollBar.setScrollHeight(listHeight);
        final int count = displayedChapters.length;
        scrollBar.setOnScrollListener(scrollPercent -> {
            // The bar's fraction is mapped to an item index, e.g. 0.5 of 40 chapters gives
            // position 20; a fraction of 1.0 gives 40, which is clamped to the last index 39.
            int position = (int) (scrollPercent * count);
            if (position == count) {
                position = count - 1;
            }
            chapterList.scrollToPosition(position);
        });
        chapterList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // While the list moves, the bar is shown and any pending hide is cancelled; once
                // scrolling stops, a hide is scheduled only if the bar is visible.
                if (null != scrollBar.getScrollBar()) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (scrollBar.getScrollBar().getVisibility() == View.VISIBLE)
                            scrollBar.scheduleHide();
                    } else {
                        if (null != scrollBar.getScrollBar()) {
                            scrollBar.getScrollBar().setVisibility(VISIBLE);
                            scrollBar.cancelHide();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisiblePosition = manager.findFirstVisibleItemPosition();
                int lastVisiblePosition = manager.findLastVisibleItemPosition();
                float percent;
                // Once the last row is on screen the thumb is pinned to the end, because the
                // fraction formula below would otherwise stop short of 1.
                if (lastVisiblePosition == count - 1) {
                    percent = 1f;
                } else {
                    // First visible position plus the part of that item already scrolled out of view
                    View firstView = manager.findViewByPosition(firstVisiblePosition);
                    float offset = 0f;
                    if (firstView != null) {
                        // The offset is the part of the first row scrolled above the top, e.g. top
                        // -30 and height 60 give 0.5; with first position 9 of 40 chapters the
                        // percent is 9.5 / 40 = 0.2375.
                        offset = -(float) firstView.getTop() / firstView.getMeasuredHeight();
                    }
                    percent = (firstVisiblePosition + offset) / count;
                }
                scrollBar.setScrollPercent(percent);
            }
        });
    }

    /**
     * The TOC is read from the reader's document only on the first call; reversedChapters is
     * reversed on a copy so originalChapters keeps TOC order.
     */
    public final void loadChapters() {
        if (toc == null) {
            toc = getDocument().getToc();
            originalChapters = toc.getChapters().toArray(new Chapter[0]);
            displayedChapters = originalChapters;
            reversedChapters = Arrays.copyOf(originalChapters, originalChapters.length);
            Collections.reverse(Arrays.asList(reversedChapters));
        }

        if (toc == null) return;
        // The current chapter and book are refreshed on every call from the reader's page mark,
        // even when the arrays are already loaded.
        currentChapter = toc.findChapter(readingController.getPageMark());
        readingBook = readingController.getReadingBook();
    }

    /**
     * True only for a store SerialBook whose fiction detail exists and reports the fiction as
     * finished; every other book counts as unfinished.
     */
    public final boolean isBookFinished(ReadingBook readingBook) {
        boolean finished = false;
        if (readingBook instanceof SerialBook && readingBook.isStoreBook()) {
            SerialBook serialBook = (SerialBook) readingBook;
            if (serialBook.getFictionDetail() != null) {
                finished = serialBook.getFictionDetail().getFiction().isFinish();
            }
        }
        return finished;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        headerView = findViewById(R.id.reading__navigation_read_book_top_container);

        chapterList = (RecyclerView) findViewById(R.id.reading__navigation_chapters);

        sortButton = findViewById(R.id.reading__navigation_tab_free_view__sort);
        // sortButton and sortIcon are the same view, found by one id, so it is both clicked and
        // given the sort icon.
        sortIcon = (ImageView) findViewById(R.id.reading__navigation_tab_free_view__sort);

        bookTopView = findViewById(R.id.reading__navigation_read_book_top);
        coverView = (ImageView) findViewById(R.id.reading__navigation_current_book_cover);
        bookNameView = (TextView) findViewById(R.id.reading__navigation_current_book_name);
        bookStatusView = (TextView) findViewById(R.id.reading__navigation_current_book_status);
        chapterInfoView = (TextView) findViewById(R.id.reading__navigation_current_book_chapter_info);

        emptyText = (TextView) findViewById(R.id.reading__toc_empty_view__no_toc);
        emptyContainer = findViewById(R.id.reading__toc_empty_view__no_toc_container);

        adapter = new ChapterAdapter(getContext());

        scrollBar = (ScrollBarView) findViewById(R.id.reading__navigation_scrollbar);

        chapterList.setAdapter(adapter);

        // Taps on the cover, name or status all report the readingBook held at tap time.
        View.OnClickListener readBookClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReadBookClick(readingBook);
                }
            }
        };
        coverView.setOnClickListener(readBookClickListener);
        bookNameView.setOnClickListener(readBookClickListener);
        bookStatusView.setOnClickListener(readBookClickListener);

        sortButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order change is tracked only when a PageTrackNode has been set through
                // setPageTrackNode.
                if (pageTrackNode != null) {
                    pageTrackNode.click("change_order");
                }
                toggleSortOrder();
            }
        });
    }

    /**
     * Needs themeHelper, originalChapters and readingBook to be set, which bind ensures by running
     * loadChapters first.
     */
    public void applyTheme() {
        primaryTextColor = themeHelper.getThemedColor(R.color.dkcommon__chapters_view_primary_color);
        secondaryTextColor = themeHelper.getThemedColor(R.color.dkcommon__8A8894);

        itemBackgroundRes = themeHelper.getThemedResId(R.drawable.reading__reading_chapters_item_background_selector_color0);

        headerView.setBackgroundColor(themeHelper.getThemedColor(R.color.dkcommon__chapters_view_header));
        bookNameView.setTextColor(primaryTextColor);
        bookStatusView.setTextColor(secondaryTextColor);
        chapterInfoView.setTextColor(secondaryTextColor);
        sortIcon.setImageResource(themeHelper.getThemedResId(R.drawable.general__chapters_view__reverse_sort));

        View scrollBarView = findViewById(R.id.general__scroll_bar_view);
        scrollBarView.setBackgroundResource(themeHelper.getThemedResId(R.drawable.reading__reading_menu_chapters_scroll_bar_thumb));

        setBackgroundColor(themeHelper.getThemedColor(R.color.dkcommon__chapters_view_bg));

        // The scrollbar is set up after the next pre-draw so chapterList has its real height; run
        // earlier, the height could still be zero.
        ViewUtils.postRunOnPreDraw(chapterList, () -> setupScrollbar(chapterList.getHeight()));

        updateBookHeader();
        if (originalChapters.length == 0) {
            headerView.setVisibility(View.GONE);
            chapterList.setVisibility(View.GONE);
            scrollBar.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Keeps the primary color's RGB at 40% alpha: 255 * 0.4 = 102.
            int color = Color.argb((int) Math.round(255 * 0.4), Color.red(primaryTextColor), Color.green(primaryTextColor), Color.blue(primaryTextColor));
            emptyText.setTextColor(color);
        } else {
            headerView.setVisibility(View.VISIBLE);
            chapterList.setVisibility(View.VISIBLE);
            scrollBar.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        }

        // These are shown whatever the book type, while the header block itself may still be
        // hidden by updateBookHeader.
        sortIcon.setVisibility(View.VISIBLE);
        coverView.setVisibility(View.VISIBLE);
        bookStatusView.setVisibility(View.VISIBLE);
    }

    /**
     * Finds the current chapter's index in whichever order is displayed, so the same chapter lands
     * at different positions in forward and reverse order.
     */
    public final void scrollToCurrentChapter() {
        if (currentChapter != null) {
            final int chapterPosition = Arrays.asList(displayedChapters).indexOf(currentChapter);
            scrollToPosition(chapterPosition);
        }
    }

    public void setPageTrackNode(PageTrackNode node) {
        pageTrackNode = node;
    }

    /**
     * An offset of 0 puts the target row at the top edge of the list rather than just making it
     * visible.
     */
    public final void scrollToPosition(int position) {
        RecyclerView.LayoutManager layoutManager = chapterList.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * Only store books get the header with cover, name and status; other books hide the whole top
     * block.
     */
    public final void updateBookHeader() {
        if (readingBook.isStoreBook()) {
            bookTopView.setVisibility(View.VISIBLE);
            bookNameView.setText(readingBook.getBookName());
            Glide.with(getContext())
                    .load(readingBook.getCoverUri())
                    .placeholder(R.drawable.general__shared__default_cover)
                    .into(coverView);
            updateStatusText(readingBook);
        } else {
            bookTopView.setVisibility(View.GONE);
        }
    }

    /**
     * Order matters: loadChapters supplies the arrays and book that applyTheme reads, scrolling
     * needs currentChapter, and the adapter is refreshed last so rows are bound with the themed
     * colors.
     */
    public void bind(ReadingPageView readingController,
                     ReadingMenuThemeHelper themeHelper,ChapterListener listener) {
        this.readingController = readingController;
        this.themeHelper = themeHelper;
        this.listener = listener;
        loadChapters();
        applyTheme();
        scrollToCurrentChapter();
        adapter.notifyDataSetChanged();
    }

    /**
     * Switches displayedChapters between the two arrays by identity, refreshes the rows and jumps
     * to the top. When the reversed array is shown, the icon and description use the normal-sort
     * resources; otherwise they use the reverse ones, matching the initial icon set in applyTheme.
     */
    public final void toggleSortOrder() {
        if (displayedChapters == null)  {
            return;
        }
        if (displayedChapters == originalChapters) {
            displayedChapters = reversedChapters;
            sortIcon.setImageResource(themeHelper.getThemedResId(R.drawable.general__chapters_view__normal_sort));
            sortButton.setContentDescription(getContext().getString(R.string.reading__shared__toc_normal));
        } else {
            displayedChapters = originalChapters;
            sortIcon.setImageResource(themeHelper.getThemedResId(R.drawable.general__chapters_view__reverse_sort));
            sortButton.setContentDescription(getContext().getString(R.string.reading__shared__toc_reverse));
        }
        adapter.notifyDataSetChanged();
        scrollToPosition(0);
    }

    /**
     * Fills the chapter-count line and the status line. Only SerialBook supplies a count, so other
     * books format the plural with 0. A finished serial with 120 chapters uses the total-chapter
     * plural with 120; an unfinished one uses the new-chapter plural.
     */
    public final void updateStatusText(ReadingBook book) {
        StringBuilder readingChapterInfoBuilder = new StringBuilder();
        int chapterCount = 0;
        boolean isSerialBook = false;
        if (book instanceof SerialBook) {
            isSerialBook = true;
            SerialBook serialBook = (SerialBook) book;
            chapterCount = serialBook.getChapterCount();
        }
        if (isBookFinished(book)) {
            readingChapterInfoBuilder.append(String.format(getResources().getQuantityString(R.plurals.reading__shared__toc_total_chapter, chapterCount), chapterCount));
        } else {
            readingChapterInfoBuilder.append(String.format(getResources().getQuantityString(R.plurals.reading__shared__toc_new_chapter, chapterCount), chapterCount));
        }
        chapterInfoView.setText(readingChapterInfoBuilder.toString());
        if (isSerialBook) {
            SerialBook serialBook = (SerialBook) book;
            FictionDetailInfo fictionDetailInfo = serialBook.getSerialDetail();
            String bookType = FictionUtils.getFinishOrSerializeText(getContext(), isBookFinished(book));
            // The last update date is appended after a slash only when serial detail exists and
            // its update time is positive.
            if (null != fictionDetailInfo && fictionDetailInfo.updateTime > 0) {
                bookType += "/" + dateFormat.format(fictionDetailInfo.updateTime);
            }
            bookStatusView.setText(bookType);
        } else {
            String bookType = FictionUtils.getFinishOrSerializeText(getContext(), isBookFinished(book));
            bookStatusView.setText(bookType);
        }
    }

    /**
     * Holds the title, the status icon and the free-status label for one TOC row.
     */
    public static class ChapterViewHolder extends RecyclerView.ViewHolder {
        public final ThemeTextView titleView;
        public final ThemeImageView statusIconView;
        public final ThemeTextView freeStatusView;

        public ChapterViewHolder(View itemView) {
            super(itemView);
            titleView = (ThemeTextView) itemView.findViewById(R.id.reading__toc_item_view__title);
            statusIconView = (ThemeImageView) itemView.findViewById(R.id.reading__toc_item_view__chapter_status);
            freeStatusView = (ThemeTextView) itemView.findViewById(R.id.reading__toc_item_view__free_status);
        }
    }

    /**
     * Reads displayedChapters, the colors and the reader from the outer view on every bind, so
     * changes to them only show after notifyDataSetChanged.
     */
    public class ChapterAdapter extends RecyclerView.Adapter<ChapterViewHolder> {

        public final LayoutInflater inflater;

        public ChapterAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            return displayedChapters == null ? 0 : displayedChapters.length;
        }

        @Override
        public ChapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ChapterViewHolder(inflater.inflate(R.layout.reading__toc_item_view, parent, false));
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(final ChapterViewHolder holder, int position) {
            final Chapter chapter = displayedChapters[position];
            // Each bind sets a new click listener that captures this row's chapter, so a recycled
            // row never reports the chapter it showed before.
            holder.itemView.setBackgroundResource(itemBackgroundRes);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onChapterClick(chapter);
                    }
                }
            });

            boolean isTraditionalChinese = readingController.isTraditionalChinese();
            // The title goes through DkUtils.chs2chtText only when the book is read in traditional Chinese.
            String title = isTraditionalChinese ? DkUtils.chs2chtText(chapter.getTitle()) : chapter.getTitle();

            holder.titleView.setText(title);
            // Rows are recycled, so the shader and both status views are reset before any branch
            // decides what to show.
            holder.titleView.clearShader();
            holder.statusIconView.setVisibility(View.INVISIBLE);
            holder.freeStatusView.setVisibility(View.INVISIBLE);

            // Serial books cast the reader to ChapterPurchaser and the view's book to SerialBook
            // for purchase and lock lookups by chapter index.
            if (readingController.getReadingBook().isSerial()) {
                ChapterPurchaser readingController = (ChapterPurchaser) ChaptersView.this.readingController;
                final SerialBook readingBook = (SerialBook) ChaptersView.this.readingBook;
                final long chapterIndex = chapter.getIndex();
                String chapterId = readingController.getChapterIdByIndex(chapterIndex);
                int level = chapter.getLevel();
                // Nested chapters are indented by their level times the text size on top of 45dp,
                // e.g. level 2 with a 42px text size gives 84px plus 45dp.
                if (level > 0) {
                    int startPadding = level * (int) holder.titleView.getTextSize();
                    holder.titleView.setPadding(ViewUtils.dpToPx(getContext(), 45.0f) + startPadding, 0, 0, 0);
                } else {
                    holder.titleView.setPadding(0, 0, 0, 0);
                }
                // 章节名显示颜色
                if (currentChapter == chapter) {
                    // The current chapter takes priority over purchase state; any other chapter
                    // gets the primary color if purchased and the secondary color if not.
                    holder.titleView.setTextColor(themeColor);
                } else if (readingController.isChapterPurchased(chapterId)) {
                    holder.titleView.setTextColor(primaryTextColor);
                } else {
                    holder.titleView.setTextColor(secondaryTextColor);
                }

                // Icons are considered only when the book status for the chapter index is
                // positive; otherwise the row keeps both status views hidden.
                if (readingController.getBookStatus(chapterIndex) > 0) {
                    // A chapter that is purchased, or whose observed free state holds TRUE, shows
                    // the unlocked icon.
                    if (readingController.isChapterPurchased(chapterId) || readingController.observeFreeState(chapterIndex).holdsValue(Boolean.TRUE)) {
                        holder.statusIconView.setVisibility(View.VISIBLE);
                        holder.statusIconView.setThemeImageResource(R.drawable.general__chapter_item_view__unlocked);
                    } else {
                        // For locked chapters the first match wins: the limited-free label, then
                        // wait-to-unlock, then ad unlock, and finally the plain locked icon.
                        if (readingBook.getLimitedFreeStatus().isFree()) {
                            holder.freeStatusView.setVisibility(View.VISIBLE);
                        } else if (ChaptersView.this.readingController.supportWaitToUnlock()) {
                            holder.statusIconView.setVisibility(View.VISIBLE);
                            holder.statusIconView.setThemeImageResource(R.drawable.general__shared__toc_wait_to_unlock);
                        } else if (ChaptersView.this.readingController.supportAdUnlock()) {
                            holder.statusIconView.setVisibility(View.VISIBLE);
                            holder.statusIconView.setThemeImageResource(R.drawable.general__shared__toc_ad_unlock);
                        } else {
                            holder.statusIconView.setVisibility(View.VISIBLE);
                            holder.statusIconView.setThemeImageResource(R.drawable.general__chapter_item_view__locked);
                        }
                    }

                }
            } else {
                // Text and comic documents only mark the current chapter; other rows use the
                // primary color and are never indented.
                if (getDocument() instanceof TxtDocument || getDocument() instanceof ComicDocument) {
                    // 章节名显示颜色
                    if (currentChapter == chapter) {
                        holder.titleView.setTextColor(themeColor);
                    } else {
                        holder.titleView.setTextColor(primaryTextColor);
                    }
                } else if (getDocument() instanceof EpubDocument) {
                    // EPUB rows get the same level indentation as serial rows, with the book cast
                    // to LocalBook.
                    final EpubDocument document = (EpubDocument) readingController.getDocument();
                    final ReadingBook readingBook = (LocalBook) readingController.getReadingBook();
                    int level = chapter.getLevel();
                    if (level > 0) {
                        int startPadding = level * (int) holder.titleView.getTextSize();
                        holder.titleView.setPadding(ViewUtils.dpToPx(getContext(), 45.0f) + startPadding, 0, 0, 0);
                    } else {
                        holder.titleView.setPadding(0, 0, 0, 0);
                    }
                    holder.titleView.clearShader();

                    // OPF packages ask the document for each chapter's state; a missing state
                    // counts as available, so only a state that reports unavailable dims the
                    // title.
                    if (readingBook.getBookPackageType() == BookPackageType.EPUB_OPF) {
                        ChapterState chapterState = document.getChapterResource(chapter.getIndex());
                        if (currentChapter == chapter) {
                            holder.titleView.setTextColor(themeColor);
                        } else if (chapterState != null && !chapterState.isAvailable()) {
                            holder.titleView.setTextColor(secondaryTextColor);
                        } else {
                            holder.titleView.setTextColor(primaryTextColor);
                        }
                    } else {
                        // Other EPUB packages use the chapter's own availability flag, and an
                        // unavailable chapter is dimmed even when it is the current one.
                        if (chapter.isAvailable()) {
                            // 章节名显示颜色
                            if (currentChapter == chapter) {
                                holder.titleView.setTextColor(themeColor);
                            } else {
                                holder.titleView.setTextColor(primaryTextColor);
                            }
                        } else {
                            holder.titleView.setTextColor(secondaryTextColor);
                        }
                    }
                }
            }
        }
    }

    /**
     * Callbacks from the panel: a tapped chapter row, or a tap on the book header with the current
     * ReadingBook.
     */
    public interface ChapterListener {
        void onChapterClick(Chapter chapter);

        void onReadBookClick(ReadingBook book);
    }
}
