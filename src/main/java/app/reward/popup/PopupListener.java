package app.reward.popup;

import android.content.Context;

/**
 * DelegatingPopupListener implements this and forwards each call when a delegate is set.
 */
public interface PopupListener {
    void onClose();

    void onReward(Context context, int beans, ActionListener callback);

    void onWatchAd(Context context, ActionListener callback);

    void onRecharge(Context context, int amount, ActionListener callback);

    void onTask(Context context, long taskId, TaskCallback callback);
}
