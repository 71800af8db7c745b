/*
 * Runnable that detaches the WebView from its container; PageFinishedClient schedules it two
 * seconds after the page finishes loading.
 */
package com.evlerio.shop.mibrowser.utils;

public class ViewRemover implements Runnable {

    public final PageFinishedClient pageClient;

    public ViewRemover(final PageFinishedClient pageClient) {
        this.pageClient = pageClient;
    }


    @Override
    public void run() {
        pageClient.container.removeView(pageClient.webView);
    }
}
