/*
 * Receives JavaScript alert and confirm calls and the page title from the web view, and passes
 * them to its StorePageController. Returning true from both dialog callbacks tells the web view
 * the box is handled here, so the script waits until the JsResult is confirmed or cancelled.
 */
package com.evlerio.reader.ui.general.web;

import android.webkit.JsResult;

import app.core.view.ChromeClientWrapper;
import app.core.view.WebViewWrapper;

/**
 * Shows a web page's alert and confirm boxes as the page controller's dialogs, and gives it the
 * page title.
 */
public class WebPageChromeClient extends ChromeClientWrapper {
    public final StorePageController controller;

    public WebPageChromeClient(StorePageController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onJsAlert(WebViewWrapper view, String url, String message, final JsResult result) {
        // With no cancel text only the confirm button shows, and tapping it confirms the alert.
        controller.js_showDialog(null, message, controller.getString(com.evlerio.readerbase.R.string.general__shared__confirm), null,
                result::confirm, null);
        return true;
    }

    @Override
    public boolean onJsConfirm(WebViewWrapper view, String url, String message, final JsResult result) {
        // The confirm button calls confirm and the cancel button calls cancel, so the script's
        // confirm() returns true or false to match.
        controller.js_showDialog(null, message, controller.getString(com.evlerio.readerbase.R.string.general__shared__confirm),
                controller.getString(com.evlerio.readerbase.R.string.general__shared__cancel), result::confirm, result::cancel);
        return true;
    }

    @Override
    public void onReceivedTitle(WebViewWrapper view, String title) {
        controller.onReceivedTitle(view, title);
    }
}
