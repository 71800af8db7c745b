package app.image.render;

/**
 * An entry of a document's table of contents (alias app.domain.document.TocItem).
 */
public abstract class Chapter {

    /** Where the chapter starts. */
    public abstract JsonDrawable getRange();

    public abstract int getIndex();

    /** The page at the chapter's start. */
    public abstract ContentSource getContent();

    public abstract String getTitle();

    public abstract int getChildCount();

    public abstract Chapter[] getChildren();

    public abstract int getLevel();

    public abstract boolean isLeaf();

    /** Whether the entry leads to a place in the book; an entry without one is only a heading. */
    public boolean isAvailable() {
        return getRange() != null;
    }
}
