/*
 * Callback asked to run an ad in a context, reporting events through ActionListener.
 */
package app.reward.popup;

import android.content.Context;

public interface AdCallback {
    void onAd(Context context, ActionListener listener);
}
