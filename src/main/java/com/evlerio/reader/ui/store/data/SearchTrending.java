/*
 * Describes one trending search entry: the word shown, a hot flag kept as an int, and the content
 * it points to, typed by a TrendingType constant name.
 */
package com.evlerio.reader.ui.store.data;

import java.io.Serializable;

public final class SearchTrending implements Serializable {

    public String word = "";
    public int isHot;
    /**
     * Defaults to "FICTION", the name of a TrendingType constant, so an entry whose type was never
     * set reads as fiction.
     */
    public String contentType = TrendingType.FICTION.name();
    public String contentId = "";

    public final int isHot() {
        return isHot;
    }

    public final void setHot(int hot) {
        isHot = hot;
    }

    public final String getContentId() {
        return contentId;
    }

    public final void setContentId(String id) {
        contentId = id;
    }

    public final String getContentType() {
        return contentType;
    }

    public final void setContentType(String type) {
        contentType = type;
    }

    public final String getWord() {
        return word;
    }

    public final void setWord(String word) {
        this.word = word;
    }
}
