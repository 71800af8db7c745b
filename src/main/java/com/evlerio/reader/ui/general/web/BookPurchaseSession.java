/*
 * Runs a purchase request for the book held by an OrderCallback while a wait dialog is shown. The
 * try step stores the order result in a field, and the session callbacks read it from there.
 * Status 200 opens the download size prompt, which hands the stored order to
 * PurchaseChoiceListener; any other status is relayed to the web page; a network failure shows a
 * toast. On close the wait dialog is dismissed, and any non-empty status message is shown in a
 * dialog that the user must acknowledge.
 */
package com.evlerio.reader.ui.general.web;

import android.text.TextUtils;

import com.evlerio.reader.common.webservices.WebQueryResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.account.PersonalAccount;
import com.evlerio.readerbase.R;

import app.common.base.dialog.AlertDialogBuilder;
import app.common.reader.net.session.SessionOptions;
import account.AccountManager2;
import app.common.reader.domain.store.BookOrderInfo;
import app.common.reader.domain.store.PurchaseRequest;
import app.common.reader.ui.prompt.DownloadPrompt;
import app.common.reader.ui.widget.WaitDialog;

import java.util.UUID;

public class BookPurchaseSession extends WebSession {
    public final OrderCallback orderCallback;
    public final WaitDialog waitDialog;
    /**
     * Looked up when the session is constructed, which OrderCallback does only after login
     * succeeds; the purchase request is made with this account.
     */
    public Account account = AccountManager2.getInstance().getAccount(PersonalAccount.class);
    public WebQueryResult<BookOrderInfo> result;


    public BookPurchaseSession(OrderCallback orderCallback, SessionOptions options, WaitDialog waitDialog) {
        super(options);
        this.orderCallback = orderCallback;
        this.waitDialog = waitDialog;
    }

    /**
     * Static accessor that PurchaseChoiceListener uses to reach the stored order; it returns null
     * until onSessionTry has assigned the result.
     */
    public static WebQueryResult<BookOrderInfo> resultOf(BookPurchaseSession session) {
        return session.result;
    }

    @Override
    public void onSessionClosed() {
        waitDialog.dismiss();
        if (result != null && !TextUtils.isEmpty(result.mStatusMessage)) {
            AlertDialogBuilder builder = new AlertDialogBuilder(orderCallback.detailCallback.downloadTask.stateTask.handler.controller.getContext());
            builder.setPositiveButton(R.string.general__shared__iknow);
            builder.setCancelable(false);
            builder.setCanceledOnTouchOutside(false);
            builder.setMessage(result.mStatusMessage);
            builder.show();
        }
    }

    @Override
    public void onSessionFailed() {
        StorePageController storePageController = orderCallback.detailCallback.downloadTask.stateTask.handler.controller;
        storePageController.doShowToast(storePageController.getContext().getString(R.string.general__shared__network_error));
    }

    @Override
    public void onSessionSucceeded() {
        // Only status 200 counts as a created order; for any other code the page gets code 2 with
        // result 2 and the server's status message.
        if (result.mStatusCode == 200) {
            DownloadPrompt.show(orderCallback.detailCallback.downloadTask.stateTask.handler.controller.getContext(),
                    orderCallback.detail.getEpubSize(), new PurchaseChoiceListener(this));
        } else {
            orderCallback.detailCallback.downloadTask.stateTask.handler.controller.web_notifyWeb(
                    orderCallback.detailCallback.downloadTask.msgId, 2, "result", 2, "message", result.mStatusMessage);
        }
    }

    @Override
    public void onSessionTry() throws Exception {
        // A fresh random UUID is sent with each attempt, alongside the book uuid and the detail's
        // revision.
        result = new PurchaseRequest(this, account)
                .submit(orderCallback.detail.getBook().getBookUuid(),
                        orderCallback.detail.getRevision(), UUID.randomUUID().toString());
    }
}
