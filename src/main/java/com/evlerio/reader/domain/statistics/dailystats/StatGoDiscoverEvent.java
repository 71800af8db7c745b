/*
 * Records a go_to_discover event from the page-tracking node, enriching it with book fields when a
 * reading book is given.
 */
package com.evlerio.reader.domain.statistics.dailystats;

import com.evlerio.reader.statistic.event.StatEvent;

import app.bookshelf.model.ReadingBook;
import app.core.scope.PageTrackNode;

public class StatGoDiscoverEvent extends StatEvent {
    public StatGoDiscoverEvent(PageTrackNode node, ReadingBook readingBook) {
        super("go_to_discover");
        // With a book, the node's page name, source and module params go through getStatParams;
        // without one they are added directly. node must be non-null in both branches.
        if (readingBook != null) {
            addEventParams(readingBook.getStatParams(node.getPageName(), node.getSource(), node.getModuleEventParams()));
        } else {
            addEventParam("page_name", node.getPageName());
            addEventParam("source", node.getSource());
            addEventParams(node.getModuleEventParams());
        }
    }
}
