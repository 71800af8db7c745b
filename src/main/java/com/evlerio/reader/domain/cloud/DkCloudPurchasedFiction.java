/*
 * Holds one fiction's purchase record for an account: book details, the set of bought chapter ids,
 * and purchase and update times in seconds. Instances are built through Builder, either from the
 * store's purchase info or as a copy of another instance. merge uses the copy form to return a new
 * record combining two. Details and the hidden flag are final, while the chapter-id set and the
 * two times can still change.
 */
package com.evlerio.reader.domain.cloud;

import android.text.TextUtils;

import com.evlerio.reader.domain.store.DkCloudPurchasedFictionInfo;

import app.util2.OptionalValue;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;

/**
 * A fiction the account has bought chapters of, kept in the account's purchase cache. A newer
 * record of the same fiction merges into it: chapter ids join, times take the later value and
 * book details come from whichever record has them.
 */
public class DkCloudPurchasedFiction extends DkCloudBook {
    public final String title;
    public final String[] authors;
    public final String coverUri;
    public final int visibleChapterCount;
    public final boolean finish;
    public final boolean hidden;
    /**
     * Keeps insertion order and drops duplicates; the field is final, but its contents grow
     * through addPurchasedChapterIds.
     */
    public final LinkedHashSet<String> purchasedChapterIds = new LinkedHashSet<>();
    public long purchaseTimeInSeconds;
    public long updateTimeInSeconds;

    public DkCloudPurchasedFiction(DkCloudPurchasedFictionInfo info, boolean hidden) {
        this(new Builder(info, hidden));
    }

    /**
     * A null title, cover or authors array becomes an empty value, so getAuthorLine and isFullData
     * never see null; the ids are copied, so later changes to the builder don't reach this record.
     */
    public DkCloudPurchasedFiction(Builder builder) {
        super(builder.bookUuid);
        this.title = builder.title == null ? "" : builder.title;
        this.authors = builder.authors == null ? new String[0] : builder.authors;
        this.coverUri = builder.coverUri == null ? "" : builder.coverUri;
        this.visibleChapterCount = builder.visibleChapterCount;
        this.finish = builder.finish;
        this.hidden = builder.hidden;
        this.purchasedChapterIds.addAll(builder.purchasedChapterIds);
        this.purchaseTimeInSeconds = builder.purchaseTimeInSeconds;
        this.updateTimeInSeconds = builder.updateTimeInSeconds;
    }

    public static class Builder {
        public String bookUuid;
        public String title;
        public String[] authors;
        public String coverUri;
        public int visibleChapterCount;
        public boolean finish;
        public boolean hidden;
        public final LinkedHashSet<String> purchasedChapterIds = new LinkedHashSet<>();
        public long purchaseTimeInSeconds;
        public long updateTimeInSeconds;

        public Builder(DkCloudPurchasedFictionInfo info, boolean hidden) {
            bookUuid = info.mFictionId;
            title = info.mTitle;
            authors = info.mAuthors;
            coverUri = info.mCoverUri;
            visibleChapterCount = info.mVisibleChapterCount;
            finish = info.mFinish;
            this.hidden = hidden;
            // A null id array leaves the set empty.
            if (info.mPurchasedChapterIds != null) {
                purchasedChapterIds.addAll(Arrays.asList(info.mPurchasedChapterIds));
            }
            purchaseTimeInSeconds = info.mPurchaseTime;
            // Update time never starts below purchase time: an update of 100 and a purchase of 250
            // give 250.
            updateTimeInSeconds = Math.max(info.mUpdateTime, info.mPurchaseTime);
        }

        public Builder(DkCloudPurchasedFiction fiction) {
            bookUuid = fiction.getBookUuid();
            title = fiction.title;
            authors = fiction.authors;
            coverUri = fiction.coverUri;
            visibleChapterCount = fiction.visibleChapterCount;
            finish = fiction.finish;
            hidden = fiction.hidden;
            purchasedChapterIds.addAll(fiction.purchasedChapterIds);
            purchaseTimeInSeconds = fiction.purchaseTimeInSeconds;
            updateTimeInSeconds = fiction.updateTimeInSeconds;
        }
    }

    @Override
    public String getBookUuid() {
        return getCloudId();
    }

    @Override
    public String getTitle() {
        return title;
    }

    public String[] getAuthors() {
        return authors;
    }

