/*
 * Stateless shared listener: each insets dispatch goes to WaitUnlockManagerPage.applyBottomInset,
 * and the same insets object is returned, so one instance can serve many views.
 */
package store.waitunlock;

import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    public static final WindowInsetsListener INSTANCE = new WindowInsetsListener();

    private WindowInsetsListener() {
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        WaitUnlockManagerPage.applyBottomInset(v, insets);
        return insets;
    }
}
