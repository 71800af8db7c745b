package app.reward.popup;

/**
 * The events of one rewarded-ad request, as AdMobAdManager reports them and RedeemAdController
 * passes them on. onError carries a code such as "user_back", "login_cancel", "login_failed",
 * "redeem_failed" or the ad's load/show error.
 */
public interface ActionListener {
    void onStart();

    void onShown();

    void onReward(int amount, String type);

    void onDismissed();

    void onCancelled();

    void onError(String error);
}
