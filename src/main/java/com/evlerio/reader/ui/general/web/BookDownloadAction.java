/*
 * Asks cloud storage for the manifest of a book once its cloud item is ready. The controller,
 * dialog, message id and store detail are kept here for BookManifestCallback, which finishes the
 * download flow.
 */
package com.evlerio.reader.ui.general.web;

import com.evlerio.reader.domain.cloud.DkCloudStorage;
import com.evlerio.reader.domain.store.DkStoreBookDetail;

import app.core.reader.domain.bookshelf.BookItemCallback;
import app.core.reader.domain.bookshelf.CloudBookItem;
import app.core.reader.ui.general.DownloadDialog;

public class BookDownloadAction implements BookItemCallback {
    public final StorePageController controller;
    public final DownloadDialog dialog;
    public final String msgId;
    public final DkStoreBookDetail detail;

    public BookDownloadAction(StorePageController controller, DownloadDialog dialog, String msgId, DkStoreBookDetail detail) {
        this.controller = controller;
        this.dialog = dialog;
        this.msgId = msgId;
        this.detail = detail;
    }

    @Override
    public void onItemReady(CloudBookItem item) {
        // The manifest result arrives later in BookManifestCallback, which also gets the item so
        // it can attach a certification to it.
        DkCloudStorage.get().queryBookManifest(item.getBookUuid(), new BookManifestCallback(this, item));
    }
}
