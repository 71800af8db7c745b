/*
 * Abstract base for the reward popup service, held in a TypedRegistry and reached through
 * getInstance. Subclasses implement showing and dismissing the popup, finishing a task with a
 * reward amount, redeeming and requesting rewards through ActionListener, and interstitials
 * through TaskCallback.
 */
package app.reward.popup;

import android.content.Context;

import app.context.weak.Payload;
import app.context.weak.TypedRegistry;
import app.core.scope.StatTracker;
import app.util2.ValueCallback2;

public abstract class RewardPopupHost implements Payload {
    public static final TypedRegistry<RewardPopupHost> holder = new TypedRegistry<>();

    public abstract void init(Context context, boolean enabled, StatTracker statTracker);

    public abstract void show(Context context);

    public abstract void dismiss();

    public abstract void finishTask(String taskId, String taskToken, ValueCallback2<Integer> rewardCallback, Runnable onFailure);

    public abstract void redeem(Context context, String scene, ActionListener listener);

    public abstract void requestReward(Context context, ActionListener listener);

    public abstract void loginAndRequestUca(Context context, ActionListener listener);

    public abstract void requestInterstitial(Context context, TaskCallback callback);

    public static RewardPopupHost getInstance() {
        return holder.get();
    }

    /**
     * init is called from this constructor, before a subclass's field initializers and constructor
     * body have run, so init sees those fields still at their defaults.
     */
    public RewardPopupHost(Context context, boolean enabled, StatTracker statTracker) {
        init(context, enabled, statTracker);
    }
}
