/*
 * Wraps a WaitToUnlockBookInfo as a cloud book, reading its uuid, title, chapter, cover and
 * countdown times from that info, and adds two client-side flags: selection and open-after-unlock.
 * Each countdown check reads the device clock at call time, and an end time of 0 means no
 * countdown at all. merge reconciles an incoming item with this one. Identical info keeps this
 * object and ORs the flags. Changed info yields a deep copy of the incoming book, which inherits
 * the ORed flags only when it refers to the same wait entry or to the same book and chapter.
 */
package com.evlerio.reader.domain.cloud;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

/**
 * 待解锁的书籍，自定义书籍类。
 *
 */
public final class WaitToUnlockBook extends DkCloudBook {
    /**
     * Holds all book data; the copy constructor gives each copy its own info instance, so editing
     * one copy's info does not reach the other.
     */
    public WaitToUnlockBookInfo mBookInfo;
    /**
     * Client-side flag that is not part of mBookInfo, so info equality in merge ignores it and the
     * copy constructor does not carry it.
     */
    public boolean mSelected;
    /**
     * 解锁后是否直接打开书籍；为true时该书不再计为可兑换。
     */
    public boolean mOpenAfterUnlock;

    /**
     * 用待解锁书籍信息创建实例。
     *
     * @param bookInfo 待解锁书籍信息
     */
    public WaitToUnlockBook(WaitToUnlockBookInfo bookInfo) {
        // The base class is keyed by the fiction id, the same value getBookUuid returns.
        super(bookInfo.getFictionId());
        Intrinsics.checkNotNullParameter(bookInfo, "bookInfo");
        mBookInfo = bookInfo;
    }

    public final void setSelected(boolean mSelected) {
        this.mSelected = mSelected;
    }

    public final boolean isSelected() {
        return mSelected;
    }

    /**
     * 比较倒计时时间。
     *
     * @param cloudBook2 书籍2
     * @return 返回比较值
     */
    public final int compareFreeTimeTo(WaitToUnlockBook cloudBook2) {
        Intrinsics.checkNotNullParameter(cloudBook2, "cloudBook2");
        // Used as a comparator, this puts later end times first: this ending at 1000 and the other
        // at 2000 gives 1, so the other sorts ahead; equal times give 0.
        if (cloudBook2.getWaitEndTime() > this.getWaitEndTime()) {
            return 1;
        } else {
            return cloudBook2.getWaitEndTime() < this.getWaitEndTime() ? -1 : 0;
        }
    }

    public final long getWaitEndTime() {
        return mBookInfo.getWaitEndTime();
    }

    public final long getMWaitStartTime() {
        return mBookInfo.getWaitStartTime();
    }

    public final void setMOpenAfterUnlock(boolean mOpenAfterUnlock) {
        this.mOpenAfterUnlock = mOpenAfterUnlock;
    }

    public final boolean getMOpenAfterUnlock() {
        return this.mOpenAfterUnlock;
    }

    /**
     * 获取章节Id。
     *
     * @return 返回章节Id
     */
    public final String getChapterId() {
        return this.mBookInfo.getChapterId();
    }

    public final String getChapterTitle() {
        return this.mBookInfo.getChapterTitle();
    }

    public final String getCoverUri() {
        return this.mBookInfo.getCover();
    }

    /**
     * Returns the wait entry id, not the book uuid; merge uses it as the primary identity.
     */
    public final String getId() {
        return this.mBookInfo.getWaitFreeId();
    }

    /**
     * 获取书籍uuid。
     *
     * @return 返回uuid
     */
    @Override
    public String getBookUuid() {
        return this.mBookInfo.getFictionId();
    }

    /**
     * 获取书名。
     *
     * @return 返回书名
     */
    @Override
    public String getTitle() {
        return this.mBookInfo.getTitle();
    }

    /**
     * 书籍是否已解锁，即解锁倒计时是否达到0，已经可以看书了
     *
     * @return false表示未解锁，true表示已解锁
     */
    public final boolean isUnlocked() {
        // An end time of 0 means no countdown was started, so such a book is neither unlocked nor
        // waiting.
        if (this.getWaitEndTime() == 0L) {
            return false;
        } else {
            // The bound is inclusive: with an end time of 5000, a clock at 5000 already counts as
            // unlocked, while 4999 still counts as waiting.
            return System.currentTimeMillis() >= this.getWaitEndTime();
        }
    }

    /**
     * 书籍是否正在倒计时。
     *
     * @return false表示未在倒计时，true表示正在倒计时中
     */
    public final boolean isWaiting() {
        if (getWaitEndTime() == 0L) {
            return false;
        } else {
            return System.currentTimeMillis() < this.getWaitEndTime();
        }
    }

    /**
     * True only for a finished countdown not marked to open directly; a book still counting down,
     * or with end time 0, is never redeemable.
     */
    public final boolean isRedeemable() {
        return isUnlocked() && !mOpenAfterUnlock;
    }

    /**
     * The statistics parameters come only from the info; neither flag is included.
     */
    public final Map<String, Serializable> statParams() {
        return this.mBookInfo.statParams();
    }

    @Override
    public WaitToUnlockBook merge(DkCloudItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Items of any other type are ignored and this instance is returned unchanged.
        if (!(item instanceof WaitToUnlockBook)) {
            return this;
        } else {
            try {
                WaitToUnlockBook waitToUnlockBook = (WaitToUnlockBook) item;
                // If the info matches in every field, this object is kept and the flags are ORed,
                // so a flag set on either side stays set.
                if (Objects.equals(this.mBookInfo, waitToUnlockBook.mBookInfo)) {
                    this.setMOpenAfterUnlock(this.getMOpenAfterUnlock() || waitToUnlockBook.getMOpenAfterUnlock());
                    this.mSelected = this.mSelected || waitToUnlockBook.mSelected;
                    return this;
                } else {
                    // If the info changed, the result is built from the incoming item, whose info
                    // wins, and the copy starts with both flags false.
                    WaitToUnlockBook newInfo = new WaitToUnlockBook(waitToUnlockBook);
                    // Flags carry over only if the copy is the same wait entry, or the same book
                    // and chapter; otherwise it counts as a new entry and its flags stay false.
                    if (Objects.equals(newInfo.getId(), this.getId()) || (Objects.equals(newInfo.getBookUuid(), this.getBookUuid()) && Objects.equals(newInfo.getChapterId(), this.getChapterId()))) {
                        newInfo.setMOpenAfterUnlock(this.getMOpenAfterUnlock() || waitToUnlockBook.getMOpenAfterUnlock());
                        newInfo.mSelected = this.mSelected || waitToUnlockBook.mSelected;
                    }
                    return newInfo;
                }
            } catch (Throwable error) {
                // Any failure during the merge falls back to keeping this instance as it is.
                error.printStackTrace();
                return this;
            }
        }
    }

    /**
     * 复制另一本待解锁书籍。
     *
     * @param other 被复制的待解锁书籍
     */
    public WaitToUnlockBook(WaitToUnlockBook other) {
        super(other.mBookInfo.getFictionId());
        Intrinsics.checkNotNullParameter(other, "other");
        // Copies the info field by field so the two books no longer share it; mSelected and
        // mOpenAfterUnlock are not copied and start false.
        this.mBookInfo = new WaitToUnlockBookInfo(other.mBookInfo);
    }
}
