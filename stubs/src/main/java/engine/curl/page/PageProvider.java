// Stand-in for the page-curl engine's page source (engine.curl.page); written from its caller
// CurlPageTurner. The real curl engine is not a published artifact.
package engine.curl.page;

import android.graphics.Bitmap;

import fi.harism.curl.CurlDirection;

/** Where the curl view gets its pages and bitmaps, and whom it tells how a flip went. */
public interface PageProvider {
    void onViewportChanged(int width, int height);

    Bitmap getPageBitmap(CurlPage page);

    Bitmap getCurrentBitmap();

    CurlPage getNextPage(CurlPage page);

    CurlPage getPreviousPage(CurlPage page);

    void onFlipStarted();

    void onFlipFinished();

    void onPageTurned(CurlDirection direction);

    void onFlipReset(boolean success);
}
