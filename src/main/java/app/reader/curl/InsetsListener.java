/*
 * Singleton insets listener that hands each view's insets to ReadingBase.applyInsets, then returns
 * the same insets it received.
 */
package app.reader.curl;

import android.view.View;
import android.view.WindowInsets;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public static final InsetsListener instance = new InsetsListener();

    private InsetsListener() {
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        ReadingBase.applyInsets(view, insets);
        return insets;
    }
}
