/*
 * Receives the outcome of a book detail lookup made for a download request from the web page. A
 * failure is sent straight back to the page as code 2 with result 2 and the message, under the
 * request's message id. A success is routed by the request state: UPDATING shows a download size
 * prompt, and TIME starts a login that leads into ordering.
 */
package com.evlerio.reader.ui.general.web;

import android.text.TextUtils;

import com.evlerio.reader.domain.account.PersonalAccount;
import com.evlerio.reader.domain.store.DkStoreBookDetail;
import com.evlerio.reader.domain.store.DkStoreItem;

import account.AccountManager2;
import app.common.reader.domain.store.BookDetailQuery;
import app.common.reader.ui.prompt.DownloadPrompt;

public class BookDetailCallback implements BookDetailQuery.ResultListener {
    public final DownloadBookTask downloadTask;

    public BookDetailCallback(DownloadBookTask task) {
        downloadTask = task;
    }

    @Override
    public void onFailure(String message) {
        downloadTask.stateTask.handler.controller.web_notifyWeb(downloadTask.msgId, 2, "result", Integer.valueOf(2), "message", message);
    }

    @Override
    public void onSuccess(DkStoreItem item) {
        DkStoreBookDetail detail = (DkStoreBookDetail) item;
        // NORMAL and TRIED end here with no prompt and no reply to the page. The state was
        // upper-cased when it was parsed, so these exact comparisons match any input case.
        if (!TextUtils.equals(downloadTask.state, "NORMAL") && !TextUtils.equals(downloadTask.state, "TRIED")) {
            if (TextUtils.equals(downloadTask.state, "UPDATING")) {
                DownloadPrompt.show(downloadTask.stateTask.handler.controller.getContext(), detail.getEpubSize(), new TransferChoiceListener(this));
            } else if (TextUtils.equals(downloadTask.state, "TIME")) {
                AccountManager2.getInstance().loginAccount(PersonalAccount.class, new OrderCallback(this, detail));
            }
        }
    }
}
