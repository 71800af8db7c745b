/*
 * Hosts an inflated loading layout and spins the image inside it with a repeating rotation about
 * its center. updateAnimation attaches the rotation only while the content and all its ancestors
 * are visible and drops it otherwise; it runs at construction, on refreshAnimation and on every
 * visibility change, so the spinner resumes when the view becomes visible again.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evlerio.readerbase.R;

import app.core.view.ViewUtils;

public class LoadingView extends FrameLayout {
    public Animation rotateAnimation = null;
    public final ImageView animationImage;
    public final View loadingView;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        loadingView = LayoutInflater.from(getContext()).inflate(
                R.layout.loading__dialog_content_view, this, false);

        // The content starts visible, so the rotation runs whenever this view and its ancestors
        // are visible.
        loadingView.setVisibility(View.VISIBLE);

        addView(loadingView);

        // loadingView is assigned before animationImage, so whenever animationImage is non-null in
        // updateAnimation, loadingView is too.
        animationImage = loadingView.findViewById(R.id.general__loading_animation_image);

        refreshAnimation();
    }

    public void refreshAnimation() {
        animationImage.clearAnimation();
        updateAnimation();
    }

    public final void updateAnimation() {
        if (animationImage != null) {
            if (rotateAnimation == null) {
                // One full turn per 500 ms, pivoting on the image's center, repeating
                // Integer.MAX_VALUE times at a constant speed.
                rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setFillAfter(true);
                rotateAnimation.setDuration(500);
                rotateAnimation.setRepeatCount(Integer.MAX_VALUE);
                rotateAnimation.setInterpolator(new LinearInterpolator());
            }

            if (loadingView.getVisibility() == View.VISIBLE && ViewUtils.getEffectiveVisibility(loadingView) == View.VISIBLE) {
                animationImage.setAnimation(rotateAnimation);
            } else {
                animationImage.clearAnimation();
                // Dropping the instance makes the next visible update build a fresh rotation
                // instead of reattaching this cleared one.
                rotateAnimation = null;
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (animationImage != null) {
            // Stops a frame animation when the image's drawable is one; the rotation itself is not
            // touched here.
            Drawable drawable = animationImage.getDrawable();
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).stop();
            }
        }
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateAnimation();
    }
}
