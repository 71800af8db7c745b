package app.ui.widget.anim;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slides a view: the x and y deltas are of the given animation type (for example
 * Animation.RELATIVE_TO_SELF, where 1 is the view's own width or height).
 */
public class ViewAnimator {
    public static void slide(View view, int type, float fromX, float toX, float fromY, float toY, int duration, Boolean fillAfter, Animation.AnimationListener listener) {
        TranslateAnimation animation = new TranslateAnimation(type, fromX, type, toX, type, fromY, type, toY);
        animation.setDuration(duration);
        animation.setFillAfter(fillAfter != null && fillAfter);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }

    public static void animate(View view, int type, float fromX, float toX, float fromY, float toY, int duration, Boolean fillAfter, Animation.AnimationListener listener) {
        slide(view, type, fromX, toX, fromY, toY, duration, fillAfter, listener);
    }
}
