/*
 * Frame view that draws its children and then a reading status overlay, but only while the reading
 * controller reports an open document. The overlay has two parts. The top strip holds the menu and
 * reading-task indicators plus a gift hint, and appears only in VSCROLL mode. The bottom strip
 * holds the battery icon, the clock, a progress percentage and a centered chapter title.
 * refreshReadingInfo must run first, because it sets hasReadingInfo, which gates all status
 * drawing. Battery and clock values arrive through two weakly held broadcast receivers that are
 * registered on attach and unregistered on detach. The background under each strip is cached as a
 * bitmap, rebuilt when its size changes and dropped when the background is replaced. In VSCROLL
 * mode, touch interception turns taps near the indicators into controller calls.
 */
package com.evlerio.reader.ui.reading;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evlerio.kernel.DkUtils;
import com.evlerio.reader.DkEnv;
import com.evlerio.reader.statistic.event.StatEvent;
import com.evlerio.readerbase.R;

import app.context.weak.FeatureContextWrapper;
import app.util2.UiThreads;
import app.core.view.ViewUtils;
import app.image.render.Chapter;
import app.image.render.ContentSource;
import app.image.render.Document2;
import app.image.render.LayoutConfig;
import app.image.render.PageLayoutInfo;
import app.image.render.Toc;
import app.analytics.stat.StatReporter;
import reader.cloudconfig.CloudConfigManager;
import reader.cloudconfig.TaskConfig;
import app.bitmap.BitmapUtils;
import app.reader.curl.AppPreferences;
import app.reader.curl.BatteryDrawable;
import app.reader.curl.PageMenuDrawable;
import app.reader.curl.PageView;
import app.reader.curl.ReadingPageView;
import app.reader.curl.ReadingTaskDrawable;
import app.ui.widget.TextDrawable;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;

/**
 * The frame view of reading views.
 */
public class PagesFrameView extends FrameLayout {
    /**
     * Holds the view weakly, so a registered receiver does not keep a discarded view alive; on
     * each minute tick it pushes the freshly formatted clock text.
     */
    public static class TimeTickReceiver extends BroadcastReceiver {
        public final WeakReference<PagesFrameView> viewRef;

        public TimeTickReceiver(PagesFrameView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            PagesFrameView view = viewRef.get();
            if (view == null) return;
            // A view that is still referenced but detached is skipped, so off-screen views do not
            // invalidate.
            if (!view.isAttachedToWindow()) return;

            String time = view.getSystemTime();
            view.setTimeText(time);
        }
    }

    /**
     * Reads the "level" extra, using 0 when it is absent, and forwards it to setBatteryLevel,
     * which drops unchanged values.
     */
    public static class BatteryReceiver extends BroadcastReceiver {
        public final WeakReference<PagesFrameView> viewRef;

