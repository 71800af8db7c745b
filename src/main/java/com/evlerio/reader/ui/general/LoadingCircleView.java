/*
 * Hosts a loading indicator inflated from a layout and keeps its animation running only while the
 * content is effectively visible. Style 2 spins the animation image with a rotate animation, and
 * any other style starts the image's AnimationDrawable if it has one. show, hide, visibility
 * changes and style changes all end in updateAnimation, which starts or stops the animation, and
 * detaching from the window stops it. Each inflation leaves the view invisible, so show must be
 * called before it appears.
 */
package com.evlerio.reader.ui.general;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.evlerio.reader.theme.view.ThemeFrameLayout;
import com.evlerio.store.R;

import app.core.view.ViewUtils;

public class LoadingCircleView extends ThemeFrameLayout {
    /**
     * 2 is the default and the only style that uses the rotate animation.
     */
    public int loadingStyle = 2;
    public View contentView;
    public ImageView animationImage;
    /**
     * Created lazily by updateAnimation and reset to null whenever the animation is stopped, so
     * the next start builds a new one.
     */
    public Animation animation = null;

    public LoadingCircleView(Context context) {
        this(context, 2);
    }

    public LoadingCircleView(Context context, int loadingStyle) {
        super(context, null);
        this.loadingStyle = loadingStyle;
        inflateContent();
    }

    public LoadingCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LoadingCircleView);
        try {
            // If reading the attribute throws, the exception is swallowed and the style stays at
            // 2.
            this.loadingStyle = ta.getInt(R.styleable.LoadingCircleView_loadingStyle, 2);
        } catch (Throwable e) {
        }

        inflateContent();
    }

    /**
     * Style 2 and every other value both resolve to general__loading_view.
     */
    public final int layoutForStyle(int index) {
        if (index == 2) {
            return R.layout.general__loading_view;
        }
        return R.layout.general__loading_view;
    }

    public void hide() {
        // Hiding both this view and its content leaves the content not effectively visible, so
        // updateAnimation stops the animation.
        setVisibility(View.INVISIBLE);
        if (contentView != null) {
            contentView.setVisibility(View.INVISIBLE);
        }
        updateAnimation();
    }

    public final void inflateContent() {
        // Each inflation starts hidden, and setLoadingStyle restores the earlier visibility
        // afterwards.
        setVisibility(View.INVISIBLE);
        // The content is inflated with attachToRoot false and added explicitly, so contentView is
        // the inflated root.
        contentView = LayoutInflater.from(getContext()).inflate(layoutForStyle(loadingStyle), this, false);
        addView(contentView);

        // Can be null if the layout lacks this id, and updateAnimation checks for that case.
        animationImage = contentView.findViewById(R.id.general__loading_animation_image);
    }

    public void show() {
        setVisibility(View.VISIBLE);
        if (contentView != null) {
            contentView.setVisibility(View.VISIBLE);
        }
        updateAnimation();
    }

    public final void updateAnimation() {
        if (animationImage != null) {
            if (this.loadingStyle == 2) {
                if (animation == null) {
                    // Rotates a full turn about the image centre every 500 ms at constant speed,
                    // repeating Integer.MAX_VALUE times so it keeps going while shown.
                    animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    animation.setFillAfter(true);
                    animation.setDuration(500);
                    animation.setRepeatCount(Integer.MAX_VALUE);
                    animation.setInterpolator(new LinearInterpolator());
                }

                // When the content is not effectively visible the animation is stopped rather than
                // started, so hide and ancestor visibility changes end the spin.
                if (ViewUtils.getEffectiveVisibility(contentView) != View.VISIBLE) {
                    stopAnimation();
                } else {
                    animationImage.startAnimation(animation);
                }
            } else {
                // For other styles the image animates only if its drawable is an
                // AnimationDrawable; otherwise nothing happens.
                if (animationImage.getDrawable() instanceof AnimationDrawable) {
                    AnimationDrawable animationDrawable = (AnimationDrawable) animationImage.getDrawable();
                    if (ViewUtils.getEffectiveVisibility(contentView) != View.VISIBLE) {
                        stopAnimation();
                    } else {
                        animationDrawable.start();
                    }
                }
            }
        }
    }

    public int getLoadingStyle() {
        return this.loadingStyle;
    }

    public final void stopAnimation() {
        Drawable drawable = animationImage.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
        }
        animationImage.clearAnimation();
        // Clearing the reference forces updateAnimation to build a fresh animation on the next
        // start.
        animation = null;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
        if (animationImage != null && animation != null) {
            animationImage.clearAnimation();
            animation = null;
        }
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateAnimation();
    }

    public void setLoadingStyle(int loadingStyle) {
        if (this.loadingStyle != loadingStyle) {
            // The old rotation is cleared before the content, and the image with it, is replaced.
            animationImage.clearAnimation();
            this.animation = null;
            this.loadingStyle = loadingStyle;
            // The new content replaces the old one, and the view stays shown or hidden as it was.
            int visibility = getVisibility();
            // The old content is removed before inflateContent adds the new one, so the two are
            // never children at the same time.
            removeView(contentView);
            inflateContent();
            setVisibility(visibility);
            // Starts or stops the animation to suit the new style and the restored visibility.
            updateAnimation();
        }
    }
}
