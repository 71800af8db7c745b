package com.mellador.globalreader;

import android.net.Uri;

import com.evlerio.reader.DkEnv;
import com.evlerio.reader.ui.general.web.StorePageController;

import common.framework.app.scene.BaseScene;
import common.framework.app.scene.PageStack;
import common.framework.core.context.ServiceContext;

public class WebSceneController extends BaseScene {
    public final Uri pageUri;
    public final StorePageController storePage;

    public WebSceneController(ServiceContext serviceContext, Uri uri) {
        super(serviceContext);
        this.pageUri = uri;
        this.storePage = new StorePageController(getContext()) {
            public void webPageLoading(boolean z) {
                super.webPageLoading(z);
                // Runs on every loading change. Readiness is signalled whenever loading stops, so
                // it can fire more than once.
                if (!isLoading()) {
                    DkEnv.setReadyToSee();
                }
            }
        };
    }

    public boolean navigate(String str, Object obj, boolean z, Runnable runnable) {
        // Always declines navigation requests.
        return false;
    }

    public void onActive(boolean z) {
        super.onActive(z);
        // Every call with a true flag pushes the same page again and reloads the URI.
        if (z) {
            getContext().queryFeature(PageStack.class).pushPage(this.storePage);
            this.storePage.loadUrl(this.pageUri.toString());
        }
    }
}
