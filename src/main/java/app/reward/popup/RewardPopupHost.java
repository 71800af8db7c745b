package app.reward.popup;

import android.content.Context;

import app.context.weak.Payload;
import app.context.weak.TypedRegistry;
import app.core.scope.StatTracker;
import app.util2.ValueCallback2;

public abstract class RewardPopupHost implements Payload {
    public static final TypedRegistry<RewardPopupHost> holder = new TypedRegistry<>();

    public abstract void init(Context context, boolean rank, StatTracker stat);

    public abstract void show(Context context);

    public abstract void dismiss();

    public abstract void showRewardDialog(String prefix, String msg, ValueCallback2<Integer> callback, Runnable runnable);

    public abstract void redeem(Context context, String scene, ActionListener listener);

    public abstract void requestReward(Context context, ActionListener listener);

    public abstract void loginAndRequestUca(Context context, ActionListener listener);

    public abstract void requestInterstitial(Context context, TaskCallback callback);

    public static RewardPopupHost getInstance() {
        return holder.get();
    }

    /**
     * init runs from this constructor, before any subclass field initializers, so an override must
     * not rely on its own fields being set yet.
     */
    public RewardPopupHost(Context context, boolean rank, StatTracker stat) {
        init(context, rank, stat);
    }
}
