/*
 * Gson data model for a hot-search response: a list of items under the JSON key "items", each
 * carrying a fiction's id, title, cover, categories, an "ex" number, word count, finish flag and a
 * rank.
 */
package com.evlerio.reader.ui.store.data;

import com.evlerio.reader.ui.store.data.cms.Data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchHotItem extends Data {

    @SerializedName("items")
    public List<Item> mItems;

    public List<Item> getItems() {
        return mItems;
    }

    public void setItems(List<Item> items) {
        mItems = items;
    }

    /**
     * Each field except mRank is read from the JSON key named in its SerializedName.
     */
    public static class Item extends Data {

        /**
         * Keys absent from the JSON leave strings and lists null, ints 0 and mFinish false.
         */
        @SerializedName("fiction_id")
        public String mFictionId;
        @SerializedName("title")
        public String mTitle;
        @SerializedName("cover")
        public String mCover;
        /**
         * Reuses FictionDetailItem.Category for the category entries.
         */
        @SerializedName("categories")
        public List<FictionDetailItem.Category> mCategories;
        @SerializedName("ex")
        public int mEx;
        @SerializedName("word_count")
        public int mWordCount;
        @SerializedName("finish")
        public boolean mFinish;
        /**
         * Has no SerializedName, so Gson looks for a key named "mRank" and leaves 0 when none is
         * present; setRank is the other way to fill it.
         */
        public int mRank;

        public String getFictionId() {
            return mFictionId;
        }

        public void setFictionId(String fictionId) {
            mFictionId = fictionId;
        }

        public String getTitle() {
            return mTitle;
        }

        public void setTitle(String title) {
            mTitle = title;
        }

        public String getCover() {
            return mCover;
        }

        public void setCover(String cover) {
            mCover = cover;
        }

        public List<FictionDetailItem.Category> getCategories() {
            return mCategories;
        }

        public void setCategories(List<FictionDetailItem.Category> categories) {
            mCategories = categories;
        }

        public int getEx() {
            return mEx;
        }

        public void setEx(int ex) {
            mEx = ex;
        }

        public int getWordCount() {
            return mWordCount;
        }

        public void setWordCount(int wordCount) {
            mWordCount = wordCount;
        }

        public boolean isFinish() {
            return mFinish;
        }

        public void setFinish(boolean finish) {
            mFinish = finish;
        }

        public int getRank() {
            return mRank;
        }

        public void setRank(int rank) {
            mRank = rank;
        }
    }

}
