/*
 * Runs the detachTask Runnable when the stub detaches, after the superclass handling, then clears
 * it; if the task throws, the field stays set.
 */
package app.reader.curl;

import app.context.weak.ActivityCallbacks;
import app.context.weak.FeatureHost;

// DeferredStubTask — 在从 Stub 分离时执行并清除 detachTask。
public abstract class DeferredStubTask extends ActivityCallbacks {
    // 在 onDetachFromStub() 中执行一次后清空。
    public Runnable detachTask = null;

    public DeferredStubTask(FeatureHost host) {
        super(host);
    }

    @Override
    public void onAttachToStub() {
        super.onAttachToStub();
    }

    @Override
    public void onDetachFromStub() {
        super.onDetachFromStub();

        Runnable task = detachTask;
        if (task != null) {
            task.run();
            detachTask = null;
        }
    }
}
