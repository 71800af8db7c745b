/*
 * Shows a store web page for a given Uri within a feature host. On its first activation it pushes
 * its StorePageController onto the PageNavigator and then loads the Uri. Each time the page
 * reports a loading change and is no longer loading, DkEnv is marked ready to see. navigate always
 * returns false.
 */
package com.mellador.globalreader;

import android.net.Uri;

import com.evlerio.reader.DkEnv;
import com.evlerio.reader.ui.general.web.StorePageController;

import app.context.weak.ActivityCallbacks;
import app.context.weak.FeatureHost;
import reader.overlay.PageNavigator;

public class WebSceneController extends ActivityCallbacks {
    public final Uri pageUri;
    public final StorePageController storePage;

    public WebSceneController(FeatureHost serviceContext, Uri uri) {
        super(serviceContext);
        this.pageUri = uri;
        this.storePage = new StorePageController(getContext()) {
            public void webPageLoading(boolean loading) {
                super.webPageLoading(loading);
                // Reads the page's own loading state after the base class has handled the change,
                // rather than the passed flag.
                if (!isLoading()) {
                    DkEnv.setReadyToSee();
                }
            }
        };
    }

    public boolean navigate(String url, Object params, boolean replace, Runnable onFinish) {
        return false;
    }

    public void onActive(boolean first) {
        super.onActive(first);
        // Runs only on the first activation, so coming back to the scene does not push the page
        // again or reload it.
        if (first) {
            getContext().getFeature(PageNavigator.class).pushPage(this.storePage);
            this.storePage.loadUrl(this.pageUri.toString());
        }
    }
}
