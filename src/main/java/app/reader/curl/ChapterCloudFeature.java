package app.reader.curl;

import com.evlerio.reader.ui.reading.CollectionRewardHelper;

import app.epub.render.ChapterState;
import app.image.render.Position;
import app.util2.OptionalValue;

/**
 * The reading feature of a store fiction read chapter by chapter: chapter lookups and purchases,
 * the loads of the chapters' resources and the collection rewards at chapter ends.
 */
public interface ChapterCloudFeature extends ChapterPurchaser {
    CollectionRewardHelper getRewardHelper();

    /**
     * The load result recorded for a resource: 0 when none, else an error code (1000 and above).
     */
    int getResourceIndex(ChapterState resource);

    long getChapterTotal();

    /**
     * Whether the chapter is still locked; no value when that is not known.
     */
    OptionalValue<Boolean> checkLastChapter(long chapterIndex);

    /**
     * Whether the account bought the chapter; no value when that is not known.
     */
    OptionalValue<Boolean> checkChapterPurchased(long chapterIndex, String chapterId);

    void seekTo(Position position);

    default int getChapterStatus(long chapterIndex) {
        return getBookStatus(chapterIndex);
    }
}
