/*
 * Shows the header of a pull-down refresh: an icon plus four tips (pull down, release, refreshing,
 * done), whose visibility follows one callback per refresh step. initViews inflates the layout and
 * binds the children. setRefreshStyle rebuilds those children, recolors the tips and, for SHELF,
 * adds a bottom divider. While refreshing, the icon spins through either an ObjectAnimator on a
 * RotateDrawable's level or the drawable's own Animatable start, and stopIconAnimation undoes
 * both. rotateAnimator is shared by the start and stop paths, and each cancels any running
 * animator before replacing or clearing it.
 */
package com.evlerio.core.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RotateDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evlerio.common.R;
import com.evlerio.reader.ui.general.DkLabelView;

import app.util2.UiThreads;
import app.core.view.ViewUtils;

public class PullDownRefreshView extends PullDownRefreshBaseView {

    /**
     * Used by setRefreshStyle: STORE gets its own tip color and no padding set here, NORMAL and
     * SHELF get 10 dp of bottom padding on the content, and SHELF also gets a divider.
     */
    public enum RefreshStyle {
        NORMAL,
        STORE,
        SHELF
    }

    public View contentView;

    /**
     * Non-null only while a level animation built by startRotateAnimation may be running; start
     * and stop both cancel and clear it.
     */
    public ObjectAnimator rotateAnimator;
    /**
     * Starts as NORMAL, so calling setRefreshStyle(NORMAL) before any other style rebuilds
     * nothing.
     */
    public RefreshStyle refreshStyle = RefreshStyle.NORMAL;

    public ImageView iconView;
    public DkLabelView pullDownTip;
    public DkLabelView releaseTip;
    public DkLabelView refreshingTip;
    public DkLabelView refreshedTip;
    /**
     * Set only when setRefreshStyle applies SHELF; any style change clears it first.
     */
    public View shelfDividerView;

    @Override
    public void setRate(float r) {

    }

    public PullDownRefreshView(Context context) {
        this(context, null);
    }

    /**
     * Builds the children at once, so the icon and tip fields are set before any refresh callback
     * arrives.
     */
    public PullDownRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * The pull-down tip always shows. When state is RELEASE_TO_REFRESH, the icon slides out to the
     * top and the release tip hides. When state is REFRESH_DONE, the icon stops and the done tip
     * hides.
     */
    @Override
    public void onPullToRefresh(RefreshState state) {
        pullDownTip.setVisibility(VISIBLE);
        if (state == RefreshState.RELEASE_TO_REFRESH) {
            resetIcon();
            releaseTip.setVisibility(INVISIBLE);
        } else if (state == RefreshState.REFRESH_DONE) {
            stopIconAnimation();
            refreshedTip.setVisibility(INVISIBLE);
        }
    }

    /**
     * Puts the header back to a blank state, with the icon stopped and all four tips hidden.
     */
    @Override
    public void onRefreshReset() {
        stopIconAnimation();
        pullDownTip.setVisibility(INVISIBLE);
        releaseTip.setVisibility(INVISIBLE);
        refreshingTip.setVisibility(INVISIBLE);
        refreshedTip.setVisibility(INVISIBLE);
    }

    @Override
    public void onRefreshDone() {
        stopIconAnimation();
        refreshedTip.setVisibility(VISIBLE);
        refreshingTip.setVisibility(INVISIBLE);
        // The done tip shows at once, and the done animation follows on the main thread after
        // ViewUtils.getScaledDuration(1).
        UiThreads.postToMainDelayed(new Runnable() {
            @Override
            public void run() {
                startRefreshDoneAnimation();
            }
        }, ViewUtils.getScaledDuration(1));
    }

    /**
     * Swaps the release tip for the refreshing tip and starts the icon spinning.
     */
    @Override
    public void onRefreshing() {
        refreshingTip.setVisibility(VISIBLE);
        releaseTip.setVisibility(INVISIBLE);
        startRotateAnimation();
    }

    /**
     * Swaps the pull-down tip for the release tip and moves the icon with animateIconReturn.
     */
    @Override
    public void onReleaseToRefresh() {
        releaseTip.setVisibility(VISIBLE);
        pullDownTip.setVisibility(INVISIBLE);
        animateIconReturn();
    }

    /**
     * The done tip fades out.
     */
    public final void startRefreshDoneAnimation() {
        ViewUtils.fadeOut(refreshedTip, null);
    }

    /**
     * Cancels the level animator and nulls it, so the next startRotateAnimation builds a new one.
     * It also stops an Animatable drawable and clears any view animation, which covers both kinds
     * of spin startRotateAnimation may have started.
     */
    public final void stopIconAnimation() {
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
        Drawable iconDrawable = iconView.getDrawable();
        iconView.getDrawable().setVisible(true, true);
        if (iconDrawable instanceof Animatable) {
            ((Animatable) iconView.getDrawable()).stop();
        }
        iconView.clearAnimation();
    }

