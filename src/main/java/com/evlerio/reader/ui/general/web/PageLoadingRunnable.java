/*
 * Applies the loading state stored in SetPageLoadingAction to the controller through
 * webPageLoading.
 */
package com.evlerio.reader.ui.general.web;

import app.util2.ThrowingRunnable;

public class PageLoadingRunnable implements ThrowingRunnable {
    public final SetPageLoadingAction action;

    public PageLoadingRunnable(SetPageLoadingAction action) {
        this.action = action;
    }

    @Override
    public void run() throws Exception {
        action.handler.controller.webPageLoading(action.loading);
    }
}
