package com.evlerio.shop.mibrowser.utils;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.common.core.tasks.TaskRunner;

public class PageFinishedClient extends WebViewClient {

    public final ViewGroup container;
    public final WebView webView;

    public PageFinishedClient(final WebPageLoader pageLoader, final ViewGroup container, final WebView webView) {
        this.container = container;
        this.webView = webView;
    }

    // Hands the page HTML to the script interface, then removes the hidden WebView after two seconds.
    @Override
    public void onPageFinished(final WebView view, final String url) {
        // "parserJs" must match the name registered in WebPageLoader.
        view.loadUrl("javascript:window.parserJs.getSource(document.getElementsByTagName('html')[0].innerHTML);");
        // The delay keeps the view attached while the script call delivers the HTML.
        TaskRunner.runLater(new ViewRemover(this), 2000L);
    }
}
