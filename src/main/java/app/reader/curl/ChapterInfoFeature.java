/*
 * Declares the chapter lookups a reading view offers: it converts between chapter indexes, ids and
 * titles, and it gives the current chapter, the chapter length for a page, lock state, price, and
 * the chapter ids of a content source.
 */
package app.reader.curl;

import app.image.render.ContentSource;
import app.image.render.PageView;

public interface ChapterInfoFeature extends ReadingPageView {
    String getChapterIdByIndex(final long chapterIndex);
    String getChapterTitleByIndex(final long index);
    long getChapterIndexById(final String chapterId);
    long getCurrentChapterIndex();
    long getChapterLength(PageView pageInfo);
    String getCurrentChapterId();

    String getChapterTitleById(final String chapterId);

    long[] getChapterIdsOf(ContentSource contentSource);

    boolean isChapterLocked(PageView pageInfo);

    int getChapterPrice(PageView pageInfo);
}
