/*
 * Builds a deep_reading statistics event whose parameters all come from the book's getStatParams,
 * called with an empty first argument, the module name and the extra params; a null book throws
 * NullPointerException.
 */
package com.evlerio.reader.domain.statistics.dailystats;

import com.evlerio.reader.statistic.event.StatEvent;

import app.bookshelf.model.ReadingBook;

import java.io.Serializable;
import java.util.Map;

public class StatDeepReadingEvent extends StatEvent {
    public StatDeepReadingEvent(ReadingBook book, String moduleName, Map<String, Serializable> params) {
        super("deep_reading", book.getStatParams("", moduleName, params));
    }
}
