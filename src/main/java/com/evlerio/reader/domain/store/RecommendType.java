/*
 * Maps each recommendation section to a fixed string index, "1" to "3".
 */
package com.evlerio.reader.domain.store;

public enum RecommendType {
    RECOMMEND_HOMEPAGE("1"),
    RECOMMEND_FICTION_BOY("2"),
    RECOMMEND_FICTION_GIRL("3");

    public String mTypeIndex;

    private RecommendType(String index) {
        this.mTypeIndex = index;
    }

    /**
     * Returns the same string as the public mTypeIndex field; callers can use either.
     */
    public String value() {
        return this.mTypeIndex;
    }
}
