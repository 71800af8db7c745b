/*
 * Extends FictionItem with a link URL, a main title, a subtitle and a recommendation reason, each
 * defaulting to an empty string. Success is redefined so that it depends on the URL alone,
 * replacing any result-code check.
 */
package com.evlerio.reader.ui.store.fiction.data;

public final class RecommendFictionItem extends FictionItem {

    public String url = "";
    public String mainTitle = "";
    public String subTitle = "";
    public String recommendedReason = "";

    public final String getMainTitle() {
        return this.mainTitle;
    }

    public final void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public final String getRecommendedReason() {
        return this.recommendedReason;
    }

    public final void setRecommendedReason(String recommendedReason) {
        this.recommendedReason = recommendedReason;
    }

    public final String getSubTitle() {
        return this.subTitle;
    }

    public final void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    /**
     * Success means url holds at least one character, so the empty default reads as failure.
     */
    public final boolean isSuccess() {
        return this.url.length() > 0;
    }
}
