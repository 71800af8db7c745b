/*
 * Acts on the user's answer to the download size prompt shown after a successful purchase.
 * Accepting creates a bookshelf download task from the book detail and the stored order, honouring
 * the wifi-only choice, and reports result 0 to the web page. Declining reports code 4.
 */
package com.evlerio.reader.ui.general.web;

import com.evlerio.reader.ui.general.FileTransferPrompter;

import app.common.reader.domain.bookshelf.BookDownloadTask;
import app.common.reader.domain.bookshelf.BookshelfAccess;
import app.common.reader.domain.store.BookOrderInfo;

public class PurchaseChoiceListener implements FileTransferPrompter.ChoiceCallback {
    public final BookPurchaseSession session;

    public PurchaseChoiceListener(BookPurchaseSession session) {
        this.session = session;
    }

    @Override
    public void onChoice(boolean shouldDownload, FileTransferPrompter.FlowChargingTransferChoice choice) {
        if (shouldDownload) {
            BookDownloadTask task = BookshelfAccess.getBookshelf().createDownloadTask(session.orderCallback.detail, (BookOrderInfo) BookPurchaseSession.resultOf(session).mValue, choice.wifiOnly());
            // A null task means the bookshelf created no download, which is reported as code 2
            // with result 2.
            if (task != null) {
                // The parsed trace id is carried onto the download task; it is an empty string
                // when trace_id was absent.
                task.setTraceId(session.orderCallback.detailCallback.downloadTask.traceId);
                session.orderCallback.detailCallback.downloadTask.stateTask.handler.controller.web_notifyWeb(session.orderCallback.detailCallback.downloadTask.msgId, 0, "result", 0);
            } else {
                session.orderCallback.detailCallback.downloadTask.stateTask.handler.controller.web_notifyWeb(session.orderCallback.detailCallback.downloadTask.msgId, 2, "result", 2);
            }
        } else {
            session.orderCallback.detailCallback.downloadTask.stateTask.handler.controller.web_notifyWeb(session.orderCallback.detailCallback.downloadTask.msgId, 4);
        }
    }
}
