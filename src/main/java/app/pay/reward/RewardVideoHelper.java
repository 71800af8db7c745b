/*
 * Decides whether to offer a rewarded video after a charge, based on the cloud config's
 * video_after_charge task. The task item is fetched once and captured by the listener, which reads
 * its finished count when a reward arrives. On a reward the listener shows a toast, marks the task
 * complete in CloudConfigManager and sends a task_complete stat event tagged by that count. The
 * start and shown events are ignored.
 */
package app.pay.reward;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.evlerio.reader.statistic.event.StatEvent;
import com.mellador.pay.R;

import app.util2.UiThreads;
import app.reward.popup.ActionListener;
import app.reward.popup.DelegatingPopupListener;
import reader.cloudconfig.CloudConfigManager;
import reader.cloudconfig.TaskConfig;
import app.core.scope.StatTracker;
import app.ui.widget.MessageToast;

import kotlin.jvm.internal.Intrinsics;

public final class RewardVideoHelper {
    /**
     * Runs callback on the main thread straight away when the task is missing or unavailable. In
     * the popup it runs on cancel, dismiss and error, but not from onReward itself.
     */
    public static final void showRewardVideo(Context context, Runnable callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        CloudConfigManager manager = CloudConfigManager.getInstance();
        TaskConfig.TaskItem taskItem = manager.getTaskConfig().getTaskItem("video_after_charge");
        if (taskItem == null || !taskItem.isPending()) {
            UiThreads.runOnMain(callback);
        }else {
            DelegatingPopupListener.getInstance().show(context, taskItem.getRewardCoin(), new ActionListener() {
                @Override
                public void onReward(int amount, String source) {
                    Intrinsics.checkNotNullParameter(source, "rewardType");
                    // The plural form is chosen by amount, which also fills the format argument.
                    MessageToast.makeText(context,  context.getResources().getQuantityString(R.plurals.general__shared__reward_result, amount, amount), Toast.LENGTH_LONG).show();
                    CloudConfigManager.getInstance().completeTask("video_after_charge");
                    StatEvent event = new StatEvent("task_complete");
                    // Suffix by finished count; anything other than 1 or 2 is reported as the third
                    String tag = "_3";
                    // Example: a finished count of 2 gives task_name video_after_charge_2; 0, 3 or
                    // any larger count gives video_after_charge_3. The count is read after
                    // completeTask, from the item fetched before the popup opened.
                    switch (taskItem.getFinishedCount()) {
                        case 1:
                            tag = "_1";
                            break;
                        case 2:
                            tag = "_2";
                            break;
                    }
                    event.addEventParam("task_name", "video_after_charge" + tag);
                    StatTracker.getInstance().sendEvent(event);
                }

                @Override
                public void onCancelled() {
                    UiThreads.runOnMain(callback);
                }

                @Override
                public void onError(String error) {
                    Intrinsics.checkNotNullParameter(error, "error");
                    // The callback runs before the error is examined, so user_back and
                    // login_cancel, which return early, still resume the caller, just without a
                    // toast.
                    UiThreads.runOnMain(callback);
                    if (TextUtils.equals(error, "user_back") || TextUtils.equals(error, "login_cancel")) {
                        return;
                    }
                    // Redeem and login failures get their own messages; any other error string
                    // gets the generic failure toast.
                    if (TextUtils.equals(error, "redeem_failed")) {
                        MessageToast.makeText(context, R.string.general__shared__reward_redeem_failed, Toast.LENGTH_LONG).show();
                    }else if (TextUtils.equals(error, "login_failed")) {
                        MessageToast.makeText(context, R.string.general__shared__reward_login_failed, Toast.LENGTH_LONG).show();
                    }else {
                        MessageToast.makeText(context, R.string.general__shared__reward_get_failed, Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onStart() {
                }

                @Override
                public void onShown() {
                }

                @Override
                public void onDismissed() {
                    UiThreads.runOnMain(callback);
                }
            });
        }
    }
}
