package app.reader.curl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.evlerio.reader.ui.general.PagesView;
import com.evlerio.reader.ui.reading.PageAnimationMode;
import com.evlerio.reader.ui.reading.TextSelectionController;
import com.evlerio.reader.ui.reading.gestures.ClickTurnPageGesture;

import app.core.view.GestureDetector;
import app.core.view.TouchDispatcher;
import app.image.render.Chapter;
import app.image.render.ContentSource;
import app.image.render.ImageDrawable;
import app.image.render.LayoutConfig;
import fi.harism.curl.CurlPageView;

/**
 * The reading view container of a reading controller: the page view of the current page, the page
 * chrome drawn over it (chapter title at the top; battery, time and page number at the bottom, in
 * the bottom padding of the layout) and the touch that turns pages: taps outside the middle of
 * the page turn by ClickTurnPageGesture's zones for the page animation mode, a tap in the middle
 * opens the menu, a swipe (up or down in VSCROLL, else sideways) turns. Pages turn in the paging
 * view with the mode's animation, or by the page curl (CurlPageTurner, THREE_DIMEN).
 */
public class ReaderPanelHost extends FrameLayout {
    public final ReaderPageBase page;
    public final PageView pageView;
    public final FlowPagesView flowPagesView;
    public final CurlPageView curlView;
    /** Laid over the page shown: what the page shows in place of its text (pay page, chapter end); null when the reader has none. */
    public final DecorFrameView pageDecor;
    public final TouchDispatcher touchDispatcher = new TouchDispatcher();
    public final ClickTurnPageGesture clickTurnGesture;
    /** The page curl, made when first needed (getCurlPageTurner). */
    public CurlPageTurner curlPageTurner = null;
    public final Paint chromePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final BatteryDrawable batteryDrawable;
    public final int touchSlop;
    public float downX = 0;
    public float downY = 0;
    /** The page last reported drawn (ReaderPageBase.onPageDrawn). */
    public ContentSource drawnPage = null;
    /** The text selection over the page, with the book's highlights and notes. */
    public final TextSelectionController selection;

