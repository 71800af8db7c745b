/*
 * Builds an enter_reader event from the book's getStatParams output (a null book throws
 * NullPointerException); setFirstRead can then add the first-read flag.
 */
package com.evlerio.reader.domain.statistics.dailystats;

import com.evlerio.reader.statistic.event.StatEvent;

import app.bookshelf.model.ReadingBook;

import java.io.Serializable;
import java.util.Map;

public class StatEnterReadingEvent extends StatEvent {
    public StatEnterReadingEvent(ReadingBook book, String moduleName, Map<String, Serializable> params) {
        super("enter_reader", book.getStatParams("", moduleName, params));
    }

    /**
     * Stored as the integer 1 for true and 0 for false under is_first_read.
     */
    public void setFirstRead(boolean isFirstRead) {
        addEventParam("is_first_read", isFirstRead ? 1 : 0);
    }
}
