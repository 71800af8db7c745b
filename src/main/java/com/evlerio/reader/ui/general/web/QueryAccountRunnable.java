/*
 * Looks up the current account and queries the account manager by its user id, with
 * QueryAccountListener receiving the result.
 */
package com.evlerio.reader.ui.general.web;

import app.util2.ThrowingRunnable;
import account.AccountInfo;
import account.AccountManager2;

public class QueryAccountRunnable implements ThrowingRunnable {
    public final QueryAccountAction action;
    public final String msgId;

    public QueryAccountRunnable(QueryAccountAction action, String msgId) {
        this.action = action;
        this.msgId = msgId;
    }

    @Override
    public void run() throws Exception {
        final AccountInfo account = AccountManager2.getInstance().getAccount();
        // If getAccount returns null, getUserId throws NullPointerException and no query is made.
        AccountManager2.getInstance().queryAccount(account.getUserId(), new QueryAccountListener(this));
    }
}
