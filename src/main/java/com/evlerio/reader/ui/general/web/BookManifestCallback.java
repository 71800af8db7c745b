/*
 * Handles the result of the manifest lookup that BookDownloadAction started. On failure it closes
 * the download dialog, sends an error reply for the page's message id and shows the message as a
 * toast. On success it closes the dialog, stores any usable certification on the book item and
 * then starts the chapter download.
 */
package com.evlerio.reader.ui.general.web;

import android.text.TextUtils;

import com.evlerio.reader.DkReaderEnv;
import com.evlerio.reader.domain.bookshelf.BookLimitType;
import com.evlerio.reader.domain.cloud.DkCloudBookManifest;
import com.evlerio.reader.domain.cloud.DkCloudStorage;

import app.core.common.util.BytesUtils;
import app.core.reader.domain.bookshelf.BookCertification;
import app.core.reader.domain.bookshelf.CloudBookItem;
import app.core.reader.domain.bookshelf.DownloadItem;
import app.core.reader.ui.general.DkToast;

public class BookManifestCallback implements DkCloudStorage.ManifestListener {
    public final BookDownloadAction action;
    public final CloudBookItem item;

    public BookManifestCallback(BookDownloadAction action, CloudBookItem item) {
        this.action = action;
        this.item = item;
    }

    @Override
    public void onFailed(String bookUuid, String message) {
        action.dialog.dismiss();
        // The reply is sent even when the message is empty; only the toast depends on the message
        // having text.
        action.controller.web_notifyWeb(action.msgId, 2, "result", 2, "message", message);
        if (!TextUtils.isEmpty(message)) {
            final DkToast toast = DkToast.makeText(action.controller.getContext(), message, 1);
            toast.show();
        }
    }

    @Override
    public void onSucceeded(final String bookUuid, final DkCloudBookManifest manifest) {
        action.dialog.dismiss();
        // Store the certification from the manifest on the item before downloading.
        if (manifest.getBookCertification() != null && manifest.getBookCertification().keyData.length > 0 && manifest.getBookCertification().signData.length > 0) {
            // The certification text is the encoded key data and the encoded sign data joined by a
            // newline, bound to the current device id version.
            final BookCertification cert = new BookCertification(DkReaderEnv.get().getDeviceIdVersion(), manifest.getBookCertification().id, BytesUtils.encode(manifest.getBookCertification().keyData) + "\n" + BytesUtils.encode(manifest.getBookCertification().signData), 0L);
            item.setCertification(cert);
            item.setLimitType(BookLimitType.NONE);
            item.flush();
        }
        // Runs whether or not a certification was stored; the cast throws ClassCastException if
        // the item is not a DownloadItem.
        action.controller.downloadChapter((DownloadItem) item, action.msgId, action.detail);
    }
}