        public BatteryReceiver(PagesFrameView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            PagesFrameView view = viewRef.get();
            if (view == null) return;
            if (!view.isAttachedToWindow()) return;

            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                int level = intent.getIntExtra("level", 0);
                view.setBatteryLevel(level);
            }
        }
    }

    /**
     * Built once in the constructor; the same instances must be passed to both registerReceiver
     * and unregisterReceiver, or unregistering fails.
     */
    public final BroadcastReceiver batteryReceiver;
    public final BroadcastReceiver timeTickReceiver;

    /**
     * Paint for status text.
     */
    public final Paint textPaint = new Paint();

    /**
     * The drawable for battery.
     */
    public final BatteryDrawable batteryDrawable;

    /**
     * The drawable for time.
     */
    public final TextDrawable timeDrawable;

    /**
     * The drawable for the progress text.
     */
    public final TextDrawable chapterDrawable;

    /**
     * Null unless the mode is VSCROLL and a reward task exists; reassigned on each top-strip pass
     * of drawReadingInfo.
     */
    public ReadingTaskDrawable readingTaskDrawable;

    /**
     * Null unless the menu-button preference is on and the mode is VSCROLL; once created, the same
     * PageMenuDrawable is reused.
     */
    public Drawable menuDrawable;

    /**
     * Color of the status texts.
     */
    public int statusColor = 0;

    /**
     * The percent suffix multiplies by 100 and the pattern keeps one or two fraction digits, e.g.
     * 0.1234 gives "12.34%" and 0.5 gives "50.0%".
     */
    public final DecimalFormat percentFormat = new DecimalFormat("#0.0#%");

    /**
     * Written only by refreshReadingInfo, and set to empty strings whenever the status is hidden.
     */
    public String chapterTitle = null;
    public String progressText = null;

    /**
     * Cached copies of the background behind the top and bottom strips, made by
     * prepareBackgrounds; they are drawn first so the status text sits over plain background
     * rather than over page content.
     */
    public Bitmap topBitmap = null;
    public Bitmap bottomBitmap = null;

    /**
     * Only refreshReadingInfo sets this. While it is false, no status is drawn, battery updates are
     * only stored, and time updates are ignored.
     */
    public boolean hasReadingInfo = false;

    /**
     * Looked up once from the host context; draw, drawReadingInfo, refreshReadingInfo and
     * prepareBackgrounds use it without a null check.
     */
    public final ReadingPageView readingController;

    /**
     * giftView is inflated lazily by drawIndicators, pageBitmap holds the last snapshot of it, and
     * hideHintTask is the pending runnable that hides the hint.
     */
    public TextView giftView;
    public Bitmap pageBitmap;
    public Runnable hideHintTask = null;

    public PagesFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Resolved before the drawables below, because getReadingTaskDrawable and getMenuDrawable
        // both read the animation mode from it.
        readingController = FeatureContextWrapper.findHostContext(context).getFeature(ReadingPageView.class);
        textPaint.setSubpixelText(true);
        textPaint.setAntiAlias(true);

        batteryDrawable = new BatteryDrawable(getContext());

        timeDrawable = new TextDrawable(getContext());
        timeDrawable.getPaint().setSubpixelText(true);
        timeDrawable.getPaint().setAntiAlias(true);
        timeDrawable.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        chapterDrawable = new TextDrawable(getContext());
        chapterDrawable.getPaint().setSubpixelText(true);
        chapterDrawable.getPaint().setAntiAlias(true);
        chapterDrawable.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        batteryReceiver = new BatteryReceiver(this);
        timeTickReceiver = new TimeTickReceiver(this);

        readingTaskDrawable = getReadingTaskDrawable();
        menuDrawable = getMenuDrawable();
        // Does nothing yet, because hasReadingInfo is still false; the clock is first filled in by
        // refreshReadingInfo.
        setTimeText(getSystemTime());
        setDrawingCacheEnabled(false);
        setAnimationCacheEnabled(false);
        // A FrameLayout skips its own draw by default, and without this line the status overlay
        // would never be painted.
        setWillNotDraw(false);
        setWillNotCacheDrawing(false);
    }

    /**
     * Callers store the result back into menuDrawable, so switching away from VSCROLL or turning
     * the preference off clears the field on the next pass.
     */
    private Drawable getMenuDrawable() {
        if (!AppPreferences.getInstance().isShowMenuButton()) {
            return null;
        }
        if (readingController != null && readingController.getPageAnimationMode() == PageAnimationMode.VSCROLL) {

            if (menuDrawable == null) {
                menuDrawable = new PageMenuDrawable(getContext());
            }

            return menuDrawable;
        }

        return null;
    }

    /**
     * In VSCROLL mode with a reward task, it binds the controller's current task into the shared
     * drawable and reports the drawable's status key as shown. Because drawReadingInfo calls this
     * on every top-strip pass, onTaskStateShown runs on every such redraw.
     */
    private ReadingTaskDrawable getReadingTaskDrawable() {
        if (readingController != null && readingController.getPageAnimationMode() == PageAnimationMode.VSCROLL) {
            if (!DkEnv.get().hasRewardTask()) {
                return null;
            }

            TaskConfig.ReadingTask task = readingController.getReadingTask(true);
            ReadingTaskDrawable drawable = bindReadingTask(task);

            drawable.setNightMode(readingController.isTextSelectable());

            readingController.onTaskStateShown(drawable.getTaskStatusKey());

            return drawable;
        }

        return null;
    }

    /**
     * Picks a 24-hour or 12-hour pattern from the system setting; the 12-hour form has no AM/PM
     * marker, so 13:05 shows as "01:05".
     */
    private String getSystemTime() {
        return DateFormat.is24HourFormat(getContext()) ?
                (String) DateFormat.format("kk:mm", System.currentTimeMillis()) :
                (String) DateFormat.format("hh:mm", System.currentTimeMillis());
    }

    @Override
    public void draw(Canvas canvas) {
        // While the document is not open, nothing is drawn, including children and background.
        if (readingController.isDocumentOpen()) {
            super.draw(canvas);
            drawReadingInfo(canvas);
        }
    }

    /**
     * Draws the text right-aligned in a one-line band: its top is the bottom padding edge, it
     * spans from the left padding to the right padding, and it is statusTextSize tall. Text size
     * comes from the layout info and color from the given paint. setBounds copies the rect, so the
     * pooled rect can go back to the pool right after drawing.
     */
    public final void drawChapterTitle(Canvas canvas, String text, Paint paint) {
        LayoutConfig layoutConfig = readingController.getDocument().getLayoutConfig();
        PageLayoutInfo info = readingController.getDocument().getPageLayoutInfo();

        chapterDrawable.getPaint().setTextSize(info.statusTextSize);
        chapterDrawable.getPaint().setColor(paint.getColor());
        chapterDrawable.setText(text);

        Rect bounds = ViewUtils.RECT_POOL.acquire();
        //进度显示在下方
        bounds.set(layoutConfig.padding.left,
                getHeight() - layoutConfig.padding.bottom,
                getWidth() - layoutConfig.padding.right,
                getHeight() - layoutConfig.padding.bottom + info.statusTextSize);
        chapterDrawable.setBounds(bounds);
        chapterDrawable.draw(canvas);

        ViewUtils.RECT_POOL.release(bounds);
    }

    /**
     * Any allocation failure, such as running out of memory, is swallowed and leaves pageBitmap
     * null, so the snapshot is skipped for this frame.
     */
    public final void drawGiftSnapshot(Canvas canvas) {
        if (pageBitmap != null) {
            pageBitmap.recycle();
        }
        pageBitmap = null;
        try {
            pageBitmap = BitmapUtils.createBitmap(giftView.getWidth(), giftView.getHeight(), Bitmap.Config.ARGB_8888);
        } catch (Throwable throwable) {
        }
        if (pageBitmap == null) return;

        Canvas giftCanvas = new Canvas(pageBitmap);
        giftView.draw(giftCanvas);
        BitmapDrawable drawable = new BitmapDrawable(getResources(), pageBitmap);
        // The snapshot is placed at giftView's own position within this frame.
        drawable.setBounds(giftView.getLeft(), giftView.getTop(), giftView.getRight(), giftView.getBottom());
        drawable.draw(canvas);
    }

    public final void drawReadingInfo(Canvas canvas) {
        if (!hasReadingInfo) return;

        Document2 document = readingController.getDocument();
        LayoutConfig layoutConfig = document.getLayoutConfig();
        PageLayoutInfo info = document.getPageLayoutInfo();

        // Both the hidden flag and the enabled flag must allow status; either one alone suppresses
        // the whole overlay.
        if (layoutConfig.isStatusHidden()) return;
        if (!layoutConfig.statusEnabled) return;

        prepareBackgrounds();

        textPaint.setTextSize(info.statusTextSize);
        textPaint.setAlpha(255);
        // The top strip is drawn only when the top padding is at least one status line tall; for
        // example, padding 30 with text size 36 skips it. The indicators are recomputed here, so
        // changes to mode or task show up on redraw.
        if (layoutConfig.padding.top >= info.statusTextSize && topBitmap != null) {
            canvas.drawBitmap(topBitmap, 0, 0, textPaint);
            menuDrawable = getMenuDrawable();
            readingTaskDrawable = getReadingTaskDrawable();
            drawIndicators(canvas, layoutConfig);
        }

        if (bottomBitmap == null) return;
        // A bottom padding smaller than the text size leaves no room for the status row, so
        // nothing more is drawn.
        if (layoutConfig.padding.bottom < info.statusTextSize) return;

        textPaint.setAlpha(255);
        // The strip is aligned to the view's bottom; it is 5 dp taller than the bottom padding, so
        // it also covers a small band just above the status row.
        canvas.drawBitmap(bottomBitmap, 0, getHeight() - bottomBitmap.getHeight(), textPaint);

        // The status row runs from this y value down to y plus statusTextSize, starting at the
        // edge of the bottom padding.
        int top = getHeight() - layoutConfig.padding.bottom;

        Rect bounds = ViewUtils.RECT_POOL.acquire();
        //进度显示在下方
        batteryDrawable.setScaledHeight(info.statusTextSize - ViewUtils.toPxYRounded(getContext(), 2.0F));
        bounds.set(layoutConfig.padding.left + getPaddingLeft(),
                top,
                layoutConfig.padding.left + getPaddingLeft() + batteryDrawable.getIntrinsicWidth(),
                top + info.statusTextSize);
        batteryDrawable.setBounds(bounds);
        batteryDrawable.draw(canvas);

        Rect bounds2 = ViewUtils.RECT_POOL.acquire();
        timeDrawable.getPaint().setTextSize(info.statusTextSize);
        // The clock starts 8 dp to the right of the battery, and its width is the measured width
        // of its text.
        bounds2.set(bounds.right + ViewUtils.dpToPx(getContext(), 8),
                top,
                bounds.right + ViewUtils.dpToPx(getContext(), 8) + timeDrawable.getIntrinsicWidth(),
                top + info.statusTextSize);
        timeDrawable.setBounds(bounds2);
        timeDrawable.draw(canvas);

        int contentStartX = bounds2.right;
        ViewUtils.RECT_POOL.release(bounds2);
        ViewUtils.RECT_POOL.release(bounds);

        // When a chapter title exists, the right-aligned text drawn is progressText; the chapter
        // title itself is drawn centered further below.
        if (!TextUtils.isEmpty(chapterTitle)) {
            textPaint.setColor(statusColor);
            drawChapterTitle(canvas, progressText, textPaint);
        }

        // contentStartX becomes the larger of the clock's right edge and the progress text's
        // right-side span. It is then pushed at least 40 px further, but never below width/2 -
        // 300. The title rect is symmetric, from contentStartX to width - contentStartX. Example:
        // width 1080, clock right 300, progress span 198 gives max(300 + 40, 540 - 300) = 340, so
        // the rect is 340..740.
        int wordCountRight = layoutConfig.padding.right + chapterDrawable.getIntrinsicWidth();
        contentStartX = Math.max(wordCountRight, contentStartX);
        final int centerPadding = 40;
        final int minPadding = 300;
        int contentHalfMinWidth = getWidth() / 2;
        contentStartX = Math.max(contentStartX + centerPadding, contentHalfMinWidth - minPadding);

        if (info.showChapterTitle && !TextUtils.isEmpty(chapterTitle)) {
            textPaint.setColor(statusColor);
            RectF chapterRect = ViewUtils.RECTF_POOL.acquire();
            chapterRect.set(contentStartX, top, getWidth() - contentStartX, top + info.statusTextSize);
            ViewUtils.drawTextAligned(canvas, chapterTitle, chapterRect, Gravity.CENTER, textPaint);
            ViewUtils.RECTF_POOL.release(chapterRect);
        }
    }

    /**
     * The menu sits at the top-right, with its bottom edge on the top padding line. The task
     * drawable goes to its left with an 18px dimension gap, and the gap is 0 when there is no
     * menu. With no task drawable the gift hint is hidden and nothing else is drawn.
     */
    public final void drawIndicators(Canvas canvas, LayoutConfig layoutConfig) {
        if (menuDrawable != null) {
            int left = getWidth() - layoutConfig.padding.right - menuDrawable.getIntrinsicWidth();
            int top = layoutConfig.padding.top - menuDrawable.getIntrinsicHeight();
            int right = getWidth() - layoutConfig.padding.right;
            int bottom = layoutConfig.padding.top;
            menuDrawable.setBounds(left, top, right, bottom);
            menuDrawable.draw(canvas);
        }
        if (readingTaskDrawable == null) {
            if (giftView != null) {
                giftView.setVisibility(INVISIBLE);
            }
            return;
        }

        Rect boundsMenu = ViewUtils.RECT_POOL.acquire();
        int margin = 0;
        if (menuDrawable != null) {
            boundsMenu.set(menuDrawable.getBounds());
            margin = getResources().getDimensionPixelSize(R.dimen.dkcommon__18px);
        }

        Drawable drawable = readingTaskDrawable;
        int left = getWidth() - margin - boundsMenu.width() - layoutConfig.padding.right - drawable.getIntrinsicWidth();
        int top = layoutConfig.padding.top - drawable.getIntrinsicHeight();
        int right = getWidth() - margin - boundsMenu.width() - layoutConfig.padding.right;
        ViewUtils.RECT_POOL.release(boundsMenu);
        int bottom = layoutConfig.padding.top;
        drawable.setBounds(left, top, right, bottom);
        drawable.draw(canvas);

        if (giftView == null) {
            // Inflated once and kept as a child, anchored to the end edge 10 px below the top
            // padding.
            giftView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.reading__gift_view, this, false);
            LayoutParams param = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END);
            param.setMargins(0, 10 + layoutConfig.padding.top, layoutConfig.padding.right, 0);
            addView(giftView, param);
        }

        // updateGiftTask needs giftView and readingTaskDrawable to be non-null; both are
        // guaranteed at this point.
        updateGiftTask();

        if (giftView.getVisibility() == VISIBLE) {
            drawGiftSnapshot(canvas);
        }
    }

    /**
     * Reuses one drawable for the life of the view: it is created on the first call, and later
     * calls only swap the task.
     */
    public final ReadingTaskDrawable bindReadingTask(TaskConfig.ReadingTask task) {
        if (readingTaskDrawable == null) {
            readingTaskDrawable = new ReadingTaskDrawable(getContext(), task);
            return readingTaskDrawable;
        }
        readingTaskDrawable.setTask(task);
        return readingTaskDrawable;
    }

    public final void recycleBitmaps() {
        if (topBitmap != null) {
            topBitmap.recycle();
            topBitmap = null;
        }

        if (bottomBitmap != null) {
            bottomBitmap.recycle();
            bottomBitmap = null;
        }
    }

    /**
     * Needs a background; without one, no strips are cached and drawReadingInfo draws bare status
     * text. Each strip is rebuilt only when it is missing or its size no longer matches. A failed
     * allocation leaves the strip null, and the next draw tries again.
     */
    public final void prepareBackgrounds() {
        LayoutConfig layoutConfig = readingController.getDocument().getLayoutConfig();
        readingController.getDocument().getPageLayoutInfo();

        Drawable background = getBackground();
        if (background == null) {
            return;
        }

        // The top strip height is the top margin (the page's padding around the text).
        int top = layoutConfig.padding.top;
        if (topBitmap == null || topBitmap.getWidth() != getWidth() || topBitmap.getHeight() != top) {
            if (topBitmap != null) {
                topBitmap.recycle();
                topBitmap = null;
            }
            try {
                topBitmap = BitmapUtils.createBitmap(getWidth(), top, Bitmap.Config.ARGB_8888);
            } catch (Throwable throwable) {
            }
            if (topBitmap != null) {
                Canvas canvas = new Canvas(topBitmap);
                background.draw(canvas);
            }
        }

        // The bottom strip height is the bottom margin plus 5 dp.
        int bottom = layoutConfig.padding.bottom + ViewUtils.dpToPx(getContext(), 5);
        if (bottomBitmap == null || bottomBitmap.getWidth() != getWidth() || bottomBitmap.getHeight() != bottom) {
            if (bottomBitmap != null) {
                bottomBitmap.recycle();
                bottomBitmap = null;
            }
            try {
                bottomBitmap = BitmapUtils.createBitmap(getWidth(), bottom, Bitmap.Config.ARGB_8888);
            } catch (Throwable throwable) {
            }
            if (bottomBitmap != null) {
                Canvas canvas = new Canvas(bottomBitmap);
                // Shifts the background up so its bottom rows land in the strip, e.g. view height
                // 2000 and strip height 100 give offset -1900, mapping background row 1900 to
                // strip row 0.
                int offset = -(getHeight() - bottomBitmap.getHeight());
                canvas.translate(0, offset);
                background.draw(canvas);
                canvas.translate(0, -offset);
            }
        }
    }

    /**
     * The level is stored even while the status is hidden, so it is already current when the
     * status appears; redraw happens only when the status is showing.
     */
    public final void setBatteryLevel(int level) {
        if (batteryDrawable.getBatteryLevel() == level) return;
        batteryDrawable.setBatteryLevel(level);
        if (!hasReadingInfo) return;
        invalidate();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Battery-changed is a sticky broadcast, so the receiver gets the current level right away
        // on registration; time tick fires once a minute.
        getContext().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        getContext().registerReceiver(timeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getContext().unregisterReceiver(batteryReceiver);
        getContext().unregisterReceiver(timeTickReceiver);
    }

    /**
     * Only an ACTION_DOWN in VSCROLL mode is examined. A hit on the task indicator is checked
     * before the menu, and each indicator's bounds are widened by 10 px on every side. Returning
     * true claims the gesture for this view, so children do not receive it. When no controller is
     * found, the event falls through to the default handling.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (readingController != null && readingController.getPageAnimationMode() == PageAnimationMode.VSCROLL) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (readingTaskDrawable != null) {
                    // copyBounds returns a new Rect, so widening it leaves the drawable's real
                    // bounds unchanged.
                    Rect rect = readingTaskDrawable.copyBounds();
                    rect.left -= 10;
                    rect.top -= 10;
                    rect.right += 10;
                    rect.bottom += 10;
                    if (rect.contains((int) event.getX(), (int) event.getY())) {
                        ReadingPageView readingPageView = FeatureContextWrapper.findHostContext(getContext()).getFeature(ReadingPageView.class);
                        if (readingPageView != null) {
                            readingPageView.jumpToAnchor(readingTaskDrawable.getTaskStatusKey());
                            readingPageView.setReadingTask(readingTaskDrawable.getTask(), false);
                            return true;
                        }
                    }
                }
                if (menuDrawable != null) {
                    Rect rect = menuDrawable.copyBounds();
                    rect.left -= 10;
                    rect.top -= 10;
                    rect.right += 10;
                    rect.bottom += 10;
                    if (rect.contains((int) event.getX(), (int) event.getY())) {
                        ReadingPageView readingPageView = FeatureContextWrapper.findHostContext(getContext()).getFeature(ReadingPageView.class);
                        if (readingPageView != null) {
                            readingPageView.requestShowMenu();
                            StatEvent menuClickEvent = new StatEvent("reader_menu_click");
                            StatReporter.getInstance().report(menuClickEvent);
                            return true;
                        }
                    }
                }
            }
            return super.onInterceptTouchEvent(event);
        } else {
            return super.onInterceptTouchEvent(event);
        }
    }

    /**
     * Ignored until reading info is shown; refreshReadingInfo fills the clock in then, and each
     * tick after that.
     */
    public final void setTimeText(String text) {
        if (!hasReadingInfo) return;
        // The text is compared first, so repeated ticks with the same minute cause no redraw.
        if (TextUtils.equals(timeDrawable.getText(), text)) return;

        timeDrawable.setText(text);
        invalidate();
    }

    public void refreshReadingInfo() {
        Document2 document = readingController.getDocument();
        LayoutConfig layoutConfig = document.getLayoutConfig();
        PageView view = readingController.getCurrentPageView();

        // Status shows only when the layout allows it and the current page view is ready and has a
        // non-empty anchor.
        boolean showInfo = !layoutConfig.isStatusHidden() &&
                layoutConfig.statusEnabled &&
                view != null &&
                view.isReady() &&
                !view.getAnchor().isEmpty();

        String newChapterTitle = "";
        String newStatusText = "";
        if (showInfo) {
            ContentSource anchor = view.getAnchor();
            Toc toc = document.getToc();
            String bookTitle = toc.getBookTitle();
            Chapter chapter = toc.findChapter(anchor);
            // Falls back to the book title when the anchor maps to no chapter; the title is
            // converted to traditional characters when chsToCht is set.
            String chapterTitle = chapter != null ? chapter.getTitle() : bookTitle;
            newChapterTitle = document.getPageLayoutInfo().chsToCht ? DkUtils.chs2chtText(chapterTitle) : chapterTitle;
            newStatusText = percentFormat.format(document.getProgress(anchor));
        }

        // Compared against the old values before they are overwritten, so a change in visibility,
        // title or progress triggers exactly one invalidate.
        boolean needRefresh = (hasReadingInfo != showInfo
                || !TextUtils.equals(chapterTitle, newChapterTitle)
                || !TextUtils.equals(progressText, newStatusText));
        chapterTitle = newChapterTitle;
        progressText = newStatusText;
        hasReadingInfo = showInfo;
        // Runs after hasReadingInfo is updated, so the clock text is filled in as soon as the
        // status becomes visible.
        setTimeText(getSystemTime());
        if (needRefresh) {
            invalidate();
        }
    }

    public void refreshDrawables() {
        if (!hasReadingInfo) return;
        // getReadingTaskDrawable rebinds the shared task drawable as a side effect; the returned
        // values only decide whether to redraw.
        Drawable readingTask = getReadingTaskDrawable();
        Drawable menuTask = getMenuDrawable();
        if (readingTask == null && menuTask == null) return;
        invalidate();
    }

    /**
     * Hides the hint when there is no controller, the mode is not VSCROLL, or no task is bound.
     * Otherwise it shows the hint once per task id, then schedules a hide after 5000 ms that also
     * marks the hint shown and restores the status bar. A tap on the hint runs the hide at once.
     */
    public final void updateGiftTask() {
        ReadingPageView controller = FeatureContextWrapper.findHostContext(getContext()).getFeature(ReadingPageView.class);
        if (controller == null) {
            giftView.setVisibility(INVISIBLE);
            return;
        }
        if (controller.getPageAnimationMode() != PageAnimationMode.VSCROLL) {
            giftView.setVisibility(INVISIBLE);
            return;
        }

        TaskConfig.ReadingTask task = readingTaskDrawable.getTask();
        if (task == null) {
            giftView.setVisibility(INVISIBLE);
            return;
        }
        readingTaskDrawable.setTask(task);

        if (!DkEnv.get().taskHintShown(task.getTaskId())) {

            // Cleared so that a fresh 5-second hide is scheduled below for this newly shown hint.
            hideHintTask = null;

            final int resId = CloudConfigManager.getInstance().getTaskConfig().getHintResource(task.getTaskId());
            // A resource id of 0 means this task has no hint text, so the view is left as it is.
            if (resId == 0) return;

            giftView.setVisibility(VISIBLE);

            int number = task.getRewardCoin();
            // The coin count both selects the plural form and fills the format argument, e.g. 20
            // gives the resource's "other" form with 20 inserted.
            giftView.setText(getResources().getQuantityString(resId, number, number));
            DkEnv.get().setTaskHintShown(task.getTaskId());
        }

        if (hideHintTask == null) {
            hideHintTask = new Runnable() {
                @Override
                public void run() {
                    giftView.setVisibility(INVISIBLE);
                    DkEnv.get().setTaskHintShown(task.getTaskId());
                    controller.setStatusBarVisible(true);
                }
            };
            UiThreads.postToMainDelayed(hideHintTask, 5000);
        }

        giftView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs whatever runnable hideHintTask holds at tap time.
                UiThreads.runOnMain(hideHintTask);
            }
        });

    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);

        // Cached strips were cut from the old background, so they are dropped and rebuilt on the
        // next draw.
        recycleBitmaps();
    }

    /**
     * The clock paint and battery icon take the color here; the other status text picks up
     * statusColor from textPaint at draw time.
     */
    public void setStatusColor(int statusColor) {
        if (this.statusColor == statusColor) return;
        this.statusColor = statusColor;

        timeDrawable.getPaint().setColor(this.statusColor);

        batteryDrawable.setIconColor(this.statusColor);

        invalidate();
    }
}
