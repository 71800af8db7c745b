/*
 * Names three annotation kinds: bookmarks, comments and ideas.
 */
package com.evlerio.reader.domain.bookshelf;

public enum AnnotationType
{
    BOOKMARK,
    COMMENT,
    IDEA,
}
