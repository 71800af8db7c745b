/*
 * Holds one fiction book's metadata on top of BookItem and derives display and policy values from
 * the raw fields. The free-window times feed a LimitedFreeStatus that is built lazily on first
 * need and then queried by isLimitedFree. Wait-to-unlock depends on waitInMinutes and
 * waitFreeType, and when the type is not 0 DkEnv is asked whether the user holds the right. Word
 * count, finish state and chapter count text are formatted through FictionUtils, and statParams
 * gathers tracking values plus those of the module's PageTrackNode.
 */
package com.evlerio.reader.ui.store.fiction.data;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.evlerio.reader.DkEnv;
import com.evlerio.reader.domain.bookshelf.LimitedFreeStatus;
import com.evlerio.reader.ui.store.data.cms.BookItem;
import com.evlerio.reader.ui.store.data.cms.Category;
import com.evlerio.reader.ui.store.data.cms.FeedItem;
import com.evlerio.reader.ui.store.data.cms.TocItem;

import app.core.scope.PageTrackNode;
import app.fiction.detail.FictionUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fiction item.
 */

public class FictionItem extends BookItem {
    public String age;
    public List<Category> categories;
    public long wordCount;
    public double score;
    public String language;
    public int finish;
    public List<TocItem> chapters;
    /**
     * Declared chapter count; getVisibleChapterCount raises it to the loaded chapter list size
     * when that list is larger.
     */
    public int visibleChapterCount;
    public int freeChapterCount;
    public int rankPer;
    public long updated;
    public String rights;
    public int pricePerKWords;
    /**
     * Both times go into LimitedFreeStatus only when it is first built; changing them afterwards
     * does not rebuild the existing status.
     */
    public long freeStartTime;
    public long freeEndTime;
    //等待解锁的时间，单位为min
    //不大于0表示不支持等待解锁
    public long waitInMinutes = -1;
    //0表示所有用户可以等待解锁，1表示用户激活过等待解锁权益才可等待解锁。
    public int waitFreeType = 1;
    /**
     * Fallback start chapter, used by getStartChapterId only when chapters is null or empty; an
     * empty value falls through to "0".
     */
    public String mStartChapterId = "";
    // 限免情况
    public LimitedFreeStatus limitedFreeStatus = null;
    //字符串格式
    @SerializedName("fromId")
    public String cpId;
    //CP名字
    @SerializedName("from")
    public String cpName;
    /**
     * Only the value 1 enables ad unlock in supportAdUnlock; any other value disables it.
     */
    public int adUnlock;
    //书籍的推荐语
    public SpannableStringBuilder mRecommendParagraph;

    public SpannableStringBuilder getRecommendParagraph() {
        return mRecommendParagraph;
    }

    public void setRecommendParagraph(SpannableStringBuilder recommendParagraph) {
        mRecommendParagraph = recommendParagraph;
    }

    /**
     * An old item that is not a FictionItem is rejected before BookItem's comparison runs, so a
     * plain BookItem with identical fields still counts as different.
     */
    @Override
    public boolean areContentsTheSame(FeedItem oldItem) {
        if (!(oldItem instanceof FictionItem)) {
            return false;
        }
        return super.areContentsTheSame(oldItem);
    }

