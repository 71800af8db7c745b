/*
 * Builds a finish_reading event, adding the book's getStatParams output after construction rather
 * than through the super constructor; a null book throws NullPointerException.
 */
package com.evlerio.reader.domain.statistics.dailystats;

import com.evlerio.reader.statistic.event.StatEvent;

import app.bookshelf.model.ReadingBook;

import java.io.Serializable;
import java.util.Map;

public class StatFinishReadingEvent extends StatEvent {
    public StatFinishReadingEvent(ReadingBook book, String moduleName, Map<String, Serializable> params) {
        super("finish_reading");
        addEventParams(book.getStatParams("", moduleName, params));
    }
}
