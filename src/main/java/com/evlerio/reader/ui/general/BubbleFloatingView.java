/*
 * Shows a floating bubble with an arrow next to anchor rectangles, placing it above the first
 * anchor, below the last one, or centered when neither side has room. The outer view's onLayout
 * picks the side and writes arrowBelow and arrowCenterX into the inner bubble, and only then lays
 * the bubble out, so the bubble's own onLayout and onMeasure read those values. The bubble
 * measures its content and both arrows. It places the visible arrow under arrowCenterX, converted
 * to its own coordinates. When the bubble is attached or becomes visible, it waits for the next
 * pre-draw and plays a scale and fade animation from createBubbleAnimation, pivoted at the arrow.
 */
package com.evlerio.reader.ui.general;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class BubbleFloatingView extends FrameLayout {
    /**
     * The only child of this view, which lays it out by hand in onLayout.
     */
    public final BubbleArrowView bubbleView;

    /**
     * Length in milliseconds of the entry animation. At the default of 0, the bubble appears
     * without a visible transition.
     */
    public int duration = 0;
    /**
     * Only the first rectangle (for placing above) and the last (for placing below) are read.
     * While this is null or empty, onLayout places nothing.
     */
    public RectF[] anchorRects = null;
    /**
     * Gap between an anchor edge and the bubble. It is also subtracted from the free space above
     * and below when choosing a side.
     */
    public int verticalOffset = 0;

    /**
     * When true, anchors are read as screen coordinates and shifted into this view's coordinates
     * by subtracting its screen location.
     */
    public boolean useScreenLocation = true;

    public BubbleFloatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Built in code rather than inflated, so callers fill it through setCenterViewResource and
        // the arrow setters.
        bubbleView = new BubbleArrowView(context);
        addView(bubbleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public View getBubbleView() {
        return bubbleView;
    }

    /**
     * Returns null unless the content container holds exactly one child.
     */
    public View getCenterView() {
        return bubbleView.getContentChild();
    }

    /**
     * The bubble body. Its children are the content container, the up arrow and the down arrow,
     * added in that order, so an arrow overlapping the content is drawn on top of it.
     */
    public class BubbleArrowView extends FrameLayout {
        public final ViewGroup contentContainer;

        public final ImageView upArrow;
        public final ImageView downArrow;

        /**
         * Horizontal limits for the arrow: its left edge stays at or right of minLeft, and its
         * right edge at or left of the bubble width minus rightPadding.
         */
        public int minLeft = 0;
        public int rightPadding = 0;

        /**
         * Overlaps in pixels. The content starts contentTopOffset above the up arrow's bottom
         * edge, and the down arrow starts contentBottomOffset above the content's bottom edge.
         */
        public int contentTopOffset = 0;
        public int contentBottomOffset = 0;
        /**
         * Arrow center in the outer view's coordinates, not the bubble's. onLayout and
         * createBubbleAnimation subtract the bubble's left edge to convert it.
         */
        public int arrowCenterX = 0;

        /**
         * Caps on the measured size, applied only in the anchored measuring path of onMeasure.
         */
        public int maxWidth = Integer.MAX_VALUE;
        public int maxHeight = Integer.MAX_VALUE;

        /**
         * True means the down arrow shows under the content, which is the case when the bubble
         * sits above its anchor.
         */
        public boolean arrowBelow = true;

        public BubbleArrowView(Context context) {
            super(context, null);
            // Being clickable, the bubble takes touches that land on it instead of letting them
            // reach views behind it.
            setClickable(true);
            contentContainer = new FrameLayout(context);
            addView(contentContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            upArrow = new ImageView(context);
            addView(upArrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            downArrow = new ImageView(context);
            addView(downArrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        public View getContentChild() {
            if (contentContainer.getChildCount() == 1) {
                return contentContainer.getChildAt(0);
            } else {
                return null;
            }
        }

        /**
         * Starting at pre-draw means layout has finished, so the bubble's left and width used for
         * the pivot are current.
         */
        public final void startEntryAnimation() {
            getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    Animation animation = getBubbleFloatingView().createBubbleAnimation(arrowCenterX, arrowBelow);
                    animation.setDuration(duration);
                    startAnimation(animation);
                    // The listener removes itself so the animation starts once per call. Returning
                    // false skips that frame, so the bubble is not drawn at full size before the
                    // animation begins.
                    getViewTreeObserver().removeOnPreDrawListener(this);
                    return false;
                }
            });
        }

        public void setArrowBelow(boolean below) {
            this.arrowBelow = below;
        }

        /**
         * A zero resource id leaves the current content. Any other id replaces all of the existing
         * content.
         */
        public void setContentResource(int resourceId) {
            if (resourceId != 0) {
                contentContainer.removeAllViews();
                LayoutInflater.from(getContext()).inflate(resourceId, contentContainer);
            }
        }

        public void setArrowCenterX(int arrowCenterX) {
            this.arrowCenterX = arrowCenterX;
        }

        /**
         * A zero id keeps whatever image the arrow already has.
         */
        public void setDownArrowResource(int downArrow) {
            if (downArrow != 0) {
                this.downArrow.setImageResource(downArrow);
            }
        }

        public void setUpArrowResource(int upArrow) {
            if (upArrow != 0) {
                this.upArrow.setImageResource(upArrow);
            }
        }

        @Override
        public void onAttachedToWindow() {
            super.onAttachedToWindow();
            // Together with onVisibilityChanged, this starts the entry animation both on first
            // attach and on each later show.
            startEntryAnimation();
        }

        @Override
        public void onLayout(boolean changed, int left, int top, int right, int bottom) {
            int arrowRight;
            int width;
            int maxRight;
            if (this.arrowBelow) {
                this.upArrow.setVisibility(INVISIBLE);
                this.downArrow.setVisibility(VISIBLE);
                int arrowLeft = this.minLeft;
                // Converts the outer-coordinate center to a left edge inside the bubble. For
                // example, center 300, bubble left 100 and arrow width 40 give 180, which replaces
                // minLeft whenever it is larger.
                int centeredLeft = (this.arrowCenterX - (this.downArrow.getMeasuredWidth() / 2)) - left;
                if (centeredLeft >= arrowLeft) {
                    arrowLeft = centeredLeft;
                }
                arrowRight = arrowLeft + this.downArrow.getMeasuredWidth();
                width = right - left;
                maxRight = width - this.rightPadding;
                // The right clamp runs after the left one and wins. With width 500, rightPadding
                // 20 and arrow width 40, a centered left of 470 ends at 510, past 480, so it moves
                // to 440.
                if (arrowRight > maxRight) {
                    arrowLeft = maxRight - this.downArrow.getMeasuredWidth();
                }
                // The down arrow's top sits contentBottomOffset above the content's bottom, so the
                // two overlap by that amount.
                this.downArrow.layout(arrowLeft, this.contentContainer.getMeasuredHeight() - this.contentBottomOffset, this.downArrow.getMeasuredWidth() + arrowLeft, (this.contentContainer.getMeasuredHeight() - this.contentBottomOffset) + this.downArrow.getMeasuredHeight());
                // Content is remeasured to the full bubble width and keeps its earlier height.
                this.contentContainer.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(this.contentContainer.getMeasuredHeight(), View.MeasureSpec.EXACTLY));
                this.contentContainer.layout(0, 0, width, this.contentContainer.getMeasuredHeight());
                return;
            }
            this.upArrow.setVisibility(VISIBLE);
            this.downArrow.setVisibility(INVISIBLE);
            int arrowLeft = this.minLeft;
            int centeredLeft = (this.arrowCenterX - (this.upArrow.getMeasuredWidth() / 2)) - left;
            if (centeredLeft >= arrowLeft) {
                arrowLeft = centeredLeft;
            }
            arrowRight = arrowLeft + this.upArrow.getMeasuredWidth();
            width = right - left;
            maxRight = width - this.rightPadding;
            if (arrowRight > maxRight) {
                arrowLeft = maxRight - this.upArrow.getMeasuredWidth();
            }
            this.upArrow.layout(arrowLeft, 0, this.upArrow.getMeasuredWidth() + arrowLeft, this.upArrow.getMeasuredHeight());
            // The content begins contentTopOffset above the up arrow's bottom edge, so it overlaps
            // the arrow by that amount.
            int contentTop = this.upArrow.getMeasuredHeight() - this.contentTopOffset;
            int contentBottom = this.contentContainer.getMeasuredHeight() + contentTop;
            // The content is stretched to the full bubble width and keeps the height it was
            // measured at.
            this.contentContainer.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(contentBottom - contentTop, View.MeasureSpec.EXACTLY));
            this.contentContainer.layout(0, contentTop, width, contentBottom);
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // This custom path runs only once anchors are set. Otherwise the plain FrameLayout
            // measuring is used.
            if (anchorRects != null && anchorRects.length > 0) {
                // An UNSPECIFIED size is treated as unbounded. Children are then measured AT_MOST
                // the available size.
                int availableWidth = View.MeasureSpec.getMode(widthMeasureSpec) != View.MeasureSpec.UNSPECIFIED ? View.MeasureSpec.getSize(widthMeasureSpec) : Integer.MAX_VALUE;
                int availableHeight = View.MeasureSpec.getMode(heightMeasureSpec) != View.MeasureSpec.UNSPECIFIED ? View.MeasureSpec.getSize(heightMeasureSpec) : Integer.MAX_VALUE;
                measureChildWithMargins(this.upArrow, View.MeasureSpec.makeMeasureSpec(availableWidth, View.MeasureSpec.AT_MOST), 0, View.MeasureSpec.makeMeasureSpec(availableHeight, View.MeasureSpec.AT_MOST), 0);
                measureChildWithMargins(this.contentContainer, View.MeasureSpec.makeMeasureSpec(availableWidth, View.MeasureSpec.AT_MOST), 0, View.MeasureSpec.makeMeasureSpec(availableHeight, View.MeasureSpec.AT_MOST), 0);
                measureChildWithMargins(this.downArrow, View.MeasureSpec.makeMeasureSpec(availableWidth, View.MeasureSpec.AT_MOST), 0, View.MeasureSpec.makeMeasureSpec(availableHeight, View.MeasureSpec.AT_MOST), 0);
                // The height is the larger of the two arrow arrangements, so either side fits
                // without remeasuring. For example, up arrow 20, content 100 and top offset 2 give
                // 118, while down arrow 24 and bottom offset 4 give 120, so 120 is used, capped at
                // maxHeight. The width is the content width capped at maxWidth.
                setMeasuredDimension(Math.min(this.contentContainer.getMeasuredWidth(), this.maxWidth), Math.min(Math.max((this.upArrow.getMeasuredHeight() + this.contentContainer.getMeasuredHeight()) - this.contentTopOffset, (this.downArrow.getMeasuredHeight() + this.contentContainer.getMeasuredHeight()) - this.contentBottomOffset), this.maxHeight));
                return;
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        @Override
        public void onVisibilityChanged(View changedView, int visibility) {
            super.onVisibilityChanged(changedView, visibility);
            // The entry animation replays every time the bubble is shown.
            if (visibility == VISIBLE) {
                startEntryAnimation();
            }
        }

        /**
         * Gives the inner view a reference to its enclosing view so it can build the animation
         * there.
         */
        final BubbleFloatingView getBubbleFloatingView() {
            return BubbleFloatingView.this;
        }
    }

    public void setCenterViewResource(int resourceId) {
        this.bubbleView.setContentResource(resourceId);
    }

    /**
     * Grows from zero size with an overshoot, fading in. The x pivot is the arrow position from
     * the bubble's left as a fraction of the bubble's width, for example 300 / 1080 ≈
     * 0.28. The y pivot is 1 (bottom) when the arrow is below and 0 (top) otherwise.
     */
    public AnimationSet createBubbleAnimation(int arrowCenterX, boolean arrowBelow) {
        if (arrowBelow) {
            // Converts the arrow center into the bubble's own x, which the next line divides by
            // the width to get the pivot fraction.
            float left = ((float) arrowCenterX) - this.bubbleView.getLeft();
            // Passing false lets each child keep its own interpolator, so only the scale
            // overshoots while the fade uses its default.
            AnimationSet animationSet = new AnimationSet(false);
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, left / this.bubbleView.getWidth(), Animation.RELATIVE_TO_SELF, 1.0f);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            scaleAnimation.setDuration(this.duration);
            // A tension of 1.2 briefly scales the bubble past full size before it settles.
            scaleAnimation.setInterpolator(new OvershootInterpolator(1.2f));
            alphaAnimation.setDuration(this.duration);
            animationSet.addAnimation(scaleAnimation);
            animationSet.addAnimation(alphaAnimation);
            animationSet.setDuration(this.duration);
            return animationSet;
        }
        float left = ((float) arrowCenterX) - this.bubbleView.getLeft();
        AnimationSet animationSet = new AnimationSet(false);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, left / this.bubbleView.getWidth(), Animation.RELATIVE_TO_SELF, 0.0f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        scaleAnimation.setDuration(this.duration);
        scaleAnimation.setInterpolator(new OvershootInterpolator(1.2f));
        alphaAnimation.setDuration(this.duration);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(this.duration);
        return animationSet;
    }

    public void setDownArrow(int resourceId) {
        this.bubbleView.setDownArrowResource(resourceId);
    }

    public void setUpArrow(int resourceId) {
        this.bubbleView.setUpArrowResource(resourceId);
    }

    public void setVerticalOffset(int verticalOffset) {
        this.verticalOffset = verticalOffset;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int aboveLeft;
        // Until anchors are set, the bubble is never positioned.
        if (this.anchorRects == null || this.anchorRects.length == 0) {
            return;
        }
        Rect bounds = new Rect(left, top, right, bottom);
        // The anchors are copied, so the screen-location shift does not change the caller's array.
        RectF firstAnchor = new RectF(this.anchorRects[0]);
        RectF lastAnchor = new RectF(this.anchorRects[this.anchorRects.length - 1]);
        if (this.useScreenLocation) {
            int[] location = new int[2];
            getLocationOnScreen(location);
            firstAnchor.offset(-location[0], -location[1]);
            if (firstAnchor != lastAnchor) {
                lastAnchor.offset(-location[0], -location[1]);
            }
        }
        // For example, anchor top 400, bounds top 0 and verticalOffset 10 leave 390 pixels above
        // the anchor.
        int spaceAbove = (int) ((firstAnchor.top - bounds.top) - this.verticalOffset);
        int spaceBelow = (int) ((bounds.bottom - lastAnchor.bottom) - this.verticalOffset);
        int bubbleHeight = this.bubbleView.getMeasuredHeight();
        // Neither above nor below has room for the bubble: center it in this view.
        if (spaceAbove <= bubbleHeight && spaceBelow < bubbleHeight) {
            int centeredLeft = ((right - left) / 2) - (this.bubbleView.getMeasuredWidth() / 2);
            int centeredTop = ((bottom - top) / 2) - (this.bubbleView.getMeasuredHeight() / 2);
            // A centered bubble uses the up arrow and points it at its own middle.
            this.bubbleView.setArrowBelow(false);
            this.bubbleView.setArrowCenterX(centeredLeft + (this.bubbleView.getMeasuredWidth() / 2));
            this.bubbleView.layout(centeredLeft, centeredTop, centeredLeft + this.bubbleView.getMeasuredWidth(), centeredTop + this.bubbleView.getMeasuredHeight());
            return;
        }
        int clampedLeft = 0;
        // Above is chosen only when it has strictly more room, so ties place the bubble below the
        // last anchor.
        if (spaceAbove > spaceBelow) {
            // Centered on the anchor, then clamped to 0 and to the right bound. Example: anchor
            // center 50, bubble width 200 gives -50, which becomes 0.
            aboveLeft = (int) ((firstAnchor.left + (firstAnchor.width() / 2.0f)) - (this.bubbleView.getMeasuredWidth() / 2));
            if (aboveLeft >= 0) {
                clampedLeft = aboveLeft;
            }
            // The clamp is against the right bound as a coordinate. A bubble that would run past
            // it is shifted left to end exactly there.
            aboveLeft = this.bubbleView.getMeasuredWidth() + clampedLeft > right ? right - this.bubbleView.getMeasuredWidth() : clampedLeft;
            // These values are set before layout because laying out the bubble can run its
            // onLayout, which reads them to place the arrow.
            this.bubbleView.setArrowBelow(true);
            this.bubbleView.setArrowCenterX((int) (firstAnchor.left + (firstAnchor.width() / 2.0f)));
            // The bubble's bottom edge sits verticalOffset above the first anchor's top.
            this.bubbleView.layout(aboveLeft, (int) ((firstAnchor.top - this.bubbleView.getMeasuredHeight()) - this.verticalOffset), this.bubbleView.getMeasuredWidth() + aboveLeft, (int) (firstAnchor.top - this.verticalOffset));
            return;
        }
        int centeredLeft = (int) ((lastAnchor.left + (lastAnchor.width() / 2.0f)) - (this.bubbleView.getMeasuredWidth() / 2));
        // This uses the same left-then-right clamp as the above case, applied to the center of the
        // last anchor.
        int belowLeft = centeredLeft < 0 ? 0 : centeredLeft;
        if (this.bubbleView.getMeasuredWidth() + belowLeft > right) {
            belowLeft = right - this.bubbleView.getMeasuredWidth();
        }
        this.bubbleView.setArrowBelow(false);
        this.bubbleView.setArrowCenterX((int) (lastAnchor.left + (lastAnchor.width() / 2.0f)));
        // The top sits verticalOffset below the last anchor, and the bottom is clipped to this
        // view's bottom edge.
        this.bubbleView.layout(belowLeft, (int) (lastAnchor.bottom + this.verticalOffset), this.bubbleView.getMeasuredWidth() + belowLeft, Math.min((int) (lastAnchor.bottom + this.bubbleView.getMeasuredHeight() + this.verticalOffset), bottom));
    }
}