    public ReaderPanelHost(Context context, ReaderPageBase page) {
        super(context);
        this.page = page;
        pageView = new PageView(context);
        flowPagesView = new FlowPagesView(context, this);
        addView(flowPagesView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        selection = new TextSelectionController(context, page);
        addView(selection, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pageDecor = page.createPageDecor(context);
        if (pageDecor != null) {
            addView(pageDecor, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        curlView = new CurlPageView(context);
        curlView.setVisibility(View.INVISIBLE);
        addView(curlView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        clickTurnGesture = new ClickTurnPageGesture(page.callbacks);
        addGestureDetector(clickTurnGesture);
        batteryDrawable = new BatteryDrawable(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    public PageView getShowingPageView() {
        return pageView;
    }

    /** The page decor follows the page shown (its state is worked out again). */
    public void bindPageDecor(ImageDrawable drawable) {
        if (pageDecor != null) {
            pageDecor.setPage(drawable);
        }
    }

    public FlowPagesView getFlowPagesView() {
        return flowPagesView;
    }

    /** The paging view shown. */
    public PagesView getShowingPagesView() {
        return flowPagesView;
    }

    public CurlPageView getCurlView() {
        return curlView;
    }

    /** The page curl; made once the reader has its host, whose eye-saving tint it takes. */
    public CurlPageTurner getCurlPageTurner() {
        if (curlPageTurner == null) {
            curlPageTurner = new CurlPageTurner(page.getContext(), page.callbacks, this);
            page.addSubController(curlPageTurner);
        }
        return curlPageTurner;
    }

    public void addGestureDetector(GestureDetector detector) {
        touchDispatcher.addDetector(detector);
    }

    /** Turns to the previous page: by the page curl in its mode, else in the paging view. */
    public void pageUp(PointF point, Runnable onComplete, Runnable onCancel) {
        if (!page.callbacks.hasPageAt(-1, 0) || !getCurlPageTurner().onDragPrevious(point, onComplete, onCancel)) {
            flowPagesView.turnPage(-1, page.callbacks.getPageAnimationMode(), onComplete, onCancel);
        }
    }

    /** Turns to the next page: by the page curl in its mode, else in the paging view. */
    public void pageDown(PointF point, Runnable onComplete, Runnable onCancel) {
        if (!page.callbacks.hasPageAt(1, 0) || !getCurlPageTurner().onDragNext(point, onComplete, onCancel)) {
            flowPagesView.turnPage(1, page.callbacks.getPageAnimationMode(), onComplete, onCancel);
        }
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        page.onPanelSizeChanged(width, height);
    }

    /** A long press selects text; while text is selected, the touches are the selection's. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return selection.onPageTouch(event) || super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PageAnimationMode mode = page.callbacks.getPageAnimationMode();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            getCurlPageTurner().setAnimationMode(mode);
        }
        touchDispatcher.onTouch(this, event);
        // Taps in the turning zones and the drags of the page curl are the detectors'.
        if (event.getActionMasked() != MotionEvent.ACTION_UP || clickTurnGesture.isHandled() || touchDispatcher.isIntercepting()) {
            return true;
        }
        boolean vertical = mode == PageAnimationMode.VSCROLL;
        float along = vertical ? event.getY() - downY : event.getX() - downX;
        float across = vertical ? event.getX() - downX : event.getY() - downY;
        if (Math.abs(along) > touchSlop && Math.abs(along) > Math.abs(across)) {
            // A swipe to the left (up when pages scroll vertically) brings the next page.
            PointF point = new PointF(event.getX(), event.getY());
            if (along < 0) {
                pageDown(point, null, null);
            } else {
                pageUp(point, null, null);
            }
        } else if (clickTurnGesture.getCenterRect().contains(downX, downY)) {
            page.toggleMenu();
        }
        return true;
    }

    /** The page number text of the bottom bar; by default the progress through the book. */
    public String getPageNumberText(ContentSource source) {
        return String.format(java.util.Locale.getDefault(), "%.1f%%", page.document.getProgress(source) * 100);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        ContentSource source = pageView.getAnchor();
        if (page.document == null || source == null) {
            return;
        }
        if (source != drawnPage) {
            drawnPage = source;
            page.onPageDrawn(pageView);
        }
        LayoutConfig config = page.document.getLayoutConfig();
        float textSize = Math.max(12f, config.getPadding().top / 3f);
        chromePaint.setTextSize(textSize);
        chromePaint.setColor(page.document.getPageLayoutInfo().textColor);
        chromePaint.setAlpha(160);

        Chapter chapter = page.document.getToc().findChapter(source);
        String title = chapter != null ? chapter.getTitle() : page.document.getToc().getBookTitle();
        if (!TextUtils.isEmpty(title)) {
            chromePaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(title, config.getPadding().left, (config.getPadding().top + textSize) / 2f, chromePaint);
        }

        float baseline = getHeight() - (config.getPadding().bottom - textSize) / 2f;
        batteryDrawable.refreshLevel(getContext());
        batteryDrawable.setIconColor(chromePaint.getColor());
        batteryDrawable.setScaledHeight((int) textSize);
        int left = config.getPadding().left;
        int top = (int) (baseline - textSize);
        batteryDrawable.setBounds(left, top, left + batteryDrawable.getIntrinsicWidth(), top + (int) textSize);
        batteryDrawable.draw(canvas);

        String time = (String) DateFormat.format(DateFormat.is24HourFormat(getContext()) ? "kk:mm" : "hh:mm", System.currentTimeMillis());
        canvas.drawText(time, left + batteryDrawable.getIntrinsicWidth() + textSize / 2f, baseline, chromePaint);

        chromePaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(getPageNumberText(source), getWidth() - config.getPadding().right, baseline, chromePaint);
    }
}
