package app.reader.curl;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.evlerio.reader.ui.general.PageScaleType;
import com.evlerio.reader.ui.general.PagesView;
import com.evlerio.reader.ui.reading.ReadingPrefs;

/**
 * The reading view of a PDF book. Besides the page view of the reading view it holds the paging
 * view that presents the document in full-page mode: there the page is drawn at the book's zoom,
 * from the offset kept in the book's prefs, over the state's background.
 */
public class ReaderPageView extends ReaderPanelHost {
    public final PagesView pagesView;
    public final PageView fullPageView;
    public float zoomFactor;
    public int offsetX;
    public int offsetY;

    public ReaderPageView(Context context, ReaderPageBase page) {
        super(context, page);
        ReadingPrefs prefs = page.book.getPrefsHolder().getPrefs();
        zoomFactor = prefs.getZoom();
        offsetX = prefs.offsetX;
        offsetY = prefs.offsetY;
        pagesView = new PagesView(context);
        fullPageView = new PageView(context);
        fullPageView.setPivotX(0);
        fullPageView.setPivotY(0);
        pagesView.addView(fullPageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(pagesView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (page.documentState.isEnabled()) {
            showDocument();
        } else {
            hideDocument();
        }
    }

    /** The paging view that presents the document in full-page mode. */
    public PagesView getShowingDocPresenter() {
        return pagesView;
    }

    @Override
    public PageView getShowingPageView() {
        return pagesView.getVisibility() == View.VISIBLE ? fullPageView : pageView;
    }

    /** Full-page mode: the page is drawn in the paging view, at the zoom and offset. */
    public void showDocument() {
        pageView.setPageDrawable(null);
        pageView.setVisibility(View.GONE);
        pagesView.setBackgroundColor(page.documentState.getBackgroundColor());
        pagesView.setVisibility(View.VISIBLE);
        applyZoom();
    }

    /** Back to the page view of the reading view. */
    public void hideDocument() {
        fullPageView.setPageDrawable(null);
        pagesView.setVisibility(View.GONE);
        pageView.setVisibility(View.VISIBLE);
    }

    public float getZoomFactor() {
        return zoomFactor;
    }

    public void setZoomFactor(float zoom) {
        zoomFactor = zoom;
        applyZoom();
    }

    public void applyZoom() {
        fullPageView.setScaleX(zoomFactor);
        fullPageView.setScaleY(zoomFactor);
        fullPageView.setTranslationX(-offsetX * zoomFactor);
        fullPageView.setTranslationY(-offsetY * zoomFactor);
    }

    /** A page zoomed past the view's size fills its width; otherwise it lies inside the view. */
    public PageScaleType getPageScaleType() {
        return zoomFactor > 1f ? PageScaleType.MATCH_WIDTH : PageScaleType.MATCH_INSIDE;
    }

    /** The part of the page that the view shows, in the page's unzoomed coordinates. */
    public Rect getCurrentPageVisiableRect() {
        return new Rect(offsetX, offsetY, offsetX + (int) (getWidth() / zoomFactor), offsetY + (int) (getHeight() / zoomFactor));
    }
}
