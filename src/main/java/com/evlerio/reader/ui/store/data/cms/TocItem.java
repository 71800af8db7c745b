/*
 * Holds one table-of-contents chapter entry with pricing, word count, status flags, identifiers,
 * locations and timestamps. isFree and isFinish turn integer flags into booleans. seqId has only a
 * getter, and several fields have no accessors and are read directly. toString lists every field.
 */
package com.evlerio.reader.ui.store.data.cms;

public class TocItem extends Data {

    public String title;
    public String chapterId;
    /**
     * Read through getSeqId; there is no setter, so writers assign the field directly.
     */
    public long seqId;
    public String preview;
    public int price;
    public int wordCount;
    public int free;
    public int oriPrice;
    public String fictionId;
    public String outerId;
    public int finish;
    public String recommendInfo;
    public String coverUrl;
    public String htmlExloc;
    public String jsonpExloc;
    public long created;
    public long updated;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public long getSeqId() {
        return seqId;
    }

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getWordCount() {
        return wordCount;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    /**
     * A chapter is free when the flag is 1 or the price is 0. For example, free 0 with price 0 is
     * free, while free 0 with price 5 is not.
     */
    public boolean isFree() {
        return free == 1 || price == 0;
    }

    public void setFree(int free) {
        this.free = free;
    }

    /**
     * Only the value 1 means finished; 0 or any other value reads as not finished.
     */
    public boolean isFinish() {
        return finish == 1;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }

    public String getRecommendInfo() {
        return recommendInfo;
    }

    public void setRecommendInfo(String recommendInfo) {
        this.recommendInfo = recommendInfo;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    /**
     * Lists all seventeen fields, including those without accessors such as oriPrice, the
     * locations and the timestamps, with each value quoted.
     */
    @Override
    public String toString() {
        return "TocItem{" +
                "title = '" + title + '\'' +
                ",chapterId = '" + chapterId + '\'' +
                ",seqId = '" + seqId + '\'' +
                ",preview = '" + preview + '\'' +
                ",price = '" + price + '\'' +
                ",wordCount = '" + wordCount + '\'' +
                ",free = '" + free + '\'' +
                ",oriPrice = '" + oriPrice + '\'' +
                ",fictionId = '" + fictionId + '\'' +
                ",outerId = '" + outerId + '\'' +
                ",finish = '" + finish + '\'' +
                ",recommendInfo = '" + recommendInfo + '\'' +
                ",coverUrl = '" + coverUrl + '\'' +
                ",htmlExloc = '" + htmlExloc + '\'' +
                ",jsonpExloc = '" + jsonpExloc + '\'' +
                ",created = '" + created + '\'' +
                ",updated = '" + updated + '\'' +
                "}";
    }
}
