package app.epub.render;

import app.image.render.BitmapCache;
import app.image.render.ContentSource;
import app.image.render.Document2;
import app.image.render.DrawableListener;
import app.image.render.ImageDrawable;
import app.image.render.LayoutConfig;
import app.image.render.PageLayoutInfo;
import app.image.render.RangeSpan;

/**
 * An EPUB book (or a serial fiction served as EPUB_OPF) laid out by the kernel: its chapters by
 * index and id, the DRM key it was opened with, and the position factory that annotations use.
 */
public abstract class EpubDocument extends Document2 {

    public static EpubPosition createPosition(long chapterIndex, long paraIndex, long atomIndex) {
        return new EpubPosition(chapterIndex, "", paraIndex, atomIndex);
    }

    public abstract long getChapterCount();

    /** The chapter's id in the book, "" when the index is out of range. */
    public abstract String getChapterId(long chapterIndex);

    /** The index of the chapter with this id, -1 when there is none. */
    public abstract long getChapterIndex(String chapterId);

    /** The name of the file the chapter is read from. */
    public abstract String getChapterFileName(long chapterIndex);

    /** How many pages the chapter is laid out on. */
    public abstract long getPageCountOf(long chapterIndex);

    /** The state of the chapter's text, or null when the index is out of range. */
    public abstract ChapterState getChapterResource(long chapterIndex);

    /** Where the document opens when no reading position is kept. */
    public abstract EpubPosition getCurrentAnchor();

    /** The DRM key the document is open with. */
    public abstract BaseKey getCurrentKey();

    /** Opens the book again, with the given key or, when null, with the current one. */
    public abstract void reload(BaseKey key);

    /** The book's update time that the table of contents was read at. */
    public abstract long getTocRevision();

    /** Lays the book out for a page size and margins, and draws it with the page options. */
    public abstract void setLayout(LayoutConfig config, PageLayoutInfo layoutInfo);

    /** The drawable of a page. Main thread only. */
    public abstract ImageDrawable createPageDrawable(ContentSource page, BitmapCache tiles, DrawableListener listener);

    /** The first page of the first chapter. */
    @Override
    public ContentSource getStartAnchor() {
        return getContentSource(getChapterAnchor(0, 0));
    }

    public EpubPosition getChapterAnchor(long chapterIndex, long paraIndex) {
        return new EpubPosition(chapterIndex, getChapterId(chapterIndex), paraIndex, 0);
    }

    /** Both ends are places in one of this book's chapters. */
    public boolean isValidRange(RangeSpan range) {
        return range != null && isValidPosition(range.getStart()) && isValidPosition(range.getEnd());
    }

    private boolean isValidPosition(Object position) {
        if (!(position instanceof EpubPosition)) {
            return false;
        }
        long chapterIndex = ((EpubPosition) position).chapterIndex;
        return chapterIndex >= 0 && chapterIndex < getChapterCount();
    }
}
