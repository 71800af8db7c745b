/*
 * Records a pay_start event when a chapter payment begins, with the unlock method, total, coin and
 * bonus amounts, plus book fields when a book is present.
 */
package com.evlerio.reader.domain.statistics.dailystats;

import com.evlerio.reader.statistic.event.StatEvent;

import app.bookshelf.model.ReadingBook;
import app.core.scope.PageTrackNode;

public class StatStartPayEvent extends StatEvent {
    public StatStartPayEvent(String renewMethod, int coin, int du,
                             PageTrackNode node, ReadingBook book) {
        super("pay_start");
        addEventParam("unlock_chapter_method", renewMethod);
        // Total is du plus coin, e.g. 0 bonus and 45 coins give 45.
        addEventParam("pay_total", du + coin);
        addEventParam("pay_coins", coin);
        addEventParam("pay_bonus", du);
        // node is used only here, so it may be null when no book is passed.
        if (book != null) {
            addEventParams(book.getStatParams("", node.getSource(), node.getModuleEventParams()));
        }
    }
}
