/*
 * Callback asked to start a reward in a context, reporting through TaskCallback.
 */
package app.reward.popup;

import android.content.Context;

public interface RewardCallback {
    void onReward(Context context, TaskCallback task);
}
