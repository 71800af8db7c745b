package app.reward.popup;

/**
 * When no PopupListener is set, DelegatingPopupListener answers onReward, onWatchAd and onRecharge
 * with onFailure.
 */
public interface ActionListener {
    void onCancel();

    void onError(int error, String message);

    void onFailure();

    void onMessage(String message);

    void onStart();

    void onSuccess();
}
