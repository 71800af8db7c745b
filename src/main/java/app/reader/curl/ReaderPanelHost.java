package app.reader.curl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.evlerio.reader.ui.general.PagesView;
import com.evlerio.reader.ui.reading.PageAnimationMode;
import com.evlerio.reader.ui.reading.PagesFrameView;
import com.evlerio.reader.ui.reading.TextSelectionController;
import com.evlerio.reader.ui.reading.gestures.ClickTurnPageGesture;

import app.core.view.GestureDetector;
import app.core.view.TouchDispatcher;
import app.image.render.ContentSource;
import app.image.render.ImageDrawable;
import app.image.render.PageLayoutInfo;
import fi.harism.curl.CurlPageView;

/**
 * The reading view container of a reading controller: the page view of the current page, in the
 * reading frame (PagesFrameView draws the page chrome over it: battery, time, chapter title and
 * progress in the bottom margin of the layout) and the touch that turns pages: taps outside the middle of
 * the page turn by ClickTurnPageGesture's zones for the page animation mode, a tap in the middle
 * opens the menu, a swipe (up or down in VSCROLL, else sideways) turns. Pages turn in the paging
 * view with the mode's animation, or by the page curl (CurlPageTurner, THREE_DIMEN).
 */
public class ReaderPanelHost extends PagesFrameView {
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
    public final int touchSlop;
    public float downX = 0;
    public float downY = 0;
    /** The page last reported drawn (ReaderPageBase.onPageDrawn). */
    public ContentSource drawnPage = null;
    /** The text selection over the page, with the book's highlights and notes. */
    public final TextSelectionController selection;

    public ReaderPanelHost(Context context, ReaderPageBase page) {
        super(context, null);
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
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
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

    /**
     * The frame takes the page layout of the document: the page background behind its status
     * strips, the text colour for its status.
     */
    public void applyPageLayout(PageLayoutInfo layoutInfo) {
        if (getBackground() != layoutInfo.drawable) {
            setBackgroundDrawable(layoutInfo.drawable);
        }
        setStatusColor(layoutInfo.textColor);
    }

    /** The chrome follows the page drawn (its chapter, its progress, whether it is laid out yet). */
    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        ContentSource source = getShowingPageView().getAnchor();
        if (page.document == null || source == null) {
            return;
        }
        if (source != drawnPage) {
            drawnPage = source;
            page.onPageDrawn(getShowingPageView());
        }
        refreshReadingInfo();
    }
}
