/*
 * Acts on the download size prompt shown for the UPDATING state: accepting starts a bookshelf
 * download by book uuid, and declining reports code 4 to the web page.
 */
package com.evlerio.reader.ui.general.web;

import com.evlerio.reader.ui.general.FileTransferPrompter;

import app.common.reader.domain.bookshelf.BookshelfAccess;

public class TransferChoiceListener implements FileTransferPrompter.ChoiceCallback {
    public final BookDetailCallback callback;

    public TransferChoiceListener(BookDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onChoice(boolean shouldDownload, FileTransferPrompter.FlowChargingTransferChoice choice) {
        if (shouldDownload) {
            // Unlike the purchase path, this path sends no result code to the page when the
            // download starts.
            BookshelfAccess.getBookshelf().downloadBook(callback.downloadTask.bookUuid);
        } else {
            callback.downloadTask.stateTask.handler.controller.web_notifyWeb(callback.downloadTask.msgId, 4);
        }
    }
}
