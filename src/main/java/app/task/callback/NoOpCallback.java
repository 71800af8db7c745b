/*
 * Shared TaskCallback<Void> that ignores both success and error, for callers that must pass a
 * callback but need no result.
 */
package app.task.callback;

public final class NoOpCallback implements TaskCallback<Void> {
    public static final NoOpCallback instance = new NoOpCallback();

    @Override
    public void onSuccess(Void aVoid) {

    }

    @Override
    public void onError(int errorCode, String errorMessage) {

    }
}
