package app.reward.popup;

/**
 * DelegatingPopupListener.onTask passes this on only when a listener is set.
 */
public interface TaskCallback {
    boolean isCancelled();

    void onCancel();

    void onFailure();

    void onMessage(String message);

    void onSuccess();
}
