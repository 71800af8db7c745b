/*
 * Reward popup entry points: the bean and video reward flows report through ActionListener, the
 * splash ad reports through TaskCallback, and onClose signals closing.
 */
package app.reward.popup;

import android.content.Context;

public interface PopupListener {
    void onClose();

    void show(Context context, int beans, ActionListener callback);

    void showExtraReward(Context context, int beans, ActionListener callback);

    void showRewardVideo(Context context, ActionListener callback);

    void showSplashAd(Context context, long initTime, TaskCallback callback);
}
