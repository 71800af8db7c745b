/*
 * Holds a fiction book's detail as deserialized from a server response. The outer object carries a
 * result code, a type and an optional similar-books item beside the main Item. Item adds display
 * helpers that clamp, round or fall back on raw values. Its statParams flattens the book into an
 * analytics map and merges in its module tracking parameters. Category and TocItem are the element
 * types of the category and chapter lists.
 */
package com.evlerio.reader.ui.store.data;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.evlerio.reader.statistic.ModuleTrackNode;
import com.evlerio.reader.ui.store.data.cms.Data;
import com.evlerio.store.R;
import com.google.gson.annotations.SerializedName;

import lib.reader.app.ui.store.format.WordCountFormatter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class FictionDetailItem extends Data {
    public Item data;
    public int result;
    public int type;
    public SimDetailBookItem mSimDetailBookItem;

    public Item getItem() {
        return data;
    }

    public SimDetailBookItem getSimDetailBookItem() {
        return mSimDetailBookItem;
    }

    public int getType() {
        return type;
    }

    public boolean isSuccess() {
        // Both 0 and 200 are treated as success; any other result value is a failure.
        return result == 0 || result == 200;
    }

    public void setItem(Item item) {
        data = item;
    }

    public void setSimDetailBookItem(SimDetailBookItem simDetailBookItem) {
        mSimDetailBookItem = simDetailBookItem;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class Item extends Data {
        /**
         * Gson reads the JSON key id into fictionId, fromId into cpId and from into cpName.
         */
        @SerializedName("id")
        public String fictionId;
        @SerializedName("fromId")
        public String cpId;
        @SerializedName("from")
        public String cpName;
        public String title;
        public String cover;
        public List<String> authors;
        public String language;
        public String summary;
        public String rights;
        public long updated;
        public long wordCount;
        public double score;
        /**
         * A value of 1 marks a finished book; isFinish, getFinishText and statParams all test for
         * exactly 1.
         */
        public int finish;
        public int pricePerKWords;
        public List<Category> categories;
        public List<TocItem> chapters;
        /**
         * Can be smaller than the loaded chapter list; getVisibleChapterCount returns whichever is
         * larger.
         */
        public int visibleChapterCount;
        public int freeChapterCount;
        /**
         * getReads treats zero as unknown and substitutes a random value.
         */
        public int reads;
        public int rankPer;
        public SpannableStringBuilder mRecommendParagraph;

        public int mIndex;
        public ModuleTrackNode moduleTrackNode;
        public boolean mHasAd;
        /**
         * Because it starts empty, getStartChapterId falls back to "0" until a value is set here
         * or chapters are loaded.
         */
        public String mStartChapterId = ""; // 起始章节

        /**
         * Only ever turned on, through setExposure; no method here clears it.
         */
        public boolean mExposure = false;

        public double formatScore(double value) {
            // Rounds to one decimal place: 4.26 becomes 42.6, rounds to 43 and returns 4.3; a tie
            // such as 4.25 rounds up to 4.3 through Math.round.
            return Math.round((value) * 10.0) / 10.0;
        }

        public List<String> getAuthorList() {
            return authors;
        }

        public String getAuthors() {
            // Joins the authors with single spaces and no trailing separator, e.g. [A, B] gives "A
            // B"; authors must not be null, since the loop iterates it directly.
            StringBuilder builder = new StringBuilder();
            for (String author : authors) {
                if (builder.length() > 0) {
                    builder.append(" ");
                }
                builder.append(author);
            }
            return builder.toString();
        }

        public List<Category> getCategories() {
            return categories;
        }

        public String getCover() {
            return cover;
        }

        public String getCpId() {
            return cpId;
        }

        public String getCpName() {
            return cpName;
        }

        public boolean getExposure() {
            return mExposure;
        }

        public String getFictionId() {
            return fictionId;
        }

        public String getFinishText(Context context) {
            // Uses the same finish == 1 test as isFinish, so any other value shows the serializing
            // text.
            if (isFinish()) {
                return context.getString(R.string.store__shared__finish);
            }
            return context.getString(R.string.store__shared__serialize);
        }

        public int getFreeChapterCount() {
            return freeChapterCount;
        }

        public int getIndex() {
            return mIndex;
        }

        public String getLanguage() {
            return language;
        }

        public ModuleTrackNode getModuleTrackNode() {
            return moduleTrackNode;
        }

        public int getPricePerKWords() {
            return pricePerKWords;
        }

        public int getRankPer() {
            return rankPer;
        }

        public int getReads() {
            // A zero count is replaced by a new random value from 500 to 999 on every call, so
            // repeated calls can return different numbers.
            if (reads == 0) {
                return new Random().nextInt(500) + 500; //兜底假数据
            }
            return reads;
        }

        public SpannableStringBuilder getRecommendParagraph() {
            return mRecommendParagraph;
        }

        public String getRights() {
            return rights;
        }

        public double getScore() {
            // Clamps into the range 0 to 5: a score of 7.2 returns 5 and -1 returns 0.
            return Math.max(0, Math.min(5, score));
        }

        public String getStartChapterId() {
            // The first chapter in the table of contents wins, then a non-empty stored start id,
            // then "0" as the last fallback.
            if (chapters != null && !chapters.isEmpty()) {
                return chapters.get(0).chapterId;
            } else if (!TextUtils.isEmpty(mStartChapterId)) {
                return mStartChapterId;
            }
            return "0";
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }

        public List<TocItem> getToc() {
            return chapters;
        }

        public long getUpdated() {
            return updated;
        }

        public int getVisibleChapterCount() {
            // Returns the larger of the reported count and the loaded chapter list size, e.g. 10
            // reported with 25 chapters loaded gives 25; a null list counts as 0.
            return Math.max(visibleChapterCount, chapters != null ? chapters.size() : 0);
        }

        public long getWordCount() {
            return wordCount;
        }

        public String getWordCountText(Context context) {
            return WordCountFormatter.formatWordCount(context, wordCount);
        }

        public boolean hasAd() {
            return mHasAd;
        }

        public boolean isFinish() {
            return finish == 1;
        }

        public void setAuthors(List<String> authors) {
            this.authors = authors;
        }

        public void setCategories(List<Category> categories) {
            this.categories = categories;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setCpId(String cpId) {
            this.cpId = cpId;
        }

        public void setCpName(String cpName) {
            this.cpName = cpName;
        }

        public void setExposure() {
            mExposure = true;
        }

        public void setFictionId(String fictionId) {
            this.fictionId = fictionId;
        }

        public void setFinish(int finish) {
            this.finish = finish;
        }

        public void setFreeChapterCount(int freeChapterCount) {
            this.freeChapterCount = freeChapterCount;
        }

        public void setHasAd(boolean hasAd) {
            mHasAd = hasAd;
        }

        public void setIndex(int index) {
            mIndex = index;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public void setModuleTrackNode(ModuleTrackNode moduleTrackNode) {
            this.moduleTrackNode = moduleTrackNode;
        }

        public void setPricePerKWords(int pricePerKWords) {
            this.pricePerKWords = pricePerKWords;
        }

        public void setRankPer(int rankPer) {
            this.rankPer = rankPer;
        }

        public void setReads(int reads) {
            this.reads = reads;
        }

        public void setRecommendParagraph(SpannableStringBuilder recommendParagraph) {
            mRecommendParagraph = recommendParagraph;
        }

        public void setRights(String rights) {
            this.rights = rights;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public void setStartChapterId(String startChapterId) {
            this.mStartChapterId = startChapterId;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setToc(List<TocItem> chapters) {
            this.chapters = chapters;
        }

        public void setUpdated(long updated) {
            this.updated = updated;
        }

        public void setVisibleChapterCount(int visibleChapterCount) {
            this.visibleChapterCount = visibleChapterCount;
        }

        public void setWordCount(long wordCount) {
            this.wordCount = wordCount;
        }

        public Map<String, Serializable> statParams() {
            // A new map is built on each call, so changes to it do not affect later calls.
            Map<String, Serializable> params = new HashMap<>();
            params.put("book_id", fictionId);
            params.put("book_name", title);
            // Uses the first category's label, or an empty string when the list is null or empty.
            params.put("book_first_category", (categories != null && categories.size() > 0) ? categories.get(0).label : "");
            // Goes through getAuthors, so a null author list throws here.
            params.put("book_author", getAuthors());
            params.put("book_serial_status", isFinish() ? "completed" : "updated");
            params.put("book_cp", cpName);
            params.put("book_language", language);
            // Both chapter counts come from the raw fields, not from getVisibleChapterCount.
            params.put("book_chapter", visibleChapterCount);
            params.put("book_chapter_free", freeChapterCount);

            // Module parameters are merged last, so any key they share with the book fields above
            // replaces the book's value.
            if (moduleTrackNode != null) {
                params.putAll(moduleTrackNode.getModuleEventParams());
            }

            return params;
        }
    }

    /**
     * A category entry; Gson maps the JSON key id onto categoryId.
     */
    public static class Category extends Data {
        @SerializedName("id")
        public String categoryId;
        public String label;

        public String getCategoryId() {
            return categoryId;
        }

        public String getLabel() {
            return label;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }

    /**
     * One table-of-contents chapter; the first entry's chapterId is what getStartChapterId returns
     * for the book.
     */
    public static class TocItem extends Data {
        public String chapterId;
        public String title;
        public String preview;
        public int price;
        public int free;
        public long seqId;
        public int wordCount;

        public String getChapterId() {
            return chapterId;
        }

        public String getPreview() {
            return preview;
        }

        public int getPrice() {
            return price;
        }

        public long getSeqId() {
            return seqId;
        }

        public String getTitle() {
            return title;
        }

        public int getWordCount() {
            return wordCount;
        }

        public boolean isFree() {
            // A chapter counts as free when flagged with free == 1 or when its price is 0, so an
            // unflagged zero-price chapter is still free.
            return free == 1 || price == 0;
        }

        public void setChapterId(String chapterId) {
            this.chapterId = chapterId;
        }

        public void setFree(int free) {
            this.free = free;
        }

        public void setPreview(String preview) {
            this.preview = preview;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWordCount(int wordCount) {
            this.wordCount = wordCount;
        }
    }
}
