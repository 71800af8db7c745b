package app.image.render;

/**
 * An opened book laid out with one layout (alias app.core.reader.domain.document.Document): its
 * pages, table of contents and progress.
 */
public abstract class Document2 {

    public abstract LayoutConfig getLayoutConfig();

    public abstract PageLayoutInfo getPageLayoutInfo();

    public abstract Toc getToc();

    /** The number of pages, or -1 while the layout is still counting them. */
    public abstract long getPageCount();

    /** The page that holds the anchor. */
    public abstract ContentSource getContentSource(JsonDrawable anchor);

    /** The page delta pages after (or, negative, before) the given one. */
    public abstract ContentSource getPageAt(ContentSource page, long delta);

    /** How far into the book the page starts, 0 to 1. */
    public abstract float getProgress(ContentSource page);

    /** The first page. */
    public abstract ContentSource getStartAnchor();

    /** The last page. */
    public ContentSource getEndAnchor() {
        return getAnchorAt(1f);
    }

    /** The page that far into the book (0 to 1), counted in pages from the first. */
    public ContentSource getAnchorAt(float progress) {
        long pages = Math.max(1, getPageCount());
        return getPageAt(getStartAnchor(), Math.round(Math.max(0f, Math.min(1f, progress)) * (pages - 1)));
    }

    public abstract boolean isBusy();

    public abstract void close();
}
