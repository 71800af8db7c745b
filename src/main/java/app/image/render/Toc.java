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

    /** The last chapter that starts at or before the page's start, or null. */
    public Chapter findChapter(ContentSource page) {
        if (page == null || page.getStart() == null) {
            return null;
        }
        Chapter found = null;
        for (Chapter chapter : getChapters()) {
            JsonDrawable start = chapter.getRange();
            if (start instanceof Position && !page.getStart().isBefore((Position) start)) {
                found = chapter;
            }
        }
        return found;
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
