/*
 * Runs the fragment's flushPendingRedraw once idle, then queues RecommendNotifyTask for the next
 * idle pass.
 */
package app.reader.curl;

import java.util.Map;

public class RecommendDispatchTask implements Runnable {
    public final RecommendCallback owner;
    public final Map result;

    public RecommendDispatchTask(RecommendCallback owner, Map map) {
        this.owner = owner;
        result = map;
    }

    @Override
    public void run() {
        this.owner.fragment.flushPendingRedraw();
        this.owner.fragment.callbacks.runWhenIdle(new RecommendNotifyTask(this));
    }
}
