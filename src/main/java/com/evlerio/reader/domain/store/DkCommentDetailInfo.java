/*
 * Declares only a nested enum of three book kinds: unknown, book, fiction.
 */
package com.evlerio.reader.domain.store;

public final class DkCommentDetailInfo {
    public enum CommentBookType {
        UNKNOWN,
        BOOK,
        FICTION;
    }
}
