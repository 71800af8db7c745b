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

    public abstract boolean isBusy();

    public abstract void close();
}
