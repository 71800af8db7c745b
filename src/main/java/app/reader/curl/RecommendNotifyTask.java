/*
 * Passes the load result map to the callback that loadResources was given, when there is one.
 */
package app.reader.curl;

public class RecommendNotifyTask implements Runnable {
    public final RecommendDispatchTask dispatchTask;

    public RecommendNotifyTask(RecommendDispatchTask dispatchTask) {
        this.dispatchTask = dispatchTask;
    }

    @Override
    public void run() {
        if (this.dispatchTask.owner.callback != null) {
            this.dispatchTask.owner.callback.onValue(this.dispatchTask.result);
        }
    }
}