    /**
     * Rounds the argument, not the score field, to one decimal place: 4.26 gives round(42.6) = 43,
     * then 4.3.
     */
    public double formatScore(double score) {
        return (double) Math.round((score) * 10) / 10.0;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public List<String> getAuthorList() {
        return authors;
    }

    public void setAuthors(List<String> authors) {
        this.authors = authors;
    }


    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    /**
     * Get category ids joined by commas
     */
    public String getCategoryIds() {
        // Appends each id followed by a comma, then drops the trailing comma: ids 3 and 7 give
        // "3,7". A null or empty list yields an empty string.
        StringBuilder builder = new StringBuilder();
        if (categories == null) {
            return builder.toString();
        }
        for (Category category : categories) {
            builder.append(category.getCategoryId());
            builder.append(",");
        }
        if (builder.length() > 0) {
            return builder.substring(0, builder.length() - 1);
        }
        return builder.toString();
    }

    /**
     * Get word count
     *
     * @return word count
     */
    public long getWordCount() {
        return wordCount;
    }

    /**
     * Set word count
     *
     * @param wordCount word count
     */
    public void setWordCount(long wordCount) {
        this.wordCount = wordCount;
    }

    /**
     * Get score
     *
     * @return score
     */
    public double getScore() {
        // Clamps the value to 0..5: a stored 6.2 reads as 5.0 and -1 reads as 0.0. The raw field
        // is left unchanged, and toString and statParams see that raw field rather than the
        // clamped value.
        return Math.max(0.0, Math.min(5.0, score));
    }

    public String getWordCountText(Context context) {
        return FictionUtils.formatWordCount(context, wordCount);
    }

    /**
     * Set score
     *
     * @param score score
     */
    public void setScore(double score) {
        this.score = score;
    }


    /**
     * Get language
     *
     * @return language
     */
    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }


    /**
     * Same value as the inherited id; setFictionId writes it through setId.
     */
    public String getFictionId() {
        return getId();
    }

    /**
     * Get finish or serializing
     */
    public boolean isFinish() {
        //1表示已完结
        return finish == 1;
    }

    public String getFinishText(Context context) {
        return FictionUtils.getFinishOrSerializeText(context, isFinish());
    }

    public List<TocItem> getToc() {
        return chapters;
    }

    public void setToc(List<TocItem> chapters) {
        this.chapters = chapters;
    }

    /**
     * Takes the larger of the stored count and the loaded list size: a stored 20 with 25 chapters
     * loaded gives 25, while a stored 30 with 25 loaded gives 30.
     */
    public int getVisibleChapterCount() {
        int visibleCount = visibleChapterCount;
        if (chapters != null) {
            visibleCount = Math.max(visibleCount, chapters.size());
        }
        return visibleCount;
    }

    public void setVisibleChapterCount(int visibleChapterCount) {
        this.visibleChapterCount = visibleChapterCount;
    }

    public int getFreeChapterCount() {
        return freeChapterCount;
    }

    public void setFreeChapterCount(int freeChapterCount) {
        this.freeChapterCount = freeChapterCount;
    }

    public int getRankPer() {
        return rankPer;
    }

    public void setRankPer(int rankPer) {
        this.rankPer = rankPer;
    }

    public int getPricePerKWords() {
        return pricePerKWords;
    }

    public void setPricePerKWords(int pricePerKWords) {
        this.pricePerKWords = pricePerKWords;
    }

    public String getCpId() {
        return cpId;
    }

    public void setCpId(String cpId) {
        this.cpId = cpId;
    }

    public String getCpName() {
        return cpName;
    }

    public void setCpName(String cpName) {
        this.cpName = cpName;
    }

    public String getRights() {
        return rights;
    }

    public void setRights(String rights) {
        this.rights = rights;
    }

    public long getUpdated() {
        return updated;
    }

    public void setUpdated(long updated) {
        this.updated = updated;
    }

    public void setFictionId(String id) {
        setId(id);
    }

    /**
     * Passes the adjusted count from getVisibleChapterCount, not the raw field.
     */
    public String getChapterInfo(Context context) {
        return FictionUtils.formatChapterCount(context, isFinish(), getVisibleChapterCount());
    }

    public long getFreeStartTime() {
        return freeStartTime;
    }

    public void setFreeStartTime(long freeStartTime) {
        this.freeStartTime = freeStartTime;
    }

    public long getFreeEndTime() {
        return freeEndTime;
    }

    public void setFreeEndTime(long freeEndTime) {
        this.freeEndTime = freeEndTime;
    }

    @Override
    public boolean supportWaitToUnlock() {
        // A non-positive wait time disables waiting whatever the type, and that includes the
        // default of -1.
        if (waitInMinutes <= 0) {
            return false;
        }
        if (waitFreeType == 0) {
            return true;
        } else {
            //检查用户是否有等待解锁权益
            return DkEnv.get().checkWaitToUnlockRight(id);
        }
    }

