/*
 * Switches from a reading page back to the shelf cover page. run turns eye-saving off, sets system
 * brightness, shows and activates the cover page and hides the reading page. It then hands removal
 * to SubControllerRemoveRunnable, which finally posts the wrapped callback. Cancelling only
 * forwards to the wrapped callback, and only when one is set.
 */
package app.launch;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.evlerio.core.app.BrightnessMode;

import app.util.CancelableRunnable;
import app.context.weak.ActivityChecks;
import app.reader.curl.ReaderPageBase;

public class SubControllerSwitchCallback implements CancelableRunnable {
    public final ShelfController.SubControllerHost host;
    public final ReaderPageBase page;
    public final CancelableRunnable callback;

    public SubControllerSwitchCallback(ShelfController.SubControllerHost host, ReaderPageBase page, CancelableRunnable callback) {
        this.host = host;
        this.page = page;
        this.callback = callback;
    }

    @Override
    public void cancel() {
        if (this.callback != null) {
            this.callback.cancel();
        }
    }

    @Override
    public void run() {
        host.controller.switchEyesSavingMode(false);
        host.controller.setScreenBrightnessMode(BrightnessMode.SYSTEM);
        boolean toPortrait = false;
        Activity activity = host.controller.getActivity();
        // When portrait is requested, removal waits until the rotation has finished; otherwise it
        // runs at once.
        if (ActivityChecks.isAlive(activity) && activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            toPortrait = true;
        }

        // The cover page is made visible and active before the reading page is hidden, so the
        // shelf is already in place when the reading view disappears.
        ShelfController.getCoverPage(host.controller).getContentView().setVisibility(View.VISIBLE);
        host.controller.activate(ShelfController.getCoverPage(host.controller));
        ShelfController.getOverlayContainer(host.controller).setChildActive( ShelfController.getCoverPage(host.controller).getContentView(), false);
        ShelfController.getOverlayContainer(host.controller).setChildActive(page.getContentView(), true);

        page.getContentView().setVisibility(View.GONE);

        // The removal runnable holds this callback, through which it reaches the host, the page
        // and the wrapped callback.
        Runnable removeRunnable = new SubControllerRemoveRunnable(this);

        if (toPortrait) {
            ShelfController.scheduleAfterRotation(host.controller, removeRunnable);
        } else {
            removeRunnable.run();
        }
    }
}
