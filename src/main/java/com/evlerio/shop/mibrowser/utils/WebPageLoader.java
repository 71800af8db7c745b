/*
 * Creates a hidden WebView on the UI thread for fetchDocumentWithWebView and starts loading url.
 * activity must be a ManagedActivity. SourceReceiver stores the parsed Document into resultHolder,
 * while PageFinishedClient injects the script that calls it and later removes the view.
 */
package com.evlerio.shop.mibrowser.utils;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import base.common.core.sys.ResultHolder;
import base.common.core.ui.ManagedActivity;

import org.jsoup.nodes.Document;

public class WebPageLoader implements Runnable {

    public final Activity activity;
    public final String url;
    public final ResultHolder<Document> resultHolder;

    public WebPageLoader(final Activity activity, String url, final ResultHolder<Document> resultHolder) {
        this.activity = activity;
        this.url = url;
        this.resultHolder = resultHolder;
    }

    // Adds a zero-sized WebView to the activity and loads the page in it.
    @Override
    public void run() {
        WebView webView = new WebView(activity);
        final ViewGroup contentView = (ViewGroup) ((ManagedActivity) activity).getRootController().getContentView();
        contentView.addView(webView, new ViewGroup.LayoutParams(0, 0));
        webView.getSettings().setJavaScriptEnabled(true);
        // The name "parserJs" must match the window.parserJs object that PageFinishedClient's
        // injected script calls getSource on.
        webView.addJavascriptInterface(new SourceReceiver(resultHolder, url), "parserJs");
        webView.setWebViewClient(new PageFinishedClient(this, contentView, webView));
        webView.loadUrl(url);
    }

}
