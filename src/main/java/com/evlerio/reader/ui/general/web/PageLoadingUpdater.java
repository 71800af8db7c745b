/*
 * Keeps the page's loading indicator in step with the web page's load state. While the page loads,
 * it makes the view visible and re-runs itself on the next frame. Once loading stops, it fades the
 * view out, and the animation listener then hides the view and runs this updater again.
 */
package com.evlerio.reader.ui.general.web;

import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;

import app.common.core.ui.UiUtils;

public class PageLoadingUpdater implements Runnable {
    public final StorePageController page;

    public PageLoadingUpdater(StorePageController controller) {
        page = controller;
    }

    @Override
    public void run() {
        // Transparent pages leave the loading dialog and the view untouched.
        if (page.mTransparent) {
            return;
        }
        page.mPageLoadingDlg.dismiss();
        // A fade still in progress is left alone; its end will re-run this updater.
        if (page.mPageLoadingView.getAnimation() != null && page.mPageLoadingView.getAnimation().hasStarted() && !page.mPageLoadingView.getAnimation().hasEnded()) {
            return;
        }
        // 0 and 4 are View.VISIBLE and View.INVISIBLE.
        if (page.webPageLoading() && page.mPageLoadingView.getVisibility() != 0) {
            page.mPageLoadingView.setVisibility(0);
            UiUtils.postOnNextFrame(page.mPageLoadingView, this);
        } else if (!page.webPageLoading() && page.mPageLoadingView.getVisibility() != 4) {
            AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
            animation.setFillEnabled(true);
            animation.setFillBefore(true);
            animation.setFillAfter(true);
            animation.setDuration(UiUtils.getAnimDuration(2));
            animation.setStartOffset(UiUtils.getAnimDuration(1));
            page.mPageLoadingView.startAnimation(animation);
            animation.setAnimationListener(new LoadingAnimationListener(this, animation, this));
        }
    }
}
