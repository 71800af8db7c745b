package app.reader.launch.feature.reward.task;

import com.evlerio.core.app.AppWrapper;
import com.evlerio.reader.DkEnv;

import app.reward.popup.RewardPopupHost;

/**
 * Gets the rewards ready once the main screen is built: when the app is ready, the reward popup
 * host preloads its rewarded ads.
 */
public final class RewardStarter {

    private RewardStarter() {
    }

    public static void start() {
        DkEnv.runWhenAppReady(new Runnable() {
            @Override
            public void run() {
                RewardPopupHost.getInstance().show(AppWrapper.get());
            }
        });
    }
}
