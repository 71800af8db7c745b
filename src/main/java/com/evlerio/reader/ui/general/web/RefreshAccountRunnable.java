/*
 * Starts loginPersonal on AccountManager2, the same call SyncAccountRunnable makes, with
 * RefreshAccountListener turning the outcome into the page reply.
 */
package com.evlerio.reader.ui.general.web;

import app.util2.ThrowingRunnable;
import account.AccountManager2;

public class RefreshAccountRunnable implements ThrowingRunnable {
    public final RefreshAccountAction action;
    public final String msgId;

    public RefreshAccountRunnable(RefreshAccountAction action, String msgId) {
        this.action = action;
        this.msgId = msgId;
    }

    @Override
    public void run() throws Exception {
        AccountManager2.getInstance().loginPersonal("", new RefreshAccountListener(this));
    }
}
