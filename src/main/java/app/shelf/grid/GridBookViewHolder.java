/*
 * Binds one bookshelf entry in the grid: cover, title, selection checkbox, corner tag,
 * reading-progress bar and a status badge. It turns taps into either selection changes or opening
 * the book. The holder registers itself as its own click and long-click listener. It reads and
 * changes the shared selection state through the ShelfView feature found on the host context.
 * setData runs on every bind. A recycled holder still carries the previous book's view state, so
 * each branch sets the visibility of the views it covers. setData then calls updateStatus for the
 * badge and setProgress for the bar, while reset and onItemClick send the exposure and click
 * statistics.
 */
package app.shelf.grid;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.domain.cloud.WaitToUnlockBook;
import com.evlerio.reader.statistic.event.StatEvent;
import com.evlerio.reader.theme.view.ThemeTextView;
import com.evlerio.reader.ui.store.BookTag;
import com.evlerio.reader.ui.store.view.countdownview.CountdownView;
import com.mellador.bookshelf.R;
import com.mellador.globalreader.bookshelf.recyclerview.view.DkShelfCoverView;

import app.context.weak.FeatureContextWrapper;
import app.core.view.ViewUtils;
import app.analytics.stat.StatReporter;
import app.bookshelf.model.ReadingBook;
import app.bookshelf.model.SerialBook;
import app.reader.payment.FictionManager;
import app.core.scope.PageTrackNode;
import reader.overlay.TouchFeedbackUtils;
import app.store.feed.FeedService;
import app.bookshelf.fileexplorer.ShelfView;
import app.view.holder.ClickableViewHolder;
import bookshelf.data.ShelfItem;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class GridBookViewHolder extends ClickableViewHolder<ShelfItem>
        implements ClickableViewHolder.OnItemClickListener2, ClickableViewHolder.OnItemLongClickListener {

    public static final int LAYOUT_RES = R.layout.shelf__grid_book_item_view;

    /**
     * Shared edit-mode and selection state, looked up once in the constructor from the host
     * context.
     */
    public final ShelfView bookshelfService;
    public final TextView leftTagView;
    public final ImageView downloadedIcon;
    public final TextView nameView;
    public final View progressView;
    public final View selectedIcon;
    public final DkShelfCoverView coverView;
    public final TextView statusTextView;
    public final View statusView;
    public final View statusTextBgView;
    public final ThemeTextView statusLabelView;
    /**
     * Counts down the limited-free or wait-to-unlock time; updateStatus stops it on every rebind
     * and replaces its end listener.
     */
    public final CountdownView countdownView;

    public GridBookViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(LAYOUT_RES, parent, false));
        setOnItemClickListener(this);
        setOnItemLongClickListener(this);

        TouchFeedbackUtils.setupTouchFeedback(itemView);


        // Every click path dereferences this without a null check, so the host context must
        // provide ShelfView.
        bookshelfService = FeatureContextWrapper.findHostContext(context)
                .getFeature(ShelfView.class);

        downloadedIcon = itemView.findViewById(R.id.shelf__grid_book_downloaded);
        coverView = itemView.findViewById(R.id.shelf__grid_cover_view);
        nameView = itemView.findViewById(R.id.shelf__grid_book_name);
        progressView = itemView.findViewById(R.id.shelf__grid_progress_view);
        leftTagView = itemView.findViewById(R.id.shelf__grid_left_tag_view);
        selectedIcon = itemView.findViewById(R.id.shelf__grid_selected_icon);
        statusTextView = itemView.findViewById(R.id.shelf__grid_status_text_view);
        statusTextBgView = itemView.findViewById(R.id.shelf__grid_status_text_bg_view);
        statusView = itemView.findViewById(R.id.shelf__grid_status_view);
        statusLabelView = itemView.findViewById(R.id.shelf__grid_status_label_view);

        countdownView = itemView.findViewById(R.id.book_shelf_count_down_view);
        // Default end action hides the badge parts; once a countdown starts, updateStatus replaces
        // this listener with one that recomputes the book's status.
        countdownView.setOnCountdownEndListener(cv -> {
            countdownView.setVisibility(View.GONE);
            statusView.setVisibility(View.GONE);
            statusTextView.setVisibility(View.GONE);
        });

    }

    @Override
    public void onItemClick(View view, @Nullable Object data) {
        // Clicks whose bound data is not a ShelfItem are ignored.
        if (data instanceof ShelfItem) {
            ShelfItem item = (ShelfItem) data;
            // Expanded means edit mode: a tap toggles selection on both the item and ShelfView, so
            // a later rebind shows the same checkbox state.
            if (item.isExpanded()) {
                if (bookshelfService.isSelected(item.kind)) {
                    item.setSelected(false);
                    bookshelfService.deselect(item.kind);
                } else {
                    item.setSelected(true);
                    bookshelfService.select(item.kind);
                }
            } else {
                ReaderFeature readerFeature = FeatureContextWrapper.findHostContext(context)
                        .getFeature(ReaderFeature.class);
                // Without a ReaderFeature on the host the tap does nothing, and no click statistic
                // is sent.
                if (readerFeature == null) return;

                // 图书统计,点击
                PageTrackNode trackNode = item.getTrackNode();
                // The same parameter map feeds both the feed click event and the preset-book event
                // below.
                Map<String, Serializable> bookParams = item.kind.getStatParams(trackNode.getPageName(), trackNode.getSource(), trackNode.getModuleEventParams());

                FeedService.getInstance().trackShelfBookEvent("book_click", item.kind, bookParams);
                // Free items come from PresetBook instances (see BaseShelfItemBuilder.createItem);
                // they open by book id under a child track node named preset_book_library.
                if (this.data.free) {
                    StatEvent event = new StatEvent("preset_book_click", bookParams);
                    StatReporter.getInstance().sendEvent(event);

                    PageTrackNode node = PageTrackNode.createChild(trackNode, "preset_book_library");
                    readerFeature.openBook(item.kind.getBookId(), null, true, node);
                } else {
                    readerFeature.openBook(item.kind, trackNode);
                }
            }
        }
    }

    @Override
    public boolean onItemLongClick(View v, @Nullable Object data) {
        // Returning false for non-ShelfItem data or while already editing leaves the long press
        // unconsumed; otherwise the pressed book is selected first, then bookshelfService.open()
        // is called.
        if (!(data instanceof ShelfItem)) return false;
        if (bookshelfService.isEditing()) return false;

        bookshelfService.select(((ShelfItem) data).kind);
        bookshelfService.open();

        // 响应长按
        return true;
    }

    @Override
    public void reset() {
        // Exposure statistics are sent only when data is bound and does not yet report itself
        // visible.
        if (this.data == null) return;
        if (this.data.isVisible()) return;

        // 图书统计,曝光
        PageTrackNode trackNode = this.data.getTrackNode();
        Map<String, Serializable> bookParams = this.data.kind.getStatParams(trackNode.getPageName(),
                trackNode.getSource(), trackNode.getModuleEventParams());
        FeedService.getInstance().trackShelfBookEvent("book_exposure", this.data.kind, bookParams);

        // Preset books also get a separate preset exposure event with the same parameters.
        if (this.data.free) {
            StatEvent event = new StatEvent("preset_book_exposure", bookParams);
            StatReporter.getInstance().sendEvent(event);
        }

    }


    @Nullable
    public final WaitToUnlockBook findWaitToUnlockBook(ReadingBook readingBook) {
        // The returned list is dereferenced directly, so it must not be null; with several entries
        // only the first is returned.
        List<WaitToUnlockBook> waitingBooks = FictionManager.Companion.getManager().getWaitingBooks(readingBook.getBookId());
        if (waitingBooks.isEmpty()) {
            return null;
        }
        return waitingBooks.get(0);
    }





    /**
     * Draws the bar from a fraction in 0..1. Negative values become 0 here, and values above 1 are
     * capped when drawing. Example: a measured width of 200 px and fraction 0.45 give a filled
     * rect 90 px wide over the full-width track, and fraction 1.7 fills all 200 px.
     */
    public final void setProgress(float progress) {
        if (Float.compare(progress, 0f) < 0) {
            progress = 0;
        }

        final float fraction = progress;
        progressView.setVisibility(View.VISIBLE);

        // A new drawable per bind captures this fraction; sizes are read at draw time, so the bar
        // follows the view's measured size after layout.
        progressView.setBackground(new Drawable() {
            @Override
            public void draw(@NonNull Canvas canvas) {
                // Rects and paints come from shared pools and are released at the end of draw, so
                // none may be kept past this call.
                RectF backgroundRect = ViewUtils.RECTF_POOL.acquire();
                RectF foregroundRect = ViewUtils.RECTF_POOL.acquire();
                backgroundRect.set(0, 0, progressView.getMeasuredWidth(), progressView.getMeasuredHeight());
                foregroundRect.set(0, 0, progressView.getMeasuredWidth() * Math.min(fraction, 1f), progressView.getMeasuredHeight());

                Paint backgroundPaint = ViewUtils.PAINT_POOL.acquire();
                Paint foregroundPaint = ViewUtils.PAINT_POOL.acquire();
                backgroundPaint.setColor(progressView.getResources().getColor(R.color.dkcommon__ffffff_20));
                foregroundPaint.setColor(progressView.getResources().getColor(R.color.dkcommon__theme_color));
                // The corner radius of 6 is in pixels, not dp.
                canvas.drawRoundRect(backgroundRect, 6, 6, backgroundPaint);
                canvas.drawRoundRect(foregroundRect, 6, 6, foregroundPaint);
                ViewUtils.PAINT_POOL.release(foregroundPaint);
                ViewUtils.PAINT_POOL.release(backgroundPaint);
                ViewUtils.RECTF_POOL.release(foregroundRect);
                ViewUtils.RECTF_POOL.release(backgroundRect);
            }

            // Alpha and color filters are ignored; colors come only from the two color resources.
            @Override
            public void setAlpha(int i) {

            }

            @Override
            public void setColorFilter(@Nullable ColorFilter colorFilter) {

            }

            @Override
            public int getOpacity() {
                return PixelFormat.UNKNOWN;
            }
        });
    }

    @Override
    public void setData(ShelfItem data) {
        super.setData(data);
        // Nothing below runs for null data, so the views keep whatever the previous bind left.
        if (data == null) {
            return;
        }

        //region 书名
        if (data.kind instanceof SerialBook
                && ((SerialBook) data.kind).isAllChaptersDownloaded()) {
            // Only serial books with every chapter downloaded get the icon.
            downloadedIcon.setVisibility(View.VISIBLE);

            SpannableString label = new SpannableString(data.label);
            // Only the first line is pushed right, by the icon width plus 4.7 dp, so the title
            // starts beside the icon; later lines use margin 0 and start at the left edge.
            LeadingMarginSpan leadingMarginSpan = new LeadingMarginSpan.Standard(
                    downloadedIcon.getLayoutParams().width + ViewUtils.dpToPx(context, 4.7f),
                    0);
            label.setSpan(leadingMarginSpan, 0, label.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            nameView.setText(label);
        } else {
            // The icon is hidden in case this holder showed it for an earlier book.
            downloadedIcon.setVisibility(View.GONE);
            nameView.setText(data.label);
        }
        coverView.bindBook(data.kind);
        //endregion

        //region 多选
        if (data.isExpanded() && data.isSelectable()) {
            // The checkbox appears only in edit mode, and only for items marked selectable.
            selectedIcon.setVisibility(View.VISIBLE);
            if (data.isSelected()) {
                // 选中
                selectedIcon.setBackground(context.getResources().getDrawable(R.drawable.general__shared__multi_checkbox_checked2));
            } else {
                selectedIcon.setBackground(context.getResources().getDrawable(R.drawable.general__shared__multi_checkbox_normal2));
            }
        } else {
            selectedIcon.setVisibility(View.GONE);
        }
        //endregion

        //region 左下角显示
        if (!data.isExpanded()) {
            // The chapter-update count wins over highlighted: columnCount 3 shows the NEW tag even
            // on a highlighted book. highlighted is set only for the first, started, unfinished
            // book (see createItem).
            BookTag tag = null;
            if (data.columnCount > 0) {
                tag = BookTag.getBookTag(BookTag.TAG_NEW);
            } else if (data.highlighted) {
                tag = BookTag.getBookTag(BookTag.TAG_RECENT);
            }
            if (tag != null) {
                leftTagView.setVisibility(View.VISIBLE);
                leftTagView.setBackgroundResource(tag.bgId);
                leftTagView.setText(context.getResources().getString(tag.tagId));
                leftTagView.setCompoundDrawablesWithIntrinsicBounds(tag.drawableId, 0, 0, 0);
            } else {
                leftTagView.setVisibility(View.GONE);
            }
            // The status badge is computed only outside edit mode.
            updateStatus(data.kind);
        } else {
            // In edit mode the tag and the badge views are hidden.
            leftTagView.setVisibility(View.GONE);

            statusView.setVisibility(View.GONE);
            statusTextView.setVisibility(View.GONE);
            statusTextBgView.setVisibility(View.GONE);
            statusLabelView.setVisibility(View.GONE);
        }
        //endregion

        setProgress(data.score);
    }


    /**
     * Picks the first matching badge in this order: limited-free countdown, unlocked text,
     * wait-to-unlock countdown, free by waiting, free by ad, then none. Each branch returns once
     * its views are set.
     */
    public final void updateStatus(ReadingBook book) {
        // Stops any countdown left from the previous book bound to this holder before the new
        // badge is chosen.
        countdownView.stop();
        boolean isSerial = book instanceof SerialBook;

        // 限免
        if (isSerial && book.getLimitedFreeStatus().isFree()) {
            statusView.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the space these views take in the layout.
            statusTextBgView.setVisibility(View.INVISIBLE);
            statusTextView.setVisibility(View.INVISIBLE);

            statusView.setBackgroundResource(R.drawable.general__shared__message_grid_limited_free);
            statusLabelView.setText(R.string.bookshelf__bookshelf_item_view_free_time_remain);
            statusLabelView.setVisibility(View.VISIBLE);

            int padding = itemView.getResources().getDimensionPixelSize(R.dimen.dkcommon__6px);
            statusView.setPadding(padding, padding, padding, padding);

            // 设置倒计时
            countdownView.setVisibility(View.VISIBLE);
            // getRemainingTime is passed straight to start, whereas the waiting branch below
            // converts an absolute end time into a duration.
            long endTime = book.getLimitedFreeStatus().getRemainingTime();

            countdownView.start(endTime);
            // When the free period ends the status is recomputed, so the badge moves on to the
            // next state that applies.
            countdownView.setOnCountdownEndListener(cv -> updateStatus(book));

            return;
        }

        // 已解锁
        if (findWaitToUnlockBook(book) != null) {
            statusView.setVisibility(View.INVISIBLE);
            statusTextView.setVisibility(View.VISIBLE);
            statusTextBgView.setVisibility(View.VISIBLE);

            statusTextBgView.setBackgroundResource(R.drawable.general__shared__message_grid_wait_to_unlock);
            // Clears any icon that an earlier bind put on the text.
            statusTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            statusTextView.setText(R.string.general__wait_unlock_tab_page_title_unlocked);
            return;
        }

        // 等待解锁倒计时
        WaitToUnlockBook waitingToUnlockBook = FictionManager.Companion.getManager().getBookByUuid(book.getBookId());
        if (waitingToUnlockBook != null) {
            statusView.setVisibility(View.VISIBLE);
            statusTextView.setVisibility(View.INVISIBLE);
            statusTextBgView.setVisibility(View.INVISIBLE);

            statusView.setBackgroundResource(R.drawable.general__shared__message_grid_wait_to_unlock);
            statusLabelView.setText(R.string.general__wait_to_unlock_manager_center_title);
            statusLabelView.setVisibility(View.VISIBLE);

            int padding = itemView.getResources().getDimensionPixelSize(R.dimen.dkcommon__6px);
            statusView.setPadding(padding, padding, padding, padding);

            // 设置倒计时
            countdownView.setVisibility(View.VISIBLE);
            long endTime = waitingToUnlockBook.getWaitEndTime();
            long now = System.currentTimeMillis();
            // Example: a wait end 90,000 ms after now gives a delta of 90,000, a 90-second
            // countdown.
            long delta = endTime - now;
            countdownView.start(delta);
            countdownView.setOnCountdownEndListener(cv -> updateStatus(book));
            return;
        }

        // Waiting and ad unlock both show the free text; the icon and background tell them apart,
        // and waiting wins when both apply.
        if (isSerial && book.canWaitToUnlock()) {
            statusView.setVisibility(View.INVISIBLE);
            statusTextView.setVisibility(View.VISIBLE);
            statusTextBgView.setVisibility(View.VISIBLE);

            statusTextBgView.setBackgroundResource(R.drawable.general__shared__message_grid_wait_to_unlock);

            statusTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.bookshelf__status_wait_to_unlock, 0, 0, 0);
            statusTextView.setText(R.string.store__shared__free);
            return;
        }

        if (isSerial && book.supportsAdUnlock()) {
            statusView.setVisibility(View.INVISIBLE);
            statusTextView.setVisibility(View.VISIBLE);
            statusTextBgView.setVisibility(View.VISIBLE);

            statusTextBgView.setBackgroundResource(R.drawable.general__shared__message_grid_ad_unlock);

            statusTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.bookshelf__status_ad_unlock, 0, 0, 0);
            statusTextView.setText(R.string.store__shared__free);
            return;
        }

        // No status applies, so the badge views are hidden but keep their space.
        statusTextView.setVisibility(View.INVISIBLE);
        statusView.setVisibility(View.INVISIBLE);
        statusTextBgView.setVisibility(View.INVISIBLE);
    }

}
