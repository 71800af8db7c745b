package app.epub.render;

import android.graphics.drawable.Drawable;

import app.image.render.PageLayoutInfo;

/**
 * How an EPUB page is drawn: the shared page options plus which half of a spread the page fills
 * and the "pages left" status text.
 */
public class PageOptions extends PageLayoutInfo {
    /** Which half of a spread the page fills; a page drawn alone keeps singlePageFlag. */
    public boolean leftFlag = false;
    public boolean rightFlag = false;
    public boolean rightExtraFlag = false;
    public boolean singlePageFlag = true;
    public boolean showPagesLeft = false;
    public String pagesLeftText = "";
    /** Drawn for a page that has no content. */
    public Drawable emptyDrawable = null;
    public boolean skipPageElements = false;

    public PageOptions() {
    }

    public PageOptions(PageOptions other) {
        super(other);
        leftFlag = other.leftFlag;
        rightFlag = other.rightFlag;
        rightExtraFlag = other.rightExtraFlag;
        singlePageFlag = other.singlePageFlag;
        showPagesLeft = other.showPagesLeft;
        pagesLeftText = other.pagesLeftText;
        emptyDrawable = other.emptyDrawable;
        skipPageElements = other.skipPageElements;
    }

    @Override
    public PageLayoutInfo copy() {
        return new PageOptions(this);
    }
}
