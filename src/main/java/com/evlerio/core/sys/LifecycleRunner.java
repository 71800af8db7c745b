/*
 * Runs the wrapped task only while its weakly held lifecycle owner still exists and is not
 * destroyed. run calls discardIfDestroyed first, which nulls the task for good once the owner is
 * gone or DESTROYED. The ON_DESTROY callback does the same when the runner is registered as an
 * observer.
 */
package com.evlerio.core.sys;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.evlerio.core.diagnostic.Logger;
import com.evlerio.core.diagnostic.LogLevel;

import java.lang.ref.WeakReference;

/**
 * 当Lifecycle生命周期结束时，会抛弃执行
 */
public final class LifecycleRunner implements Runnable, LifecycleObserver {

    public Runnable runnable;
    /**
     * Must be set before the runner runs, since discardIfDestroyed dereferences it whenever
     * runnable is non-null.
     */
    public WeakReference<LifecycleOwner> ownerRef;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        this.discardIfDestroyed();
    }

    public final void discardIfDestroyed() {
        if (this.runnable == null) {
            return;
        }
        LifecycleOwner owner = this.ownerRef.get();
        if (owner == null) {
            Logger.get().log(LogLevel.INFO, "LifecycleRunner", "discard the runnable(%s), because of the lifecycle owner is null", this.runnable);
            this.runnable = null;
            return;
        }
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            Logger.get().log(LogLevel.INFO, "LifecycleRunner", "discard the runnable(%s), because of the lifecycle owner(%s) is DESTROYED", this.runnable, owner);
            this.runnable = null;
            // Unregisters only on this path, because a collected owner has no lifecycle left to
            // remove from.
            owner.getLifecycle().removeObserver(this);
        }
    }

    @Override
    public void run() {
        this.discardIfDestroyed();
        Runnable runnable = this.runnable;
        if (runnable != null) {
            runnable.run();
        }
    }

}
