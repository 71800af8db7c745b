/*
 * Runs on the UI thread after the fade-out ends. It hides the loading view, then re-runs the
 * updater so the view follows the current load state.
 */
package com.evlerio.reader.ui.general.web;

import app.common.core.tasks.TaskRunner;

public class HideLoadingRunnable implements Runnable {
    public final LoadingAnimationListener listener;

    public HideLoadingRunnable(LoadingAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Hides only if the finished fade is still the view's animation; a newer animation started
        // since then keeps control of the view.
        if (listener.updater.page.mPageLoadingView.getAnimation() == listener.animation) {
            listener.updater.page.mPageLoadingView.setVisibility(4);
            listener.updater.page.mPageLoadingView.clearAnimation();
        }
        TaskRunner.run(listener.updateTask);
    }
}
