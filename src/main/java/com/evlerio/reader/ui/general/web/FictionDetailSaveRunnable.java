package com.evlerio.reader.ui.general.web;

import com.evlerio.reader.domain.store.DkStoreFictionDetail;

import app.bookshelf.model.BookshelfManager;
import app.bookshelf.model.ReadingBook;
import app.bookshelf.model.SerialBook;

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
        final ReadingBook item = BookshelfManager.get().findBook(callback.bookUuid);
        // Only fiction items on the shelf that isDetailChanged reports as stale are changed. Other
        // items, and books not on the shelf, are left as they are.
        if (item instanceof SerialBook && ((SerialBook) item).isDetailChanged(detail)) {
            final SerialBook fiction = (SerialBook) item;
            fiction.updateChapters(detail);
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
