package app.image.render;

import java.util.ArrayList;
import java.util.List;

/**
 * A document's table of contents: the book title and its chapters in reading order.
 */
public class Toc {
    public final String bookTitle;
    public final Chapter[] chapters;

    public Toc(String bookTitle, Chapter[] chapters) {
        this.bookTitle = bookTitle;
        this.chapters = chapters;
    }

    public String getBookTitle() {
        return bookTitle;
    }

    /** All chapters, children after their parent. */
    public List<Chapter> getChapters() {
        List<Chapter> list = new ArrayList<>();
        addAll(chapters, list);
        return list;
    }

    /** The number of entries, children included. */
    public int getEntryCount() {
        return getChapters().size();
    }

    /** The last chapter that starts at or before the page's start, or null. */
    public Chapter findChapter(ContentSource page) {
        return page == null ? null : findChapter(page.getStart());
    }

    /** The last chapter that starts at or before the point, or null. */
    public Chapter findChapter(Range point) {
        if (point == null) {
            return null;
        }
        Chapter found = null;
        for (Chapter chapter : getChapters()) {
            JsonDrawable start = chapter.getRange();
            if (start instanceof Position && !point.isBefore((Position) start)) {
                found = chapter;
            }
        }
        return found;
    }

    /** The entry after the chapter in reading order; the first one after null; null after the last. */
    public Chapter nextChapter(Chapter chapter) {
        List<Chapter> list = getChapters();
        int index = chapter == null ? -1 : list.indexOf(chapter);
        return index + 1 < list.size() ? list.get(index + 1) : null;
    }

    /** The entry before the chapter in reading order; null before the first (and for null). */
    public Chapter previousChapter(Chapter chapter) {
        List<Chapter> list = getChapters();
        int index = chapter == null ? -1 : list.indexOf(chapter);
        return index > 0 ? list.get(index - 1) : null;
    }

    /** The first entry of the chapter with this index, or null. */
    public Chapter getItemOfChapter(long chapterIndex) {
        for (Chapter chapter : getChapters()) {
            if (chapter.getIndex() == chapterIndex) {
                return chapter;
            }
        }
        return null;
    }

    private static void addAll(Chapter[] chapters, List<Chapter> list) {
        for (Chapter chapter : chapters) {
            list.add(chapter);
            addAll(chapter.getChildren(), list);
        }
    }
}
