/*
 * Stores the page's loading flag in the controller's mJsPageLoading right away, then posts a
 * PageLoadingRunnable through the handler to apply the same value with webPageLoading.
 */
package com.evlerio.reader.ui.general.web;

import app.util2.ThrowingRunnable;

public class SetPageLoadingAction implements ThrowingRunnable {
    public final StorePageController.JsBridgeHandler handler;
    public final boolean loading;

    public SetPageLoadingAction(StorePageController.JsBridgeHandler handler, boolean loading) {
        this.handler = handler;
        this.loading = loading;
    }

    @Override
    public void run() throws Exception {
        handler.controller.mJsPageLoading.setValue(loading);
        handler.post(new PageLoadingRunnable(this));
    }
}
