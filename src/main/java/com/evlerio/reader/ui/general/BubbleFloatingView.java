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

/**
 * Floats a bubble above or below the anchor rectangles, with an arrow pointing at them. When
 * neither side has room, the bubble is centered instead.
 */
public class BubbleFloatingView extends FrameLayout {
    public final BubbleArrowView bubbleView;

    public int duration = 0;
    /**
     * Only the first rectangle (for placing above) and the last (for placing below) are read.
     * While this is null or empty, onLayout places nothing.
     */
    public RectF[] anchorRects = null;
    public int verticalOffset = 0;

    /**
     * When true, anchorRects are in screen coordinates and are shifted into this view's
     * coordinates before layout.
     */
    public boolean useScreenLocation = true;

    public BubbleFloatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bubbleView = new BubbleArrowView(context);
        addView(bubbleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public View getBubbleView() {
        return bubbleView;
    }

    public View getCenterView() {
        return bubbleView.getContentChild();
    }

    /**
     * Holds the content container and two arrows. Only the arrow on the anchor side is visible;
     * the other stays INVISIBLE but keeps its measured size.
     */
    public class BubbleArrowView extends FrameLayout {
        public final ViewGroup contentContainer;

        public final ImageView upArrow;
        public final ImageView downArrow;

        public int minLeft = 0;
        public int rightPadding = 0;

        public int contentTopOffset = 0;
        public int contentBottomOffset = 0;
        public int arrowCenterX = 0;

        public int maxWidth = Integer.MAX_VALUE;
        public int maxHeight = Integer.MAX_VALUE;

        public boolean arrowBelow = true;

        public BubbleArrowView(Context context) {
            super(context, null);
            setClickable(true);
            contentContainer = new FrameLayout(context);
            addView(contentContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            upArrow = new ImageView(context);
            addView(upArrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            downArrow = new ImageView(context);
            addView(downArrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        public View getContentChild() {
            // Returns the content view only when exactly one view was inflated, otherwise null.
            if (contentContainer.getChildCount() == 1) {
                return contentContainer.getChildAt(0);
            } else {
                return null;
            }
        }

        public final void startEntryAnimation() {
            // Waits until the next pre-draw, after layout has set arrowCenterX and arrowBelow, so
            // the pivot matches the final arrow. The listener removes itself so it runs once per
            // call. Returning false skips that frame, so the bubble does not flash at full size
            // before the animation starts.
            getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    Animation animationCreateBubbleAnimation = getBubbleFloatingView().createBubbleAnimation(arrowCenterX, arrowBelow);
                    animationCreateBubbleAnimation.setDuration(duration);
                    startAnimation(animationCreateBubbleAnimation);
                    getViewTreeObserver().removeOnPreDrawListener(this);
                    return false;
                }
            });
        }

        public void setArrowBelow(boolean below) {
            this.arrowBelow = below;
        }

        public void setContentResource(int resourceId) {
            // A zero id is ignored and keeps the current content.
            if (resourceId != 0) {
                contentContainer.removeAllViews();
                LayoutInflater.from(getContext()).inflate(resourceId, contentContainer);
            }
        }

        public void setArrowCenterX(int arrowCenterX) {
            this.arrowCenterX = arrowCenterX;
        }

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
            startEntryAnimation();
        }

        @Override
        public void onLayout(boolean z, int i, int i2, int i3, int i4) {
            int i5;
            int i6;
            int i7;
            if (this.arrowBelow) {
                this.upArrow.setVisibility(INVISIBLE);
                this.downArrow.setVisibility(VISIBLE);
                int i8 = this.arrowCenterX;
                int measuredWidth = this.downArrow.getMeasuredWidth();
                int i9 = this.minLeft;
                int i10 = (i8 - (measuredWidth / 2)) - i;
                if (i10 >= i9) {
                    i9 = i10;
                }
                i5 = i9 + this.downArrow.getMeasuredWidth();
                i6 = i3 - i;
                i7 = i6 - this.rightPadding;
                if (i5 > i7) {
                    i9 = i7 - this.downArrow.getMeasuredWidth();
                }
                // The down arrow starts contentBottomOffset above the content's bottom, so the two
                // overlap by that amount.
                this.downArrow.layout(i9, (this.contentContainer.getMeasuredHeight() - this.contentBottomOffset) + 0, this.downArrow.getMeasuredWidth() + i9, ((this.contentContainer.getMeasuredHeight() - this.contentBottomOffset) + 0) + this.downArrow.getMeasuredHeight());
                // 1073741824 is MeasureSpec.EXACTLY. Content is remeasured to the full bubble
                // width and keeps its earlier height.
                this.contentContainer.measure(View.MeasureSpec.makeMeasureSpec(i6, 1073741824), View.MeasureSpec.makeMeasureSpec(this.contentContainer.getMeasuredHeight(), 1073741824));
                this.contentContainer.layout(0, 0, i6, this.contentContainer.getMeasuredHeight() + 0);
                return;
            }
            this.upArrow.setVisibility(VISIBLE);
            this.downArrow.setVisibility(INVISIBLE);
            int i11 = this.arrowCenterX;
            int measuredWidth2 = this.upArrow.getMeasuredWidth();
            int i12 = this.minLeft;
            int i13 = (i11 - (measuredWidth2 / 2)) - i;
            if (i13 >= i12) {
                i12 = i13;
            }
            i5 = i12 + this.upArrow.getMeasuredWidth();
            i6 = i3 - i;
            i7 = i6 - this.rightPadding;
            if (i5 > i7) {
                i12 = i7 - this.upArrow.getMeasuredWidth();
            }
            this.upArrow.layout(i12, 0, this.upArrow.getMeasuredWidth() + i12, this.upArrow.getMeasuredHeight() + 0);
            // Content starts contentTopOffset above the up arrow's bottom, overlapping it.
            int measuredHeight = (this.upArrow.getMeasuredHeight() - this.contentTopOffset) + 0;
            int measuredHeight2 = this.contentContainer.getMeasuredHeight() + measuredHeight;
            this.contentContainer.measure(View.MeasureSpec.makeMeasureSpec(i6, 1073741824), View.MeasureSpec.makeMeasureSpec(measuredHeight2 - measuredHeight, 1073741824));
            this.contentContainer.layout(0, measuredHeight, i6, measuredHeight2);
        }

        @Override
        public void onMeasure(int i, int i2) {
            if (anchorRects != null && anchorRects.length > 0) {
                // Mode 0 is UNSPECIFIED and is treated as unbounded. Children are then measured
                // with Integer.MIN_VALUE, which is AT_MOST.
                int iMin = View.MeasureSpec.getMode(i) != 0 ? View.MeasureSpec.getSize(i) : Integer.MAX_VALUE;
                int iMin2 = View.MeasureSpec.getMode(i2) != 0 ? View.MeasureSpec.getSize(i2) : Integer.MAX_VALUE;
                measureChildWithMargins(this.upArrow, View.MeasureSpec.makeMeasureSpec(iMin, Integer.MIN_VALUE), 0, View.MeasureSpec.makeMeasureSpec(iMin2, Integer.MIN_VALUE), 0);
                measureChildWithMargins(this.contentContainer, View.MeasureSpec.makeMeasureSpec(iMin, Integer.MIN_VALUE), 0, View.MeasureSpec.makeMeasureSpec(iMin2, Integer.MIN_VALUE), 0);
                measureChildWithMargins(this.downArrow, View.MeasureSpec.makeMeasureSpec(iMin, Integer.MIN_VALUE), 0, View.MeasureSpec.makeMeasureSpec(iMin2, Integer.MIN_VALUE), 0);
                // Height covers whichever arrow needs more space. Example: arrow 20, content 100,
                // offset 4 gives 116. Both width and height are capped by maxWidth and maxHeight.
                setMeasuredDimension(Math.min(this.contentContainer.getMeasuredWidth(), this.maxWidth), Math.min(Math.max((this.upArrow.getMeasuredHeight() + this.contentContainer.getMeasuredHeight()) - this.contentTopOffset, (this.downArrow.getMeasuredHeight() + this.contentContainer.getMeasuredHeight()) - this.contentBottomOffset), this.maxHeight));
                return;
            }
            super.onMeasure(i, i2);
        }

        @Override
        public void onVisibilityChanged(View view, int i) {
            super.onVisibilityChanged(view, i);
            // 0 is VISIBLE, so the entry animation replays every time the bubble is shown.
            if (i == 0) {
                startEntryAnimation();
            }
        }

        final BubbleFloatingView getBubbleFloatingView() {
            return BubbleFloatingView.this;
        }
    }

    public void setCenterViewResource(int i) {
        this.bubbleView.setContentResource(i);
    }

    /**
     * Grows from zero size with an overshoot, fading in. The pivot type 1 is RELATIVE_TO_SELF. The
     * x pivot is the arrow position from the bubble's left as a fraction of the bubble's width, for example 300 / 1080 ≈
     * 0.28. The y pivot is 1 (bottom) when the arrow is below and 0 (top) otherwise.
     */
    public AnimationSet createBubbleAnimation(int i, boolean z) {
        if (z) {
            float left = ((float) i) - this.bubbleView.getLeft();
            AnimationSet animationSet = new AnimationSet(false);
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, left / this.bubbleView.getWidth(), 1, 1.0f);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            scaleAnimation.setDuration(this.duration);
            scaleAnimation.setInterpolator(new OvershootInterpolator(1.2f));
            alphaAnimation.setDuration(this.duration);
            animationSet.addAnimation(scaleAnimation);
            animationSet.addAnimation(alphaAnimation);
            animationSet.setDuration(this.duration);
            return animationSet;
        }
        float left2 = ((float) i) - this.bubbleView.getLeft();
        AnimationSet animationSet2 = new AnimationSet(false);
        ScaleAnimation scaleAnimation2 = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, left2 / this.bubbleView.getWidth(), 1, 0.0f);
        AlphaAnimation alphaAnimation2 = new AlphaAnimation(0.0f, 1.0f);
        scaleAnimation2.setDuration(this.duration);
        scaleAnimation2.setInterpolator(new OvershootInterpolator(1.2f));
        alphaAnimation2.setDuration(this.duration);
        animationSet2.addAnimation(scaleAnimation2);
        animationSet2.addAnimation(alphaAnimation2);
        animationSet2.setDuration(this.duration);
        return animationSet2;
    }

    public void setDownArrow(int i) {
        this.bubbleView.setDownArrowResource(i);
    }

    public void setUpArrow(int i) {
        this.bubbleView.setUpArrowResource(i);
    }

    public void setVerticalOffset(int verticalOffset) {
        this.verticalOffset = verticalOffset;
    }

    @Override
    public void onLayout(boolean z, int i, int i2, int i3, int i4) {
        int iMin;
        if (this.anchorRects == null || this.anchorRects.length == 0) {
            return;
        }
        Rect rect = new Rect(i, i2, i3, i4);
        // Copies are made so the offset below leaves anchorRects unchanged.
        RectF rectF = new RectF(this.anchorRects[0]);
        RectF[] rectFArr = this.anchorRects;
        RectF rectF2 = new RectF(rectFArr[rectFArr.length - 1]);
        if (this.useScreenLocation) {
            int[] iArr = new int[2];
            getLocationOnScreen(iArr);
            rectF.offset(-iArr[0], -iArr[1]);
            if (rectF != rectF2) {
                rectF2.offset(-iArr[0], -iArr[1]);
            }
        }
        // Room is measured from the top of the first anchor and the bottom of the last, less the
        // verticalOffset gap.
        int spaceAbove = (int) ((rectF.top - rect.top) - this.verticalOffset);
        int spaceBelow = (int) ((rect.bottom - rectF2.bottom) - this.verticalOffset);
        int bubbleHeight = this.bubbleView.getMeasuredHeight();
        // Neither above nor below has room for the bubble: center it in this view.
        if (spaceAbove <= bubbleHeight && spaceBelow < bubbleHeight) {
            // Above needs strictly more than the bubble height, while below accepts exactly the
            // bubble height.
            int measuredWidth = ((i3 - i) / 2) - (this.bubbleView.getMeasuredWidth() / 2);
            int measuredHeight = ((i4 - i2) / 2) - (this.bubbleView.getMeasuredHeight() / 2);
            // A centered bubble uses the up arrow, placed at the bubble's horizontal middle.
            this.bubbleView.setArrowBelow(false);
            this.bubbleView.setArrowCenterX(measuredWidth + (this.bubbleView.getMeasuredWidth() / 2));
            BubbleArrowView bubbleArrowView = this.bubbleView;
            bubbleArrowView.layout(measuredWidth, measuredHeight, measuredWidth + bubbleArrowView.getMeasuredWidth(), measuredHeight + this.bubbleView.getMeasuredHeight());
            return;
        }
        int i9 = 0;
        // The side with more room wins, and a tie goes below.
        if (spaceAbove > spaceBelow) {
            // Centered on the anchor, then clamped to 0 and to the right bound i3. Example: anchor
            // center 50, bubble width 200 gives -50, which becomes 0.
            iMin = (int) ((rectF.left + (rectF.width() / 2.0f)) - (this.bubbleView.getMeasuredWidth() / 2));
            if (iMin >= 0) {
                i9 = iMin;
            }
            iMin = this.bubbleView.getMeasuredWidth() + i9 > i3 ? i3 - this.bubbleView.getMeasuredWidth() : i9;
            this.bubbleView.setArrowBelow(true);
            this.bubbleView.setArrowCenterX((int) (rectF.left + (rectF.width() / 2.0f)));
            BubbleArrowView bubbleArrowView2 = this.bubbleView;
            // The bubble's bottom sits verticalOffset above the anchor's top.
            bubbleArrowView2.layout(iMin, (int) ((rectF.top - bubbleArrowView2.getMeasuredHeight()) - this.verticalOffset), this.bubbleView.getMeasuredWidth() + iMin, (int) (rectF.top - this.verticalOffset));
            return;
        }
        int iMin2 = (int) ((rectF2.left + (rectF2.width() / 2.0f)) - (this.bubbleView.getMeasuredWidth() / 2));
        int i10 = iMin2 < 0 ? 0 : iMin2;
        if (this.bubbleView.getMeasuredWidth() + i10 > i3) {
            i10 = i3 - this.bubbleView.getMeasuredWidth();
        }
        this.bubbleView.setArrowBelow(false);
        this.bubbleView.setArrowCenterX((int) (rectF2.left + (rectF2.width() / 2.0f)));
        BubbleArrowView bubbleArrowView3 = this.bubbleView;
        // The top sits verticalOffset below the last anchor, and the bottom is clipped to this
        // view's bottom edge i4.
        bubbleArrowView3.layout(i10, (int) (rectF2.bottom + this.verticalOffset), bubbleArrowView3.getMeasuredWidth() + i10, Math.min((int) (rectF2.bottom + this.bubbleView.getMeasuredHeight() + this.verticalOffset), i4));
    }
}
