package reader.txt.flow;

import android.graphics.RectF;

import app.image.render.LayoutConfig;

/**
 * How a PDF page is laid out: besides the page index of LayoutConfig, the zoom, the offset of the
 * page's top left corner (-1 and -1 show the full page) and the highlight rects on the page.
 */
public class PageRenderInfo extends LayoutConfig {
    public int left = 0;
    public int top = 0;
    public float zoom = 1.0f;
    public RectF[] highlightRects = null;
}
