/*
 * Collects what happened in one reading session and reports it as an exit_reader event. The reader
 * records chapters through readFreeChapter or readPaidChapter, the position through markCurChapter
 * and each page turn through turnPage, while setReadingBookInfo, setReadDuration and setFirstRead
 * add parameters directly. assemble then writes the page count, the three chapter-set sizes and
 * the current chapter index as parameters. Because chapter ids are kept in sets, reading the same
 * chapter twice counts once.
 */
package com.evlerio.reader.domain.statistics.dailystats;

import com.evlerio.reader.statistic.event.StatEvent;

import app.bookshelf.model.ReadingBook;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class StatExitReadingEvent extends StatEvent {
    public final Set<String> mReadChapterIds = new HashSet<>(); // 阅读的章节的数目包含免费章节和已购章节
    public long mCurrentChapterIndex; // 当前阅读的位置
    /**
     * Null until markCurChapter runs; curChapterStatus looks this id up in the sets.
     */
    public String mCurrentChapterId;
    public final Set<String> mReadFreeChapterIds = new HashSet<>(); // 阅读的书籍免费章节的总数
    public final Set<String> mReadPaidChapterIds = new HashSet<>(); // 阅读已购章节的总数
    public int mTurnPageCount = 0; // —阅读的总页数

    public StatExitReadingEvent() {
        super("exit_reader");
    }

    /**
     * Only a query: true when the id was recorded by readFreeChapter or readPaidChapter.
     */
    public boolean readChapter(String chapterId) {
        return mReadChapterIds.contains(chapterId);
    }

    /**
     * Free and paid reads both land in mReadChapterIds, so read_all_chapters counts the union of
     * the two sets.
     */
    public void readFreeChapter(String chapterId) {
        mReadFreeChapterIds.add(chapterId);
        mReadChapterIds.add(chapterId);
    }

    public void readPaidChapter(String chapterId) {
        mReadPaidChapterIds.add(chapterId);
        mReadChapterIds.add(chapterId);
    }

    public void markCurChapter(String chapterId, long index) {
        mCurrentChapterId = chapterId;
        mCurrentChapterIndex = index;
    }

    public void turnPage() {
        mTurnPageCount++;
    }

    /**
     * An id never recorded gives locked, one recorded but not as free gives paid, otherwise free;
     * before markCurChapter the id is null and, unless null was recorded, yields locked.
     */
    public String curChapterStatus() {
        if (!mReadChapterIds.contains(mCurrentChapterId)) {
            return "locked";
        } else if (!mReadFreeChapterIds.contains(mCurrentChapterId)) {
            return "paid";
        } else {
            return "free";
        }
    }

    public long curReadingChapterIndex() {
        return mCurrentChapterIndex;
    }

    public void setReadingBookInfo(ReadingBook book, String moduleName, Map<String, Serializable> params) {
        addEventParams(book.getStatParams("", moduleName, params));
    }

    public void setReadDuration(long readDuration) {
        addEventParam("read_time", readDuration);
    }

    public void setFirstRead(boolean isFirstRead) {
        addEventParam("is_first_read", isFirstRead ? 1 : 0);
    }

    @Override
    public StatEvent assemble() {
        addEventParam("read_page", mTurnPageCount);
        addEventParam("read_all_chapters", mReadChapterIds.size());
        addEventParam("free_chapters", mReadFreeChapterIds.size());
        addEventParam("paid_chapters", mReadPaidChapterIds.size());
        addEventParam("read_position_chapters", mCurrentChapterIndex);
        return this;
    }
}
