package reader.txt.flow;

import app.image.render.PageLayoutInfo;

/**
 * How PDF pages are drawn: besides the colours of PageLayoutInfo, what the page header and footer
 * show (PageDrawable draws them in flow mode).
 */
public class ReaderPageRender extends PageLayoutInfo {
    public boolean showBookTitle = false;
    public boolean useTraditionalChinese = false;
    public boolean pageNumberOnRight = false;
}
