/*
 * Starts loginPersonal on AccountManager2, the same call RefreshAccountRunnable makes, with
 * SyncAccountListener turning the outcome into the page reply.
 */
package com.evlerio.reader.ui.general.web;

import app.util2.ThrowingRunnable;
import account.AccountManager2;

public class SyncAccountRunnable implements ThrowingRunnable {
    public final SyncAccountAction action;
    public final String msgId;

    public SyncAccountRunnable(SyncAccountAction action, String msgId) {
        this.action = action;
        this.msgId = msgId;
    }

    @Override
    public void run() throws Exception {
        AccountManager2.getInstance().loginPersonal("", new SyncAccountListener(this));
    }
}
