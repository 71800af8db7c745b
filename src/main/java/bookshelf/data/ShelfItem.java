/*
 * An immutable book cell built by ShelfItemBuilder. The constructor copies every builder field,
 * derives selectable from the hidden flag, and takes label from the book's title or, failing that,
 * the file name. matchesItem compares only a subset of the fields, while containsItem accepts any
 * other ShelfItem.
 */
package bookshelf.data;

import android.text.TextUtils;

import app.bookshelf.model.ReadingBook;
import app.track.model.BaseTrackItem;
import app.track.model.TrackEntry;

/**
 * One book cell. Everything except selectability and expansion is fixed when the builder builds
 * it.
 */
public class ShelfItem extends TrackEntry {
    /**
     * Takes no part in label or matching.
     */
    public final String title;

    public final String sourceId;
    public final ReadingBook kind;
    public final int columnCount;
    public final String author;
    public final float score;
    public final boolean free;
    public final boolean showPrice;
    public final boolean pinned;
    public final boolean highlighted;
    public final String bookId;
    public final String uuid;
    public final String fileName;
    public final String coverUri;
    public final String category;
    public final boolean serial;
    /**
     * The book's name as the cell shows it (label in the grid, name in the list).
     */
    public final String label;
    public final String name;
    /**
     * The constructor overwrites this initial value with the inverse of the builder's hidden flag.
     */
    public boolean selectable = true;

    /**
     * Part of matching, so toggling it makes the item differ from a copy built before the change.
     */
    public boolean expanded = false;

    @Override
    public boolean matchesItem(BaseTrackItem item) {
        if (!(item instanceof ShelfItem)) {
            return false;
        }
        // bookId, uuid, fileName, coverUri, category, serial, label and name are also left out of
        // matching. label and name follow kind unless kind has no title, in which case they come
        // from fileName, which is not compared either.
        ShelfItem other = (ShelfItem) item;
        // Title, score, free, columnCount, sourceId and selectability take no part in matching. A
        // change to only those fields leaves two items matching. kind is compared by reference.
        return kind == other.kind && TextUtils.equals(author, other.author)
                && this.showPrice == other.showPrice
                && expanded == other.expanded
                && pinned == other.pinned
                && highlighted == other.highlighted
                && isSelected() == other.isSelected();
    }

    @Override
    public boolean isCollapsible() {
        return true;
    }

    @Override
    public boolean containsItem(BaseTrackItem item) {
        // Accepts any ShelfItem regardless of its fields.
        return item instanceof ShelfItem;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public ShelfItem(ShelfItemBuilder item) {
        super(item);
        title = item.title;
        author = item.author;
        score = item.score;
        free = item.free;
        // A hidden book starts unselectable; setSelectable can change that later.
        selectable = !item.hidden;
        showPrice = item.showPrice;
        pinned = item.pinned;
        kind = item.kind;
        columnCount = item.columnCount;
        sourceId = item.sourceId;
        highlighted = item.highlighted;
        bookId = item.bookId;
        uuid = item.uuid;
        fileName = item.fileName;
        coverUri = item.coverUri;
        category = item.category;
        serial = item.serial;
        // Example: a kind whose title is "A" gives label "A". A null kind or an empty title gives
        // fileName, which defaults to an empty string. name is always the same value as label.
        label = kind != null && !TextUtils.isEmpty(kind.getTitle()) ? kind.getTitle() : fileName;
        name = label;
    }

    /**
     * In edit mode only selectable books are shown with a check box.
     */
    public boolean isSelectable() {
        return selectable;
    }

    /**
     * Each field starts at a default: unset strings are empty rather than null, kind is null, and
     * showPrice, pinned and highlighted are false.
     */
    public static class ShelfItemBuilder extends Builder<ShelfItemBuilder> {
        public String title = "";
        public String author = "";
        public float score = 0f;
        public boolean free = false;
        /**
         * Inverted into the item's selectable flag. It has no setter, so callers assign it
         * directly.
         */
        public boolean hidden = false;
        public boolean showPrice;
        public boolean pinned;
        public boolean highlighted;
        public ReadingBook kind = null;
        public int columnCount = 0;
        public String sourceId = "";
        public String bookId = "";
        public String uuid = "";
        public String fileName = "";
        public String coverUri = "";
        public String category = "";
        public boolean serial = false;

        public ShelfItemBuilder setBookId(String bookId) {
            this.bookId = bookId;
            return touch();
        }

        public ShelfItemBuilder setUuid(String uuid) {
            this.uuid = uuid;
            return touch();
        }

        public ShelfItemBuilder setFileName(String fileName) {
            this.fileName = fileName;
            return touch();
        }

        public ShelfItemBuilder setCoverUri(String coverUri) {
            this.coverUri = coverUri;
            return touch();
        }

        public ShelfItemBuilder setCategory(String category) {
            this.category = category;
            return touch();
        }

        public ShelfItemBuilder setSerial(boolean serial) {
            this.serial = serial;
            return touch();
        }

        @Override
        public ShelfItemBuilder self() {
            return touch();
        }

        public ShelfItemBuilder setKind(ReadingBook kind) {
            this.kind = kind;
            return touch();
        }

        public ShelfItem build() {
            return new ShelfItem(this);
        }

        public ShelfItemBuilder setTitle(String title) {
            this.title = title;
            return touch();
        }

        public ShelfItemBuilder setFree(boolean free) {
            this.free = free;
            return touch();
        }

        public ShelfItemBuilder setScore(float score) {
            this.score = score;
            return touch();
        }

        public ShelfItemBuilder setShowPrice(boolean showPrice) {
            this.showPrice = showPrice;
            return touch();
        }

        public ShelfItemBuilder setPinned(boolean pinned) {
            this.pinned = pinned;
            return touch();
        }

        public ShelfItemBuilder setHighlighted(boolean highlighted) {
            this.highlighted = highlighted;
            return touch();
        }

        public ShelfItemBuilder setAuthor(String author) {
            this.author = author;
            return touch();
        }

        public ShelfItemBuilder setColumnCount(int columnCount) {
            this.columnCount = columnCount;
            return touch();
        }

        /**
         * Every setter returns this through touch, so calls chain.
         */
        public ShelfItemBuilder touch() {
            return this;
        }
    }
}
