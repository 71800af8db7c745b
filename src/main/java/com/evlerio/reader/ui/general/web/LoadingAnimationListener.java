/*
 * Listens to the loading view's fade-out and, when it ends, posts a HideLoadingRunnable to the UI
 * thread; the start and repeat hooks do nothing.
 */
package com.evlerio.reader.ui.general.web;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import app.common.core.tasks.TaskRunner;

public class LoadingAnimationListener implements Animation.AnimationListener {
    public final PageLoadingUpdater updater;
    /**
     * Kept so the hide step can check that the view still carries this same animation.
     */
    public final AlphaAnimation animation;
    public final Runnable updateTask;

    public LoadingAnimationListener(PageLoadingUpdater updater, AlphaAnimation animation, Runnable updateTask) {
        this.updater = updater;
        this.animation = animation;
        this.updateTask = updateTask;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        TaskRunner.runOnUiThread(new HideLoadingRunnable(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
