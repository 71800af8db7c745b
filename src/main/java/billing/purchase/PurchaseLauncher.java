/*
 * Starts a purchase of one product from an activity, passing a request code, custom parameters and
 * a result listener.
 */
package billing.purchase;

import android.app.Activity;

import app.context.weak.HostActivity;

import java.io.Serializable;
import java.util.Map;

public interface PurchaseLauncher {
    void launchPurchase(Activity activity, HostActivity.ActivityResultListener listener,
        int requestCode, String productId, Map<String, Serializable> customParam);
}
