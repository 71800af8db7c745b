package app.reward.popup;

/**
 * The events of one interstitial request. shouldHandle is asked before a loaded ad is shown; an
 * answer of false keeps the ad cached instead.
 */
public interface TaskCallback {
    boolean shouldHandle();

    void onShown();

    void onDismissed();

    void onFailed(String error);

    void onCancelled();
}
