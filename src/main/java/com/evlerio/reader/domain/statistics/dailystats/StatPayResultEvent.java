/*
 * Records a pay_result event for a chapter unlock: the chapter id, unlock method, whether coins
 * and bonus were used (each 1 or 0), success flag, failure reason, and the amounts paid.
 */
package com.evlerio.reader.domain.statistics.dailystats;

import com.evlerio.reader.statistic.event.StatEvent;

import app.bookshelf.model.ReadingBook;
import app.core.scope.PageTrackNode;

public class StatPayResultEvent extends StatEvent {
    public StatPayResultEvent(String chapterId, String renewMethod, boolean coinRenew, boolean duRenew, int coin, int du, boolean success, String failResult, PageTrackNode node, ReadingBook book) {
        super("pay_result");
        addEventParam("book_chapter_id", chapterId);
        addEventParam("unlock_chapter_method", renewMethod);
        addEventParam("pay_coins_result", coinRenew ? 1 : 0);
        addEventParam("pay_bonus_result", duRenew ? 1 : 0);
        addEventParam("whether_success", success ? 1 : 0);
        addEventParam("fail_reason", failResult);
        // int sum of both amounts, e.g. 30 coins and 20 bonus give pay_total 50; very large values
        // wrap around as int addition does.
        addEventParam("pay_total", coin + du);
        addEventParam("pay_coins", coin);
        addEventParam("pay_bonus", du);
        // node is dereferenced only inside this branch, so it may be null when book is null.
        if (book != null) {
            addEventParams(book.getStatParams("", node.getSource(), node.getModuleEventParams()));
        }
    }
}
