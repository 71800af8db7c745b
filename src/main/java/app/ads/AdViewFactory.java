package app.ads;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * AdViewFactory — creates and manages ad views.
 */
public abstract class AdViewFactory {

    /**
     * Create the ad view
     * @return The created ad view, or null
     */
    public abstract View createView(Context context, long takeId);

    /**
     * Attach an existing view
     */
    public abstract void attachView(View view);

    /**
     * Apply background drawable to ad view
     */
    public abstract void applyBackground(Drawable background, int theme);

    /**
     * Called when ad view resumes
     */
    public abstract void onResume();

    /**
     * Called when ad view is destroyed
     */
    public abstract void onDestroy();
}
