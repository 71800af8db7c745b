package com.evlerio.reader.domain.store;

/**
 * UNKNOWN is declared first, so its ordinal is 0; reordering the constants changes every ordinal.
 */
public enum DkCommentDetailInfo$CommentBookType {
    UNKNOWN,
    BOOK,
    FICTION;

    DkCommentDetailInfo$CommentBookType() {
    }
}
