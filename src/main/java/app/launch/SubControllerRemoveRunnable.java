/*
 * Tears down a reading page after switching back to the shelf. It deactivates and detaches the
 * page, removes its view from the overlay container and the page from the controller, and clears
 * the controller's reading-page reference. Only then does it post the switch callback, so that
 * callback runs after removal is complete.
 */
package app.launch;

import app.util2.UiThreads;

public class SubControllerRemoveRunnable implements Runnable {
    public final SubControllerSwitchCallback switchCallback;

    public SubControllerRemoveRunnable(SubControllerSwitchCallback switchCallback) {
        this.switchCallback = switchCallback;
    }

    @Override
    public void run() {
        switchCallback.host.controller.deactivate(switchCallback.page);
        switchCallback.page.dispatchDetach();
        ShelfController.getOverlayContainer(switchCallback.host.controller).setChildActive(switchCallback.page.getContentView(), false);
        ShelfController.getOverlayContainer(switchCallback.host.controller).removeView(switchCallback.page.getContentView());
        switchCallback.host.controller.removeSubController(switchCallback.page);
        ShelfController.setReadingPage(switchCallback.host.controller, null);
        UiThreads.postToMain(switchCallback.callback);
    }
}
