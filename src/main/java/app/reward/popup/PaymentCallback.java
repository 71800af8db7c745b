/*
 * Callback asked to pay for a named product, reporting the outcome through ActionListener.
 */
package app.reward.popup;

import android.content.Context;

public interface PaymentCallback {
    void onPay(Context context, String product, ActionListener listener);
}
