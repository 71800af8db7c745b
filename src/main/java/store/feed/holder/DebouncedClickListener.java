/*
 * Passes a click to onSingleClick only if more than 500 ms have passed since the last accepted
 * click.
 */
package store.feed.holder;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL_MILLIS = 500;

    /**
     * Static, so the 500 ms window is shared by every instance: a click on one view blocks clicks
     * on all others for that time.
     */
    public static long lastClickTime = 0;

    public abstract void onSingleClick(View view);

    @Override
    public void onClick(View view) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime > MIN_INTERVAL_MILLIS) {
            lastClickTime = now;
            onSingleClick(view);
        }
    }
}
