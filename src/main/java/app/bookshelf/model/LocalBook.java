package app.bookshelf.model;

import android.database.Cursor;

import com.evlerio.reader.domain.bookshelf.BookPackageType;
import com.evlerio.reader.domain.bookshelf.BookState;
import com.evlerio.reader.domain.bookshelf.BookType;

import app.epub.render.ChapterState;
import app.net.request.UnlockRequest;
import app.util2.OptionalValue;

import java.util.ArrayList;
import java.util.List;

/**
 * A book read chapter by chapter from the store (SerialBook is the one kind): its serial detail
 * and its chapter list as id and title pairs.
 */
public abstract class LocalBook extends ReadingBook {
    public LocalBook(BookRecord2 shelf, long bookId, BookPackageType packageType, BookType bookType, BookState state, boolean newlyAdded, boolean placeholder) {
        super(shelf, bookId, packageType, bookType, state, newlyAdded, placeholder);
    }

    public LocalBook(BookRecord2 shelf, Cursor cursor) {
        super(shelf, cursor);
    }

    public abstract FictionDetailInfo getSerialDetail();

    /**
     * Chapter ids and titles: [id0, title0, id1, title1, ...].
     */
    public abstract String[] getChapterEntries();

    public abstract int getChapterCount();

    /**
     * Whether a download of the book's chapters is running.
     */
    public abstract boolean isDownloading();

    /**
     * The downloaded part in percent.
     */
    public final int getDownloadProgress() {
        return downloadProgress / 100;
    }

    /**
     * Queues the download of all the book's chapters: their ids go in the status url's fragment,
     * and the status flag 4 (queued) is none of the bits a download task ends or is cancelled with.
     * Whether mobile data may be used is the download policy's setting.
     */
    public void startDownload(OptionalValue<Boolean> wifiOnly) {
        updateDownloadStatus(new DownloadStatus(4, "#" + UnlockRequest.joinIds(getChapterIdList().toArray(new String[0]))));
    }

    /**
     * The chapter ids, in order (the entries without their titles).
     */
    public final List<String> getChapterIdList() {
        String[] entries = getChapterEntries();
        List<String> chapterIds = new ArrayList<>();
        for (int i = 0; i + 1 < entries.length; i += 2) {
            chapterIds.add(entries[i]);
        }
        return chapterIds;
    }

    /**
     * Downloading again skips the chapters already on the device.
     */
    @Override
    public void resumeDownload(OptionalValue<Boolean> wifiOnly) {
        startDownload(wifiOnly);
    }

    /**
     * Some chapters are known and not all of them are on the device.
     */
    @Override
    public boolean hasUndownloadedChapters() {
        for (String chapterId : getChapterIdList()) {
            if (!isChapterAvailable(chapterId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A download that got part of the way and is not running.
     */
    @Override
    public boolean isDownloadPaused() {
        return downloadProgress > 0 && downloadProgress < 10000 && !isDownloading();
    }

    public abstract boolean isChapterAvailable(String chapterId);

    /**
     * The chapters not yet on the device, each with its download size; onWifi is the connection
     * the download would use.
     */
    public abstract List<ChapterState> listChapters(boolean onWifi);

    /**
     * Saving a new reading position of a book that has been read (a page turn dates it) also
     * records the book in the reading history.
     */
    @Override
    public void flush() {
        boolean read = isDirty(DIRTY_BASE) && readingPosition.position != null && getSerialDetail() != null && getLastReadingDate() > 0;
        super.flush();
        if (read) {
            BookRecord last = BookshelfManager.getInstance().getBookRecord(getBookUuid());
            BookRecord record = BookRecord.create(this, last != null ? last.readingStats : new ReadingStats());
            if (record != null) {
                BookshelfManager.getInstance().saveBookRecord(record);
            }
        }
    }
}
