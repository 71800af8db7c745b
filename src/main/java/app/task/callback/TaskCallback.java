/*
 * Receives a task's result on success, or an error code and message.
 */
package app.task.callback;

public interface TaskCallback<TResult> {
    void onSuccess(TResult result);

    void onError(int errorCode, String errorMessage);
}
