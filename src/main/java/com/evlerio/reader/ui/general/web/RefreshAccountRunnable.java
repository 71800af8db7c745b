package com.evlerio.reader.ui.general.web;

import app.core.common.util.ThrowableTask;
import account.AccountManager2;

/**
 * Starts an account request. The reply reaches the page through RefreshAccountListener.
 */
public class RefreshAccountRunnable implements ThrowableTask {
    public final RefreshAccountAction action;
    public final String msgId;

    public RefreshAccountRunnable(RefreshAccountAction action, String msgId) {
        this.action = action;
        this.msgId = msgId;
    }

    @Override
    public void run() throws Exception {
        AccountManager2.getInstance2().loginPersonal("", new RefreshAccountListener(this));
    }
}
