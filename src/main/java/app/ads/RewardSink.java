package app.ads;

/**
 * RewardSink — receives the amount earned from an ad reward.
 */
public abstract class RewardSink {

    /**
     * Called when the user earns a reward
     */
    public abstract void onReward(int amount);
}
