package com.evlerio.reader.ui.general.web;

import app.core.common.util.ThrowableTask;
import account.AccountManager2;

/**
 * Starts an account request. The reply reaches the page only through SyncAccountListener.
 */
public class SyncAccountRunnable implements ThrowableTask {
    public final SyncAccountAction action;
    public final String msgId;

    public SyncAccountRunnable(SyncAccountAction action, String msgId) {
        this.action = action;
        this.msgId = msgId;
    }

    @Override
    public void run() throws Exception {
        AccountManager2.getInstance2().loginPersonal("", new SyncAccountListener(this));
    }
}
