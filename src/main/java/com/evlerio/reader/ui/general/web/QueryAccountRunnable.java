package com.evlerio.reader.ui.general.web;

import app.core.common.util.ThrowableTask;
import app.core.reader.domain.account.AccountCallbacks;
import app.core.reader.domain.account.AccountManager;

/**
 * Queries by the id of the current account.
 */
public class QueryAccountRunnable implements ThrowableTask {
    public final QueryAccountAction action;
    public final String msgId;

    public QueryAccountRunnable(QueryAccountAction action, String msgId) {
        this.action = action;
        this.msgId = msgId;
    }

    @Override
    public void run() throws Exception {
        // getAccount() must return an account here, or getId() throws.
        final AccountCallbacks account = AccountManager.get().getAccount();
        AccountManager.get().queryAccount(account.getId(), new QueryAccountListener(this));
    }
}
