package com.evlerio.reader.ui.general.web;

import app.core.common.util.ThrowableTask;

/**
 * Applies the loading state to the page view in a posted task.
 */
public class PageLoadingRunnable implements ThrowableTask {
    public final SetPageLoadingAction action;

    public PageLoadingRunnable(SetPageLoadingAction action) {
        this.action = action;
    }

    @Override
    public void run() throws Exception {
        action.handler.controller.webPageLoading(action.loading);
    }
}
