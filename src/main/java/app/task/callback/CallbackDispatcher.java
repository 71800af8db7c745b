/*
 * Fans one task's outcome out to every registered TaskCallback: onSuccess and onError forward to
 * the listeners in the order they were added. Because the list is copy-on-write, adding or
 * clearing callbacks during a dispatch does not change that dispatch's loop.
 */
package app.task.callback;

import java.util.concurrent.CopyOnWriteArrayList;

public class CallbackDispatcher<TResult> implements TaskCallback<TResult> {

    public final CopyOnWriteArrayList<TaskCallback<TResult>> listeners;

    public CallbackDispatcher() {
        listeners = new CopyOnWriteArrayList<>();
    }

    @Override
    public void onSuccess(TResult result) {
        for (TaskCallback<TResult> listener : listeners) {
            listener.onSuccess(result);
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        for (TaskCallback<TResult> listener : listeners) {
            listener.onError(errorCode, errorMessage);
        }
    }

    public void addCallback(TaskCallback<TResult> callback) {
        listeners.add(callback);
    }

    public void clearCallbacks() {
        listeners.clear();
    }

    public boolean hasNoCallbacks() {
        return listeners.isEmpty();
    }
}