    /**
     * Runs ViewUtils.startSlide on the icon with its end offsets at 0, timed by
     * ViewUtils.getScaledDuration(0).
     */
    public final void animateIconReturn() {
        ViewUtils.startSlide(iconView, 0.0f, 0.0f, -1.0f,
                0.0f, ViewUtils.getScaledDuration(0), true, null);
    }

    /**
     * Slides the icon out to the top through ViewUtils; it is used when the pull goes back from
     * the release state.
     */
    public final void resetIcon() {
        ViewUtils.slideOutToTop(iconView, null);
    }

    /**
     * Inflates without attaching, then adds the root by hand. findViewById searches this view's
     * own subtree, so after a rebuild every field points at the new children. It runs from the
     * constructor and again from setRefreshStyle.
     */
    public final void initViews() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dkcommon__web_pull_refresh_view, this, false);
        addView(contentView);

        iconView = (ImageView) findViewById(R.id.dkcommon__web_pull_refresh_view__icon);
        pullDownTip = (DkLabelView) findViewById(R.id.dkcommon__web_pull_refresh_view__pull_down_tip);
        releaseTip = (DkLabelView) findViewById(R.id.dkcommon__web_pull_refresh_view__release_tip);
        refreshingTip = (DkLabelView) findViewById(R.id.dkcommon__web_pull_refresh_view__refreshing_tip);
        refreshedTip = (DkLabelView) findViewById(R.id.dkcommon__web_pull_refresh_view__refreshed_tip);
    }

    public final void startRotateAnimation() {
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
        // The animation chosen depends on the drawable type. A drawable that is neither a
        // RotateDrawable nor an Animatable stays still.
        Drawable iconDrawable = iconView.getDrawable();
        if (iconDrawable instanceof RotateDrawable) {
            // A RotateDrawable maps level 0..10000 onto its full rotation range. This gives one
            // linear turn every 500 ms, repeating forever.
            rotateAnimator = ObjectAnimator.ofInt(iconDrawable, "level", new int[]{0, 10000});
            rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
            rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
            rotateAnimator.setInterpolator(new LinearInterpolator());
            rotateAnimator.setDuration(500);
            rotateAnimator.start();
        } else if (iconDrawable instanceof Animatable) {
            ((Animatable) iconView.getDrawable()).start();
        }
    }

    /**
     * An unchanged style returns early. Any other style drops all children and inflates them
     * again, so the tip fields are replaced and their visibility starts over from the layout.
     */
    public void setRefreshStyle(RefreshStyle refreshStyle) {
        if (this.refreshStyle == refreshStyle) {
            return;
        }
        // Also removes the divider, so shelfDividerView is cleared and rebuilt when SHELF applies.
        removeAllViews();
        shelfDividerView = null;
        initViews();
        this.refreshStyle = refreshStyle;
        // Runs after initViews, because the tips it colors are the newly inflated ones.
        applyTextColor(refreshStyle);
        if (this.refreshStyle != RefreshStyle.STORE) {
            contentView.setPadding(
                    0
                    , 0
                    , 0
                    , ViewUtils.dpToPx(getContext(), 10f)
            );
            if (refreshStyle == RefreshStyle.SHELF) {
                // SHELF clears this view's own padding, so the divider and content reach its
                // edges.
                setPadding(0, 0, 0, 0);
                if (shelfDividerView == null) {
                    shelfDividerView = new View(getContext());
                    int dividerSize = getResources().getDimensionPixelSize(R.dimen.dkcommon__480px);
                    shelfDividerView.setBackgroundColor(getResources().getColor(R.color.dkcommon__ffd014));
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            dividerSize
                    );
                    lp.gravity = Gravity.BOTTOM;
                    // The divider is as tall as the R.dimen.dkcommon__480px size and sits at the
                    // bottom, with a negative top margin of that same size.
                    lp.topMargin = -dividerSize;
                    addView(shelfDividerView, lp);
                }
                // The divider was added after the content, so without this call it would be drawn
                // over the content.
                bringChildToFront(contentView);
            }
        }
    }

    /**
     * Gives all four tips the same color: one resource for STORE and another for every other
     * style.
     */
    public final void applyTextColor(RefreshStyle refreshStyle) {
        int textColor;
        if (refreshStyle == RefreshStyle.STORE) {
            textColor = getResources().getColor(R.color.dkcommon__ffffff);
        } else {
            textColor = getResources().getColor(R.color.dkcommon__999999_50);
        }
        pullDownTip.setTextColor(textColor);
        releaseTip.setTextColor(textColor);
        refreshingTip.setTextColor(textColor);
        refreshedTip.setTextColor(textColor);
    }
}