    /**
     * Converts minutes to milliseconds in long arithmetic: 30 minutes gives 30 * 60 * 1000 =
     * 1,800,000. The default of -1 gives -60,000.
     */
    public long waitToUnlockInterval() {
        return waitInMinutes * 60 * 1000;
    }

    /**
     * Builds the status only if it is absent; getLimitedFreeStatus does the same, so calling this
     * first is optional.
     */
    public void initLimitedStatus() {
        if (limitedFreeStatus == null) {
            limitedFreeStatus = new LimitedFreeStatus(freeStartTime, freeEndTime);
        }
    }

    @Override
    public boolean isLimitedFree() {
        // Goes through the getter so that the status exists even if initLimitedStatus was never
        // called.
        return getLimitedFreeStatus().isFree();
    }

    public LimitedFreeStatus getLimitedFreeStatus() {
        if (limitedFreeStatus == null) {
            limitedFreeStatus = new LimitedFreeStatus(freeStartTime, freeEndTime);
        }
        return limitedFreeStatus;
    }

    /**
     * Prefers the id of the first loaded chapter, then mStartChapterId, then the literal "0".
     */
    public String getStartChapterId() {
        if (chapters != null && !chapters.isEmpty()) {
            return chapters.get(0).getChapterId();
        } else if (!TextUtils.isEmpty(mStartChapterId)) {
            return mStartChapterId;
        } else {
            return "0";
        }
    }

    public void setStartChapterId(String chapterId) {
        mStartChapterId = chapterId;
    }

    @Override
    public boolean supportAdUnlock(){
        return adUnlock == 1;
    }

    public void setAdUnlock(int adUnlock) {
        this.adUnlock = adUnlock;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so score appears unclamped and visibleChapterCount appears
        // without the list-size adjustment.
        return "Fiction{" +
                "title = '" + title + "'" +
                ",language = '" + language + "'" +
                ",authors = '" + authors + "'" +
                ",categories = '" + categories + "'" +
                ",wordCount = '" + wordCount + "'" +
                ",cover = '" + cover + "'" +
                ",score = '" + score + "'" +
                ",reads = '" + reads + "'" +
                ",finish = '" + finish + "'" +
                ",summary = '" + summary + "'" +
                ",from_id = '" + cpId + "'" +
                ",from = '" + cpName + "'" +
                ",chapters = '" + chapters + "'" +
                ",visibleChapterCount = '" + visibleChapterCount + "'" +
                ",freeChapterCount = '" + freeChapterCount + "'" +
                ",rankPer = '" + rankPer + "'" +
                ",pricePerKWords = '" + pricePerKWords + "'" +
                ",id = '" + id + "'" +
                ",rights = '" + rights + "'" +
                ",updated = '" + updated + "'" +
                ",age = '" + age + "'" +
                ",freeStartTime = '" + freeStartTime + "'" +
                ",freeEndTime = '" + freeEndTime + "'" +
                ",waitInMinutes = '" + waitInMinutes + "'" +
                ",waitFreeType = '" + waitFreeType + "'" +
                ",adUnlock = '" + adUnlock + "'" +
                "}";
    }

    @Override
    public Map<String, Serializable> statParams() {
        Map<String, Serializable> params = new HashMap<>();
        params.put("book_id", getFictionId());
        params.put("book_name", getTitle());
        // Records the label of the first category only, or an empty string when there are no
        // categories.
        params.put("book_first_category", categories != null && categories.size() > 0 ? categories.get(0).getLabel() : "");
        params.put("book_author", getAuthors());
        params.put("book_serial_status", isFinish() ? "completed" : "updated");
        params.put("book_cp", cpName);
        params.put("book_language", language);
        // Uses the raw field, not getVisibleChapterCount, so a larger loaded chapter list is not
        // reflected here.
        params.put("book_chapter", visibleChapterCount);
        params.put("book_chapter_free", freeChapterCount);
        // Page and module values are added last, so any key from getModuleEventParams that matches
        // a book key set above replaces that book key.
        PageTrackNode node = getModuleTrackNode();
        if (node != null) {
            params.put("page_name", node.getPageName());
            params.put("source", node.getSource());
            params.putAll(node.getModuleEventParams());
        }
        return params;
    }
}
