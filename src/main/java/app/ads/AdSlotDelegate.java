/*
 * Forwards popup lifecycle calls to up to three optional handlers: an ad view factory, a splash
 * handler and a reward sink. Each forwarding method checks its handler for null first, so a call
 * with no handler set does nothing, and createView then returns null. clear ends the splash,
 * destroys the ad view and drops both references, after which their calls become no-ops.
 */
package app.ads;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.reward.popup.PopupView;

/**
 * Delegates popup events to the ad view, splash and reward handlers.
 */
public class AdSlotDelegate implements PopupView {


    private SplashHandler splashHandler;


    private AdViewFactory adView;


    private RewardSink rewardSink;



    public void onInit(Context context) {
    }

    @Override
    public View createView(Context context, long takeTime) {
        return adView == null ? null : adView.createView(context, takeTime);
    }

    @Override
    public void recycle(View view) {
        if (adView != null) {
            adView.attachView(view);
        }
    }

    @Override
    public void reset(boolean oldLandscape, boolean newLandscape) {
        // Only the new orientation is passed on; oldLandscape is not used.
        if (splashHandler != null) {
            splashHandler.onOrientationChanged(newLandscape);
        }
    }

    public void onShown() {
        if (splashHandler != null) {
            splashHandler.onSplashShown();
        }
    }

    public void onClick() {
        if (splashHandler != null) {
            splashHandler.onSplashClicked();
        }
    }

    /**
     * The splash is dismissed before the ad view is destroyed, and the reward sink is kept.
     */
    @Override
    public void clear() {
        if (splashHandler != null) {
            splashHandler.onSplashDismissed();
        }
        if (adView != null) {
            adView.onDestroy();
        }
        splashHandler = null;
        adView = null;
    }

    public void onSplashStart(Context context, long entryTime) {
        if (splashHandler != null) {
            splashHandler.onSplashStart(context, entryTime);
        }
    }

    @Override
    public void setBackground(Drawable bgDrawable, boolean nightMode) {
        if (adView != null) {
            // The night-mode flag is turned into a theme number: 1 when true, 0 when false.
            adView.applyBackground(bgDrawable, nightMode ? 1 : 0);
        }
    }

    @Override
    public void onChapterShown(Context context, int chapterIndex) {
    }

    public void onResume() {
        if (adView != null) {
            adView.onResume();
        }
    }

    public void onAttach() {
    }

    public void onReward(int amount) {
        if (rewardSink != null) {
            rewardSink.onReward(amount);
        }
    }

}
