/*
 * Records a user_pay event for a completed chapter payment: chapter id and number, coin and bonus
 * amounts with their total, and the pay time, plus book fields if present.
 */
package com.evlerio.reader.domain.statistics.dailystats;

import com.evlerio.reader.statistic.event.StatEvent;

import app.bookshelf.model.ReadingBook;
import app.core.scope.PageTrackNode;

public class StatUserPayEvent extends StatEvent {
    public StatUserPayEvent(String chapterId, int coin, int du,
                            PageTrackNode node, long chapterIndex, long payTime, ReadingBook book) {
        super("user_pay");
        addEventParam("book_chapter_id", chapterId);
        addEventParam("book_chapter_number", chapterIndex);
        // int sum, e.g. 10 coins and 5 bonus give pay_total 15.
        addEventParam("pay_total", coin + du);
        addEventParam("pay_coins", coin);
        addEventParam("pay_bonus", du);
        addEventParam("pay_time", payTime);
        // Book fields need both book and node; node is touched only when book is non-null.
        if (book != null) {
            addEventParams(book.getStatParams("", node.getSource(), node.getModuleEventParams()));
        }
    }
}
