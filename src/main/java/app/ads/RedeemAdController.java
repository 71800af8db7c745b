/*
 * Drives rewarded, interstitial and redeem ad flows through the AdMob ad manager singleton, and
 * settles earned rewards with a server task call. A redeem first checks the cloud config for a
 * pending task in the scene, then logs the user in. On success, RedeemListener requests a rewarded
 * ad through RedeemAdCallback, which passes most events straight to the caller's listener but
 * holds onReward back until finishTask confirms it on the server. A confirmed task reports the
 * configured coin count and updates the payment store, while a failed one reports "redeem_failed".
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import com.evlerio.reader.DkEnv;
import com.evlerio.reader.common.webservices.WebQueryResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.mellador.globalreader.ad.AdMobAdManager;

import account.AccountInfo;
import account.AccountManager;
import account.AccountManager2;
import app.analytics.stat.StatReporter;
import app.core.scope.StatTracker;
import app.net.request.CommonRequest;
import app.net.request.TaskApi;
import app.reader.payment.PaymentStore;
import app.reward.popup.ActionListener;
import app.reward.popup.DelegatingPopupListener;
import app.reward.popup.RewardPopupHost;
import app.reward.popup.TaskCallback;
import app.session.SessionConfig;
import app.util2.UiThreads;
import app.util2.ValueCallback2;
import reader.cloudconfig.CloudConfigManager;

public class RedeemAdController extends RewardPopupHost {

    private final AccountManager2 accountManager;

    private final CloudConfigManager cloudConfig;

    private final PaymentStore coinAccount;

    public RedeemAdController(Context context, boolean enabled, AccountManager2 accountManager, StatReporter statReporter, PaymentStore paymentStore, CloudConfigManager cloudConfig) {
        super(context, enabled, statReporter);
        this.accountManager = accountManager;
        this.cloudConfig = cloudConfig;
        this.coinAccount = paymentStore;
    }

    public static void launch(Context context, DkEnv env, AccountManager2 accountManager, StatReporter statReporter, PaymentStore paymentStore, CloudConfigManager cloudConfig) {
        // Stores a new controller in the inherited holder; its enabled flag comes from whether web
        // access is confirmed in the environment.
        holder.set(new RedeemAdController(context, env.isWebAccessConfirmed(), accountManager, statReporter, paymentStore, cloudConfig));
    }

    @Override
    public void loginAndRequestUca(Context context, ActionListener actionListener) {
        accountManager.loginPersonal(new AccountManager.LoginCallback() {
            @Override
            public void onLoginSuccess(AccountInfo accountInfo) {
                // The rewarded request is made only after a successful personal login.
                AdMobAdManager.getInstance().requestUcaRewarded(context, actionListener);
            }

            @Override
            public void onLoginFailed(AccountInfo accountInfo, String result) {
                // "user_back" and "login_cancel" pass through unchanged; any other result, null
                // included, becomes "login_failed".
                if (TextUtils.equals(result, "user_back")) {
                    actionListener.onError("user_back");
                } else if (TextUtils.equals(result, "login_cancel")) {
                    actionListener.onError("login_cancel");
                } else {
                    actionListener.onError("login_failed");
                }
            }
        });
    }

    @Override
    public void requestReward(Context context, ActionListener actionListener) {
        AdMobAdManager.getInstance().requestRewarded(context, actionListener);
    }

    @Override
    public void requestInterstitial(Context context, TaskCallback actionListener) {
        AdMobAdManager.getInstance().requestInterstitial(context, actionListener);
    }

    @Override
    public void redeem(Context context, String scene, ActionListener actionListener) {
        // With no pending task for the scene, the caller gets onCancelled and no login or ad
        // request is made.
        if (!canRedeem(scene)) {
            actionListener.onCancelled();
            return;
        }
        // The listener keeps the controller, context, caller listener and scene so the later ad
        // reward can be settled for this scene.
        RedeemListener loginCallback = new RedeemListener(this, context, actionListener, scene);
        accountManager.loginPersonal(loginCallback);
    }

    @Override
    public void dismiss() {
        // Closing turns the ad manager back on through setEnabled(true).
        AdMobAdManager.getInstance().setEnabled(true);
    }

    @Override
    public void init(Context context, boolean enabled, StatTracker statTracker) {
        // The ad manager is installed before the popup listener that will route requests through
        // it.
        AdMobAdManager.install(context, enabled, statTracker);
        DelegatingPopupListener.install(new AdSlotDelegate(), new SplashAdController());
    }

    @Override
    public void show(Context context) {
        // Showing only preloads rewarded ads; nothing is displayed here.
        AdMobAdManager.getInstance().preloadRewardedAds(context);
    }

    @Override
    public void finishTask(String taskId, String taskToken,ValueCallback2<Integer> rewardCallback, Runnable onFailure) {
        new WebSession(SessionConfig.sessionConfig) {

            // Starts as an empty result so the field is non-null before onExecute replaces it.
            private WebQueryResult<Void> queryResult = new WebQueryResult<>();

            @Override
            public void onExecute() throws Exception {
                // The server call uses the current account plus the task id and token.
                queryResult = new TaskApi(this,accountManager.getAccount()).finishTask(taskId, taskToken);
            }



            @Override
            public void onSucceeded() {
                // A transport success still fails the task unless the result code counts as
                // success.
                if (CommonRequest.isSuccessCode(queryResult.result)) {
                    // The reward shown to the user comes from the task config for taskId, not from
                    // the ad's own amount.
                    int count = CloudConfigManager.getInstance().getTaskConfig().getTaskItem(taskId).getRewardCoin();
                    rewardCallback.onValue(count);
                    // Passes the stored reward bonus plus count to setLastSyncTime, e.g. bonus 50
                    // and count 10 pass 60.
                    coinAccount.setLastSyncTime(coinAccount.getRewardBonus() + count);
                } else {
                    // onFailure is posted to the main thread in both failure paths, while
                    // rewardCallback is called directly from onSucceeded.
                    UiThreads.runOnMain(onFailure);
                }
            }

            @Override
            public void onFailed() {
                UiThreads.runOnMain(onFailure);
            }
        }.open();
    }

    public boolean canRedeem(String scene) {
        // A scene can be redeemed only while the injected cloud config reports a pending task for
        // it.
        return cloudConfig.hasPendingTask(scene);
    }

    public static class RedeemListener implements AccountManager.LoginCallback {
        private final RedeemAdController controller;
        private final Context context;
        private final ActionListener listener;
        private final String scene;

        public RedeemListener(RedeemAdController controller, Context context, ActionListener listener, String scene) {
            this.controller = controller;
            this.context = context;
            this.listener = listener;
            this.scene = scene;
        }

        @Override
        public void onLoginSuccess(AccountInfo accountInfo) {
            // The caller's listener is wrapped so the reward goes through server confirmation
            // before reaching it.
            AdMobAdManager.getInstance().requestRewarded(context, new RedeemAdCallback(this));
        }

        @Override
        public void onLoginFailed(AccountInfo accountInfo, String result) {
            // Uses the same result mapping as loginAndRequestUca.
            if (TextUtils.equals(result, "user_back")) {
                listener.onError("user_back");
            } else if (TextUtils.equals(result, "login_cancel")) {
                listener.onError("login_cancel");
            } else {
                listener.onError("login_failed");
            }
        }

        /**
         * Forwards every ad event to the caller's listener unchanged, except onReward, which
         * must first pass the server confirmation.
         */
        public static class RedeemAdCallback implements ActionListener {

            private final RedeemListener redeemListener;

            public RedeemAdCallback(RedeemListener redeemListener) {
                this.redeemListener = redeemListener;
            }

            @Override
            public void onStart() {
                redeemListener.listener.onStart();
            }

            @Override
            public void onShown() {
                redeemListener.listener.onShown();
            }


            @Override
            public void onCancelled() {
                redeemListener.listener.onCancelled();
            }
            @Override
            public void onReward(int amount, String message) {
                // The scene doubles as the task id and the token is empty; the ad's amount and
                // message are ignored.
                redeemListener.controller.finishTask(redeemListener.scene, "", new RedeemSuccessCallback(this), new RedeemFailureTask(this));
            }

            @Override
            public void onDismissed() {
                redeemListener.listener.onDismissed();
            }

            @Override
            public void onError(String result) {
                redeemListener.listener.onError(result);
            }

            /**
             * Turns the confirmed coin count into the caller's onReward with an empty message.
             */
            public static class RedeemSuccessCallback implements ValueCallback2<Integer> {

                private final RedeemAdCallback adCallback;

                public RedeemSuccessCallback(RedeemAdCallback adCallback) {
                    this.adCallback = adCallback;
                }

                @Override
                public void onValue(Integer amount) {
                    adCallback.redeemListener.listener.onReward(amount, "");
                }
            }

            /**
             * Reports any failed confirmation, server-side or transport, as "redeem_failed".
             */
            public static class RedeemFailureTask implements Runnable {

                private final RedeemAdCallback adCallback;

                public RedeemFailureTask(RedeemAdCallback adCallback) {
                    this.adCallback = adCallback;
                }

                @Override
                public void run() {
                    adCallback.redeemListener.listener.onError("redeem_failed");
                }
            }
        }
    }
}
