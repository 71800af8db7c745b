package app.ads;

import android.content.Context;

/**
 * SplashHandler — handles splash ad lifecycle events.
 */
public abstract class SplashHandler {

    /**
     * Called when a splash ad starts
     */
   public      abstract
   void onSplashStart(Context context, long entryTime);

    /**
     * Called when the splash ad is shown
     */
    public
    abstract void onSplashShown();

    /**
     * Called when the splash ad is clicked
     */
    public
    abstract void onSplashClicked();

    /**
     * Called when the splash ad is dismissed
     */
    public
    abstract void onSplashDismissed();

    /**
     * Called when the screen orientation changes
     */
    public abstract void onOrientationChanged(boolean isPortrait);
}
