/*
 * A leaf chapter of a TxtDocument with a fixed index, title and range, no children and level 0.
 * Its content is loaded from the book on demand.
 */
package reader.txt.layout;

import app.image.render.Chapter;
import app.image.render.ContentSource;
import app.image.render.JsonDrawable;

public class PageItem extends Chapter {
    public final TxtDocument book;
    public final int index;
    public final JsonDrawable range;
    public final String title;
    public ContentSource cached = null;

    public PageItem(TxtDocument book, int id, int index, String title, JsonDrawable range) {
        this.book = book;
        this.index = index;
        this.title = title;
        this.range = range;
    }

    @Override
    public JsonDrawable getRange() {
        return this.range;
    }

    @Override
    public int getIndex() {
        return this.index;
    }

    @Override
    public ContentSource getContent() {
        // Reuses the cached source while it reports waiting. When there is none, or it has stopped
        // waiting, a fresh one is loaded from the book for the same range.
        if (this.cached == null || !this.cached.isWaiting()) {
            this.cached = this.book.loadContent(this.range);
        }
        return this.cached;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public int getChildCount() {
        return 0;
    }

    @Override
    public Chapter[] getChildren() {
        return new PageItem[0];
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public boolean isLeaf() {
        return true;
    }
}
