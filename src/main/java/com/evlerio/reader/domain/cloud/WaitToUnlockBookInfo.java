/*
 * Serializable data record for one wait-to-unlock entry, holding ids for the wait entry, book and
 * chapter, display strings, and countdown start and end times. String fields start as empty
 * strings and their setters reject null, so readers normally get non-null values, though the
 * public fields can still be assigned directly. equals and hashCode cover the same eight fields,
 * which lets WaitToUnlockBook.merge tell whether incoming info differs at all. The copy
 * constructor duplicates every field into a new instance.
 */
package com.evlerio.reader.domain.cloud;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * 等待解锁的书籍
 */
public final class WaitToUnlockBookInfo implements Serializable {
    /**
     * Id of the wait entry itself, returned by WaitToUnlockBook.getId.
     */
    public String waitFreeId = "";
    //fictionId
    public String fictionId = "";
    //书籍名称
    public String title = "";
    //所属章节名称
    public String chapterTitle = "";
    //章节Id
    public String chapterId = "";
    //封面图片地址
    public String cover = "";
    /**
     * Countdown start and end, in the units of System.currentTimeMillis, since WaitToUnlockBook
     * compares the end time against it; an end time of 0 means no countdown is running.
     */
    public long waitStartTime;
    public long waitEndTime;

    public final String getWaitFreeId() {
        return this.waitFreeId;
    }

    public final String getFictionId() {
        return this.fictionId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getChapterTitle() {
        return this.chapterTitle;
    }

    public final String getChapterId() {
        return this.chapterId;
    }

    public final String getCover() {
        return this.cover;
    }

    public final long getWaitEndTime() {
        return this.waitEndTime;
    }

    public final long getWaitStartTime() {
        return this.waitStartTime;
    }

    public final void setWaitFreeId(String waitFreeId) {
        // Throws on null, which keeps the empty-string default from being replaced by null; the
        // other String setters do the same.
        Intrinsics.checkNotNullParameter(waitFreeId, "<set-?>");
        this.waitFreeId = waitFreeId;
    }

    /**
     * fictionId
     */
    public final void setFictionId(String fictionId) {
        Intrinsics.checkNotNullParameter(fictionId, "<set-?>");
        this.fictionId = fictionId;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setChapterTitle(String chapterTitle) {
        Intrinsics.checkNotNullParameter(chapterTitle, "<set-?>");
        this.chapterTitle = chapterTitle;
    }

    public final void setChapterId(String chapterId) {
        Intrinsics.checkNotNullParameter(chapterId, "<set-?>");
        this.chapterId = chapterId;
    }

    /**
     * 封面图片
     */
    public final void setCover(String cover) {
        Intrinsics.checkNotNullParameter(cover, "<set-?>");
        this.cover = cover;
    }

    public final void setWaitEndTime(long waitEndTime) {
        this.waitEndTime = waitEndTime;
    }

    public final void setWaitStartTime(long waitStartTime) {
        this.waitStartTime = waitStartTime;
    }

    public final Map<String, Serializable> statParams() {
        // Builds a new map on each call, so callers may add their own keys; waitFreeId, chapterId,
        // cover and both times are left out.
        Map<String, Serializable> params = new HashMap<>();
        params.put("book_id", fictionId);
        params.put("book_name", title);
        params.put("book_chapter", chapterTitle);
        return params;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof WaitToUnlockBookInfo)) {
            return false;
        } else if (super.equals(other)) {
            return true;
        } else {
            WaitToUnlockBookInfo info = (WaitToUnlockBookInfo) other;
            // Compares every string field in a null-tolerant way and requires both times to match
            // exactly, so two entries that differ only in end time are unequal.
            return Objects.equals(waitFreeId, info.waitFreeId)
                    && Objects.equals(chapterTitle, info.chapterTitle)
                    && Objects.equals(chapterId, info.chapterId)
                    && Objects.equals(cover, info.cover)
                    && Objects.equals(title, info.title)
                    && Objects.equals(fictionId, info.fictionId)
                    && waitStartTime == info.waitStartTime
                    && waitEndTime == info.waitEndTime;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, with the times boxed as Long, so equal
        // infos have equal hashes.
        return Arrays.hashCode(new Object[]{waitFreeId, chapterTitle, chapterId, cover, title,
                fictionId, waitStartTime, waitEndTime});
    }

    public WaitToUnlockBookInfo(final WaitToUnlockBookInfo other) {
        super();
        title = "";
        chapterTitle = "";
        cover = "";
        waitFreeId = "";
        fictionId = "";
        chapterId = "";
        Intrinsics.checkNotNullParameter(other, "other");
        // Strings are immutable, so sharing their references still leaves the copy independent of
        // other.
        this.waitFreeId = other.waitFreeId;
        this.fictionId = other.fictionId;
        this.title = other.title;
        this.chapterTitle = other.chapterTitle;
        this.chapterId = other.chapterId;
        this.cover = other.cover;
        this.waitStartTime = other.waitStartTime;
        this.waitEndTime = other.waitEndTime;
    }

    /**
     * Leaves all strings empty and both times 0, which WaitToUnlockBook treats as no countdown.
     */
    public WaitToUnlockBookInfo() {
    }
}
