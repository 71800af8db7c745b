/*
 * Holds the filter state of a category list header (sort order, finish state and word-count
 * range), plus the labels of the chosen buttons, which getShowText joins into one line. The header
 * view reads these fields to check its buttons and writes them on each click, so one instance is
 * shared and changed in place.
 */
package com.evlerio.reader.ui.category.data;

import android.text.TextUtils;

import com.evlerio.core.app.AppWrapper;
import com.evlerio.reader.ui.store.data.FeedItem;
import com.evlerio.store.R;

public class CategoryListTopData extends FeedItem {
    public String mSummary;
    public int mItemId;
    public int mStart;
    public int mCount;
    public int mType = 1;
    /**
     * Defaults to the localized "by hot" label, read through AppWrapper when the object is built,
     * to match the default hot sort.
     */
    public String mHotText =
            AppWrapper.get().getString(R.string.category__top_by_hot);
    public String mWordText;
    public String mEndText;

    public enum SortType {
        hot,
        latest,
        word_count
    }

    public SortType mSortType = SortType.hot;
    /**
     * A finish value of -1 and an empty range mean no finish or word filter, and the header view
     * checks its "all" buttons for them.
     */
    public int mFinish = -1;
    public String mWordCountRange = "";
    private final static String TEXT_SPLIT = "·";

    public CategoryListTopData(int itemId, int start, int count, int type) {
        mItemId = itemId;
        mStart = start;
        mCount = count;
        mType = type;
    }

    public String getSummary() {
        return mSummary;
    }

    public void setSummary(String summary) {
        mSummary = summary;
    }

    public int getItemId() {
        return mItemId;
    }

    public void setItemId(int id) {
        mItemId = id;
    }

    public int getStart() {
        return mStart;
    }

    public void setStart(int start) {
        mStart = start;
    }

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        mCount = count;
    }

    public SortType getSortType() {
        return mSortType;
    }

    public void setSortType(SortType sortType) {
        mSortType = sortType;
    }

    public String getWordCountRange() {
        return mWordCountRange;
    }

    public void setWordCountRange(String wordCountRange) {
        mWordCountRange = wordCountRange;
    }

    public int getFinish() {
        return mFinish;
    }

    public void setFinish(int finish) {
        mFinish = finish;
    }

    public void setHotText(String hotText) {
        this.mHotText = hotText;
    }

    public void setEndText(String endText) {
        this.mEndText = endText;
    }

    public void setWordText(String wordText) {
        mWordText = wordText;
    }

    /**
     * Joins the non-empty labels in word, end, hot order, with "·" after each of the first two;
     * word "A", an empty end and hot "B" give "A·B", and all-empty labels give an empty string.
     */
    public String getShowText() {
        StringBuilder stringBuilder = new StringBuilder();

        if (!TextUtils.isEmpty(mWordText)) {
            stringBuilder.append(mWordText);
            stringBuilder.append(TEXT_SPLIT);
        }

        if (!TextUtils.isEmpty(mEndText)) {
            stringBuilder.append(mEndText);
            stringBuilder.append(TEXT_SPLIT);
        }

        if (!TextUtils.isEmpty(mHotText)) {
            stringBuilder.append(mHotText);
        }

        return stringBuilder.toString();
    }

    public int getType() {
        return mType;
    }
}
