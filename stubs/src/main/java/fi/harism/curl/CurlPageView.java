// Stand-in for the GL page-curl view (fi.harism.curl, derived from harism's android_page_curl);
// written from its caller CurlPageTurner. This plain one draws no curl: it completes each flip at
// once, and the page view under it shows the page.
package fi.harism.curl;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import engine.curl.page.CurlPage;
import engine.curl.page.PageProvider;

public class CurlPageView extends View {
    private PageProvider provider;
    private CurlViewMode viewMode = CurlViewMode.SHOW_ONE_PAGE;
    private boolean rtlMode = false;
    private int animationQuality = 0;
    private final float[] eyeSavingDensity = new float[3];
    private CurlPage currentPage = new CurlPage();
    /** The direction of the drag in progress, or null. */
    private CurlDirection direction = null;

    public CurlPageView(Context context) {
        super(context);
    }

    public void setPageProvider(PageProvider provider) {
        this.provider = provider;
    }

    public void setViewMode(CurlViewMode viewMode) {
        this.viewMode = viewMode;
    }

    public void setRtlMode(boolean rtlMode) {
        this.rtlMode = rtlMode;
    }

    public void setAnimationQuality(int quality) {
        this.animationQuality = quality;
    }

    public void setCurrentPageAnchor(CurlPage page) {
        currentPage = page;
        invalidate();
    }

    public CurlDirection getDirection() {
        return direction;
    }

    /** Sets the eye-saving tint levels. */
    public void setEyeSavingDensity(float first, float second, float third) {
        eyeSavingDensity[0] = first;
        eyeSavingDensity[1] = second;
        eyeSavingDensity[2] = third;
        invalidate();
    }

    /** Resets: forgets the drag and the page shown. */
    public void reset() {
        direction = null;
        currentPage = new CurlPage();
        invalidate();
    }

    /** True while a drag is in progress. */
    public boolean isDragging() {
        return direction != null;
    }

    /** Starts a drag at the point in the direction. */
    public void startDrag(PointF start, CurlDirection direction) {
        this.direction = direction;
        if (provider != null) {
            provider.onFlipStarted();
        }
    }

    /** Moves the drag; this view draws no curl, so nothing changes until release. */
    public void moveDrag(PointF point) {
    }

    /** Releases the drag with a fling velocity: a fling along the drag turns the page. */
    public void releaseDrag(PointF start, PointF velocity) {
        CurlDirection dragged = direction;
        direction = null;
        if (dragged == null || provider == null) {
            return;
        }
        boolean forward = dragged == CurlDirection.PAGE_DOWN;
        boolean along = rtlMode ? (forward ? velocity.x > 0 : velocity.x < 0) : (forward ? velocity.x < 0 : velocity.x > 0);
        if (along) {
            turn(forward, null, null);
        } else {
            provider.onFlipFinished();
            provider.onFlipReset(false);
        }
    }

    /** Turns to the next page. */
    public void turnToNextPage(PointF start, Runnable completion, Runnable cancellation) {
        if (provider != null) {
            provider.onFlipStarted();
        }
        turn(true, completion, cancellation);
    }

    /** Turns to the previous page. */
    public void turnToPreviousPage(PointF start, Runnable completion, Runnable cancellation) {
        if (provider != null) {
            provider.onFlipStarted();
        }
        turn(false, completion, cancellation);
    }

    private void turn(boolean forward, Runnable completion, Runnable cancellation) {
        if (provider == null) {
            return;
        }
        CurlPage page = forward ? provider.getNextPage(currentPage) : provider.getPreviousPage(currentPage);
        if (page == null || page.content == null) {
            if (cancellation != null) {
                cancellation.run();
            }
            provider.onFlipFinished();
            provider.onFlipReset(false);
            return;
        }
        currentPage = page;
        provider.onPageTurned(forward ? CurlDirection.PAGE_DOWN : CurlDirection.PAGE_UP);
        if (completion != null) {
            completion.run();
        }
        provider.onFlipFinished();
        provider.onFlipReset(true);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (provider != null) {
            provider.onViewportChanged(width, height);
        }
    }
}
