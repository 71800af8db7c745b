package app.core.shared.util.decor;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The frame a TrackedActivity puts its page content in; it also sets the window's system bars.
 */
public class DecorView extends FrameLayout {
    public final Activity activity;

    public DecorView(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /** Replaces the page content. */
    public void setContentView(View view) {
        removeAllViews();
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public int getStatusBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : getResources().getDimensionPixelSize(id);
    }

    public void setNavigationBarColor(int color) {
        activity.getWindow().setNavigationBarColor(color);
    }

    /** dark: dark status bar icons, for a light page. */
    public void setStatusBarStyle(boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
