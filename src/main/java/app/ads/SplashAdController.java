/*
 * Shows reward popups and the splash interstitial for the popup listener interface, sending every
 * redeem and interstitial request through RewardPopupHost.getInstance(). Each popup method shows a
 * dialog whose confirm action starts a redeem for a fixed scene and whose back action reports
 * "user_back". showSplashAd records a start time and reports a start event. It then requests an
 * interstitial whose callback uses that time to decide whether the ad may still be shown, and
 * onClose clears the time.
 */
package app.ads;

import android.content.Context;

import com.evlerio.reader.DkEnv;
import com.evlerio.reader.statistic.event.StatEvent;

import app.analytics.stat.StatReporter;
import app.reward.popup.ActionListener;
import app.reward.popup.PopupListener;
import app.reward.popup.RewardDialog;
import app.reward.popup.RewardPopupHost;
import app.reward.popup.TaskCallback;

public class SplashAdController implements PopupListener {


    /**
     * -1 means no splash in progress; set by showSplashAd and reset by onClose.
     */
    private long splashStartTime = -1;

    @Override
    public void showExtraReward(Context context, int count, ActionListener actionListener) {
        // Regular popup: confirming redeems the "video_normal" scene, and backing out reports
        // "user_back" to the caller.
        RewardDialog.showRegularPopup(context, count, new Runnable() {
            @Override
            public void run() {
                RewardPopupHost.getInstance().redeem(context, "video_normal", actionListener);
            }
        }, new Runnable() {
            @Override
            public void run() {
                actionListener.onError("user_back");
            }
        });
    }

    @Override
    public void show(Context context, int count, ActionListener actionListener) {
        // Shown after a recharge; confirming redeems the "video_after_charge" scene instead.
        RewardDialog.showRechargeSuccessPopup(context, count, new Runnable() {
            @Override
            public void run() {
                RewardPopupHost.getInstance().redeem(context, "video_after_charge", actionListener);
            }
        }, new Runnable() {
            @Override
            public void run() {
                actionListener.onError("user_back");
            }
        });
    }

    @Override
    public void onClose() {
        splashStartTime = -1;
    }

    @Override
    public void showRewardVideo(Context context, ActionListener actionListener) {
        // Skips the popup and redeems the "video_normal" scene at once.
        RewardPopupHost.getInstance().redeem(context, "video_normal", actionListener);
    }

    @Override
    public void showSplashAd(Context context, long initTime, TaskCallback actionListener) {
        // Set before the request so shouldHandle measures the elapsed time from this moment.
        splashStartTime = System.currentTimeMillis();
        StatEvent statEvent = new StatEvent("splash_start");
        // A pending count above 1 is reported as a hot start; 0 or 1 as a cold start.
        statEvent.addEventParam("init_type", DkEnv.pendingCount > 1?"hot_start":"cold_start");
        statEvent.addEventParam("init_time", initTime);
        StatReporter.getInstance().sendEvent(statEvent);
        // The wrapper forwards failure, shown, cancelled and dismissed events unchanged, and adds
        // only the timing check in shouldHandle.
        RewardPopupHost.getInstance().requestInterstitial(context, new TaskCallback() {
            @Override
            public boolean shouldHandle() {
                // Keeps waiting while time since showSplashAd is under initTime, e.g. 1000 ms
                // elapsed with initTime 3000 waits. After onClose the start is -1, so the
                // cost is roughly the epoch time and waiting stops. Each call also sends a
                // fetch-time event.
                long fetchCost = System.currentTimeMillis() - splashStartTime;
                StatEvent statEvent = new StatEvent("splash_fetch_time");
                statEvent.addEventParam("fetch_cost", fetchCost);
                StatReporter.getInstance().sendEvent(statEvent);
                return fetchCost < initTime;
            }

            @Override
            public void onFailed(String result) {
                actionListener.onFailed(result);
            }
            @Override
            public void onShown() {
                actionListener.onShown();
            }

            @Override
            public void onCancelled() {
                actionListener.onCancelled();
            }

            @Override
            public void onDismissed() {
                actionListener.onDismissed();
            }
        });
    }
}
