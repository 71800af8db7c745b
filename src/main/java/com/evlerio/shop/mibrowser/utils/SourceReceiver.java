package com.evlerio.shop.mibrowser.utils;

import android.webkit.JavascriptInterface;

import base.common.core.sys.ResultHolder;

import org.jsoup.Jsoup;

/**
 * Exposed to page script as "parserJs" by WebPageLoader.
 */
public final class SourceReceiver {

    public final ResultHolder resultHolder;
    public final String url;

    public SourceReceiver(final ResultHolder resultHolder, final String url) {
        this.resultHolder = resultHolder;
        this.url = url;
    }

    // Called from the page script with the HTML of the loaded page.
    @JavascriptInterface
    public void getSource(String html) {
        // WebView calls this method on a background thread, not the UI thread. Storing the result
        // in resultHolder wakes the waiting fetch.
        resultHolder.set(Jsoup.parse(html, url));
    }
}
