/*
 * Records a reading_chapter event with the chapter number, a paid or free status and the book's
 * stat params; a null book throws NullPointerException.
 */
package com.evlerio.reader.domain.statistics.dailystats;

import com.evlerio.reader.statistic.event.StatEvent;

import app.bookshelf.model.ReadingBook;

import java.io.Serializable;
import java.util.Map;

public class StatReadingChapterEvent extends StatEvent {
    public StatReadingChapterEvent(long chapterIndex,
                                   ReadingBook book,
                                   String moduleName,
                                   Map<String, Serializable> params,
                                   boolean isPay) {
        super("reading_chapter");
        addEventParam("book_chapter_number", chapterIndex);
        // isPay picks the string: true gives paid, false gives free.
        addEventParam("book_chapter_status", isPay ? "paid" : "free");
        addEventParams(book.getStatParams("", moduleName, params));
    }
}
