package com.evlerio.reader.ui.general.web;

import com.evlerio.reader.domain.store.DkStoreFictionDetail;

import app.core.reader.domain.bookshelf.BookshelfItem;
import app.core.reader.domain.bookshelf.BookshelfManager;
import app.core.reader.domain.bookshelf.FictionBookshelfItem;

import org.json.JSONObject;

/**
 * Updates the stored shelf copy if it is out of date, then sends the fetched detail to the page.
 */
public class FictionDetailSaveRunnable implements Runnable {
    public final FictionDetailCallback callback;
    public final DkStoreFictionDetail detail;

    public FictionDetailSaveRunnable(FictionDetailCallback callback, DkStoreFictionDetail detail) {
        this.callback = callback;
        this.detail = detail;
    }

    @Override
    public void run() {
        final BookshelfItem item = BookshelfManager.get().findBook(callback.bookUuid);
        // Only fiction items on the shelf that isOutdated reports as stale are changed. Other
        // items, and books not on the shelf, are left as they are.
        if (item instanceof FictionBookshelfItem && ((FictionBookshelfItem) item).isOutdated(detail)) {
            final FictionBookshelfItem fiction = (FictionBookshelfItem) item;
            fiction.updateDetail(detail);
            item.flush();
        }
        final JSONObject data = callback.action.handler.controller.jsonSerialDetail(detail);
        // The page gets a reply either way. When serialization returns null, the reply has no
        // data.
        if (data != null) {
            callback.action.handler.controller.web_notifyWeb(callback.msgId, 0, data);
        } else {
            callback.action.handler.controller.web_notifyWeb(callback.msgId, 2);
        }
    }
}
