/*
 * Page view that shows a View supplied by its page's anchor in place of the drawn page. setPage
 * reads the view from a ViewProvider anchor, hides the regular content view and hands the custom
 * view to pageHost. While a custom view is set, content and overlay drawing are skipped, and
 * scroll and visibility hints are forwarded to it when it is a PageContentView. Without a custom
 * view, the page behaves like a normal BasePageView built on a PaidChapterView frame.
 */
package app.reader.curl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import app.core.view.PageContentView;
import app.image.render.LayoutConfig;
import app.image.render.PageLayoutInfo;
import app.reward.popup.DelegatingPopupListener;

public class CustomViewPage extends BasePageView {
    public View customView = null;

    public CustomViewPage(Context context, ReaderView readerView) {
        super(context, readerView);
    }

    @Override
    public void drawPageContent(Canvas canvas, Paint drawPaint,
                                LayoutConfig config, PageLayoutInfo info) {
        // With a custom view set nothing is drawn here, so the provided view is what the reader
        // sees.
        if (customView != null)
            return;
        super.drawPageContent(canvas, drawPaint, config, info);
    }

    @Override
    public void drawPageOverlay(Canvas canvas, Paint drawPaint,
                                LayoutConfig config, PageLayoutInfo info) {
        if (customView != null)
            return;
        super.drawPageOverlay(canvas, drawPaint, config, info);
    }

    @Override
    public void recycleCustomView() {
        // Only custom views that are not PageContentView instances are passed to
        // DelegatingPopupListener for recycling; customView itself keeps its reference here.
        if (!hasCustomView())
            return;
        if (!(customView instanceof PageContentView)) {
            DelegatingPopupListener.getInstance().recycle(customView);
        }
    }

    @Override
    public DecorFrameView createPageView(Context context) {
        // The frame comes from createDefaultPageView, so a subclass can swap it by overriding that
        // method alone.
        return createDefaultPageView(context);
    }

    @Override
    public void onBindPage(PageItem item) {
        super.onBindPage(item);
    }

    @Override
    public void setPage(PageItem page) {
        // The base binding runs first; then the anchor decides whether a custom view replaces it,
        // and a non-provider or null page clears any earlier one.
        super.setPage(page);
        if (page != null && page.getAnchor() instanceof ViewProvider) {
            ViewProvider provider = (ViewProvider) page.getAnchor();
            customView = provider.getView();
        } else {
            customView = null;
        }
        // A custom view replaces the regular page content
        if (customView != null)
            contentView.setVisibility(View.INVISIBLE);
        else
            contentView.setVisibility(View.VISIBLE);
        // Passing null clears whatever custom view the host held for the previous page.
        pageHost.setCustomView(customView);
    }

    @Override
    public void setPageOnScroll(boolean onScroll) {
        super.setPageOnScroll(onScroll);
        // Only PageContentView custom views track scrolling; other views get nothing here.
        if (customView instanceof PageContentView) {
            ((PageContentView) customView).setPageOnScroll(onScroll);
        }
    }

    @Override
    public void setStatusColor(int color) {
        super.setStatusColor(color);
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (customView instanceof PageContentView) {
            ((PageContentView) customView).setUserVisibleHint(visible);
        }
    }

    public boolean hasCustomView() {
        return customView != null;
    }

    public DecorFrameView createDefaultPageView(Context context) {
        return new PaidChapterView(context);
    }
}