    public String getAuthorLine() {
        // Authors are joined with a comma and a space, so {"A", "B"} gives "A, B" and no authors
        // give an empty string.
        return TextUtils.join(", ", authors);
    }

    public String getCoverUri() {
        return coverUri;
    }

    public int getVisibleChapterCount() {
        return visibleChapterCount;
    }

    public boolean isFinish() {
        return finish;
    }

    public boolean isHidden() {
        return hidden;
    }

    /**
     * Whether the store's book details (at least the title) are filled in.
     */
    public boolean isFullData() {
        // merge takes book details from a record only when this is true for that record.
        return !TextUtils.isEmpty(title);
    }

    public boolean clutchDataAvailable() {
        return isFullData();
    }

    public boolean hasPurchasedChapter() {
        return !purchasedChapterIds.isEmpty();
    }

    public boolean hasPurchasedChapter(String chapterId) {
        return purchasedChapterIds.contains(chapterId);
    }

    /**
     * Known when the record holds chapter data: true if the chapter was bought.
     */
    public OptionalValue<Boolean> checkChapterPurchased(String chapterId) {
        // Wraps the set's membership test in a holder; an id not in the set gives false.
        return new OptionalValue<>(purchasedChapterIds.contains(chapterId));
    }

    public int comparePurchaseTimeTo(DkCloudPurchasedFiction other) {
        return Long.compare(purchaseTimeInSeconds, other.purchaseTimeInSeconds);
    }

    public int compareUpdateTimeTo(DkCloudPurchasedFiction other) {
        return Long.compare(updateTimeInSeconds, other.updateTimeInSeconds);
    }

    public String[] getPurchasedChapterIds() {
        return purchasedChapterIds.toArray(new String[0]);
    }

    public void addPurchasedChapterIds(Collection<?> chapterIds) {
        for (Object chapterId : chapterIds) {
            // Each element goes through String.valueOf, so 42 becomes "42" and a null element
            // becomes "null"; ids already present are skipped by the set.
            purchasedChapterIds.add(String.valueOf(chapterId));
        }
    }

    public long getPurchaseTimeInSeconds() {
        return purchaseTimeInSeconds;
    }

    /**
     * Callers give milliseconds or seconds; a value past the year 33658 in seconds is taken as
     * milliseconds.
     */
    public void setPurchaseTimeInSeconds(long time) {
        // Values above 10^12 are divided by 1000, so 1700000000000 becomes 1700000000 while
        // 1700000000 is kept; the update time is then raised to match if it was lower.
        purchaseTimeInSeconds = time > 1000000000000L ? time / 1000 : time;
        updateTimeInSeconds = Math.max(updateTimeInSeconds, purchaseTimeInSeconds);
    }

    public long getUpdateTimeInSeconds() {
        return updateTimeInSeconds;
    }

    @Override
    public DkCloudPurchasedFiction merge(DkCloudItem item) {
        // A different type or cloud id returns this same instance unchanged.
        if (!(item instanceof DkCloudPurchasedFiction) || !TextUtils.equals(getCloudId(), item.getCloudId())) {
            return this;
        }
        DkCloudPurchasedFiction other = (DkCloudPurchasedFiction) item;
        Builder builder = new Builder(this);
        // Details are replaced only when the other record has a title, so merging in a
        // purchase-only record keeps the current details.
        if (other.isFullData()) {
            builder.title = other.title;
            builder.authors = other.authors;
            builder.coverUri = other.coverUri;
            builder.visibleChapterCount = other.visibleChapterCount;
            builder.finish = other.finish;
        }
        // The hidden flag always comes from the argument, so swapping the two records can change
        // the result.
        builder.hidden = other.hidden;
        // Union of ids: this record's ids come first, in their order, followed by the new ones
        // from the other record.
        builder.purchasedChapterIds.addAll(other.purchasedChapterIds);
        // Each time takes the larger value on its own: purchase 100 and update 300 merged with 200
        // and 250 give 200 and 300.
        builder.purchaseTimeInSeconds = Math.max(purchaseTimeInSeconds, other.purchaseTimeInSeconds);
        builder.updateTimeInSeconds = Math.max(updateTimeInSeconds, other.updateTimeInSeconds);
        // Returns a new instance; neither input is changed.
        return new DkCloudPurchasedFiction(builder);
    }
}
