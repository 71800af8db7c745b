package reader.txt.flow;

import android.graphics.RectF;

/**
 * What a PDF page layout asks of the reading controller that shows it: the page index kept in the
 * book's reading prefs and the highlight rects drawn over the page.
 */
public interface PageNavigationListener {

    int getStoredPageIndex();

    RectF[] getHighlightRects();
}
