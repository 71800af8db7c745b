/*
 * Forwards each page start, finish and error event to the StorePageController, which uses them to
 * track loading and to show its error view.
 */
package com.evlerio.reader.ui.general.web;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;

import app.core.view.WebViewClientWrapper;
import app.core.view.WebViewWrapper;

/**
 * Passes a web page's load events on to its page controller.
 */
public class WebPageClient extends WebViewClientWrapper {
    public final StorePageController controller;

    public WebPageClient(StorePageController controller) {
        this.controller = controller;
    }

    @Override
    public void onPageStarted(WebViewWrapper view, String url) {
        // The wrapper's start event carries no favicon, so null is passed on.
        controller.onPageStarted(view, url, null);
    }

    @Override
    public void onPageFinished(WebViewWrapper view, String url) {
        controller.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebViewWrapper view, int errorCode, String description, String failingUrl) {
        controller.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(WebViewWrapper view, SslErrorHandler handler, SslError error) {
        // Any SSL certificate error cancels the load instead of going on with it.
        handler.cancel();
    }
}
