/*
 * Says whether a book is a trial and what limits it.
 */
package com.evlerio.reader.domain.bookshelf;

public enum BookLimitType
{
    /**
     * 非试读书籍
     */
    NONE,
    /**
     * 限制试读内容
     */
    CONTENT,
    /**
     * 限制试读时间
     */
    TIME;
}
