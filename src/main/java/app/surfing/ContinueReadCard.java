/*
 * Drives the floating continue-reading card. It takes the first bookshelf entry and hides the card
 * if that book is finished or cannot be opened. Otherwise it fills in the cover, title, author and
 * a progress bar, shows the card for five seconds, and wires the open and close clicks. Closing
 * the card stores the current local day through WonderReaderEnv, and isWithinCloseWindow compares
 * against that day so the card stays off until a later day. Statistics events are sent when the
 * card is shown and when it is clicked.
 */
package app.surfing;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.domain.statistics.dailystats.StatCommonEvent;
import com.mellador.global.R;
import com.mellador.globalreader.bookshelf.recyclerview.view.DkShelfCoverView;

import app.analytics.stat.StatReporter;
import app.bookshelf.model.BookRecord;
import app.bookshelf.model.BookTask;
import app.bookshelf.model.BookshelfManager;
import app.bookshelf.model.PageDocumentHolder;
import app.bookshelf.model.ReadingBook;
import app.context.weak.FeatureContextWrapper;
import app.core.scope.PageTrackNode;
import app.core.view.ViewUtils;
import app.env.WonderReaderEnv;
import account.UserSettings;

import java.util.List;

public class ContinueReadCard {
    public static ContinueReadCard instance;

    /**
     * Creates the shared instance lazily, checking again inside the class lock so that two threads
     * cannot both create one.
     */
    public static ContinueReadCard getInstance() {
        if (instance == null) {
            synchronized (ContinueReadCard.class) {
                if (instance == null) {
                    instance = new ContinueReadCard();
                }
            }
        }
        return instance;
    }

    public final void setProgressBackground(final ReadingBook book, final View dstView) {
        // Progress is on a 0 to 100 scale and becomes a fraction, capped at 1 when drawn. For
        // example, 45 becomes 0.45, and on a 200px wide view the orange bar spans 90px over the
        // full-width translucent track.
        final float progress = book.getReadProgress().progress / 100.f;
        Drawable drawable = new Drawable() {
            @Override
            public void draw(@NonNull Canvas canvas) {
                // Sizes are read at draw time so the bar follows the view's measured size; the
                // pooled rects and paints are released after each draw.
                RectF fullRect = ViewUtils.RECTF_POOL.acquire();
                RectF progressRect = ViewUtils.RECTF_POOL.acquire();
                fullRect.set(0, 0, dstView.getMeasuredWidth(), dstView.getMeasuredHeight());
                progressRect.set(0, 0, dstView.getMeasuredWidth() * Math.min(progress, 1.0f), dstView.getMeasuredHeight());
                Paint trackPaint = ViewUtils.PAINT_POOL.acquire();
                Paint rectPaint = ViewUtils.PAINT_POOL.acquire();
                trackPaint.setColor(dstView.getResources().getColor(R.color.dkcommon__ffffff_70));
                rectPaint.setColor(Color.parseColor("#ff7f37"));
                canvas.drawRoundRect(fullRect, 3, 3, trackPaint);
                canvas.drawRoundRect(progressRect, 3, 3, rectPaint);
                ViewUtils.PAINT_POOL.release(rectPaint);
                ViewUtils.PAINT_POOL.release(trackPaint);
                ViewUtils.RECTF_POOL.release(progressRect);
                ViewUtils.RECTF_POOL.release(fullRect);
            }

            @Override
            public void setAlpha(int alpha) {

            }

            @Override
            public void setColorFilter(@Nullable ColorFilter colorFilter) {

            }

            @Override
            public int getOpacity() {
                return PixelFormat.UNKNOWN;
            }
        };
        dstView.setBackground(drawable);
    }

    public final boolean isReadFinished(ReadingBook target) {
        // 先从书架获取阅读进度
        BookRecord bookItem = BookshelfManager.getInstance().findBookRecord(target.getBookId());
        PageDocumentHolder lastPos;
        // Falls back to the book's own progress when the bookshelf has no record for its id.
        if (null != bookItem) {
            lastPos = bookItem.lastReadingPosition;
        } else {
            lastPos = target.getReadProgress();
        }

        // A book counts as finished either by the position's own flag or by its progress being
        // exactly 100.
        return lastPos.isFinished() || lastPos.progress == 100;
    }

    public final boolean isWithinCloseWindow() {
        // True once the current local day number is greater than the saved close day, so after the
        // card is closed it stays hidden until the day number increases.
        return UserSettings.currentDayLocal() - WonderReaderEnv.getInstance().getContinueReadCloseDay() > 0;
    }

    public void bindContinueReadCard(@NonNull final View card, @NonNull final PageTrackNode trackNode) {
        // These early returns leave the card's visibility unchanged.
        if (!isWithinCloseWindow()) return;

        List<BookTask> books = BookshelfManager.getInstance().getPages();
        if (books == null || books.size() <= 0) return;

        BookTask first = books.get(0);
        // Only a ReadingBook at the head of the bookshelf list produces a card; any other entry
        // type leaves the card as it is.
        if (first instanceof ReadingBook) {
            final ReadingBook book = (ReadingBook) first;

            // Because && binds tighter than ||, the card is hidden when the book is finished, or
            // when it is both unreadable and has no local file; an unreadable book that has a
            // local file is still shown.
            if (isReadFinished(book) || !book.isReadable() && !book.hasLocalFile()) {
                // 书本不可读，或已经读完，不再显示卡片
                card.setVisibility(View.GONE);
                return;
            }

            // 上报卡片曝光统计
            StatCommonEvent exposureEvt = new StatCommonEvent("float_card_exposure_con_read", trackNode.getPageName());
            // The exposure event is sent on every bind that reaches this point, not once per book.
            StatReporter.getInstance().sendEvent(exposureEvt);

            // 显示卡片
            card.setVisibility(View.VISIBLE);
            // 5s后隐藏
            card.postDelayed(new Runnable() {
                @Override
                public void run() {
                    card.setVisibility(View.GONE);
                }
            }, 5000);
            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 上报点击统计
                    StatCommonEvent event = new StatCommonEvent("float_card_click_con_read", trackNode.getPageName());
                    StatReporter.getInstance().sendEvent(event);

                    trackNode.click("continue_read");
                    // The book opens through the ReaderFeature of the host context, with a child
                    // track node named "continue_read".
                    FeatureContextWrapper.findHostContext(card.getContext()).getFeature(ReaderFeature.class).openBook(book, PageTrackNode.createChild(trackNode, "continue_read", PageTrackNode.class));
                }
            });
            card.findViewById(R.id.surfing__fiction_continue_read_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    trackNode.click("close");
                    // 记录被关闭时间
                    WonderReaderEnv.getInstance().saveContinueReadCloseDay();
                    card.setVisibility(View.GONE);
                }
            });
            DkShelfCoverView coverView = card.findViewById(R.id.surfing__feed_book_common_cover);
            coverView.bindBook(book);
            ((TextView) card.findViewById(R.id.surfing__fiction_continue_read_title)).setText(book.getTitle());
            ((TextView) card.findViewById(R.id.surfing__fiction_continue_read_author)).setText(book.getAuthor());

            setProgressBackground(book, card.findViewById(R.id.surfing__fiction_continue_progress));
        }
    }
}
