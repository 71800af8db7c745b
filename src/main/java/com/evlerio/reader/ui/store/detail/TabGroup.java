/*
 * Hosts a row of tab views inside a horizontal scroller and keeps their look in step with a pager
 * or with taps. A tap is told from a drag by the touch slop and goes through changeSelectedTab,
 * which marks, bolds and restyles the chosen tab and may animate toward it. Pager callbacks set
 * currentIndex and positionOffset, which refreshTabColors uses to blend text colour, gradient and
 * scale between the current tab and the next. When indicatorType is 1 an underline bar is also
 * drawn; its two edges move from indicatorFromX toward indicatorToX on differently eased curves. A
 * main-looper handler retries scrolling to the current tab until the view is attached and laid
 * out. tabContainer is created in onFinishInflate, so tabs can only be added after inflation has
 * finished.
 */
package com.evlerio.reader.ui.store.detail;

import android.animation.ArgbEvaluator;
import android.animation.FloatEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.evlerio.reader.theme.view.ThemeTextView;
import com.evlerio.store.R;

import java.util.ArrayList;
import java.util.List;

public class TabGroup extends HorizontalScrollView {

    /**
     * Colours passed to setTabAttribute; indicatorColor only shows when indicatorType is 1, since
     * only then is the bar drawn.
     */
    public static class TabAttribute{
        public int activeColor;
        public int inactiveColor;
        public int indicatorColor;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int index);
    }

    public TabGroup.OnTabSelectedListener tabListener;
    /**
     * onTouchEvent changes the selection only when this list is non-empty, so with no listeners a
     * tap on a tab is consumed but selects nothing.
     */
    public List<OnTabClickListener> clickListeners = new ArrayList();

    public interface OnTabClickListener{
        void onTabChanged(View view, int position);
        void onTabClicked(int position);
    }

    public String[] titles;
    public LinearLayout tabContainer;
    /**
     * Set in the constructor from ViewConfiguration; if the finger moved this far or farther on
     * either axis between down and up, the gesture counts as a drag.
     */
    public int touchSlop;
    public float touchDownX;
    public float touchDownY;
    /**
     * When true, the selected tab gets View.setSelected(true) and the previous one
     * setSelected(false).
     */
    public boolean markEnabled = true;
    /**
     * Compared by identity in changeSelectedTab, so choosing the tab that is already selected
     * returns false and notifies no one.
     */
    public View selectedTab;
    /**
     * Index of the tab the pager is on, the left of the pair being blended; the retry handler
     * scrolls to this value, not to the position first requested.
     */
    public int currentIndex;
    /**
     * true: the selected tab's text is drawn bold
     */
    public boolean boldSelected = false;
    /**
     * Set true once smoothScrollToTab reaches its animated path; while true, the retry handler
     * drops its pending jump.
     */
    public boolean isScrollAnimating = false;
    public ValueAnimator scrollAnimator;
    public Handler handler;
    /**
     * Remembers an outstanding retry so onAttachedToWindow can post it again after
     * onDetachedFromWindow removed the queued message.
     */
    private boolean scrollRetryPending = false;



    /**
     * Screen coordinates are used so the result can be compared with getRawX/getRawY in
     * onTouchEvent, whatever this view's scroll offset is.
     */
    public static RectF getScreenRect(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new RectF(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    /**
     * Needs onFinishInflate to have run, because tabContainer is only created there.
     */
    public void addTabView(View tabView, ViewGroup.LayoutParams lp) {
        if (lp == null) {
            this.tabContainer.addView(tabView);
        } else {
            this.tabContainer.addView(tabView, lp);
        }

    }

    public void addOnTabClickListener(OnTabClickListener listener) {
        clickListeners.add(listener);
    }

    public static final Interpolator SCROLL_INTERPOLATOR = new FastOutSlowInInterpolator();
    public TabGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public int tabLayoutGravity;
    public int animationDuration;
    /**
     * Resting width of the bar, read from indicator_weight (default 40 px); the bar is centred on
     * a tab by subtracting half of it from the tab's centre.
     */
    public float indicatorWidth;
    /**
     * Left edge of the bar at the start (From) and end (To) of the current move;
     * updateIndicatorPosition blends between them.
     */
    public float indicatorFromX;
    public float indicatorToX;
    /**
     * Current bar edges, written by updateIndicatorPosition and read by drawIndicator.
     */
    public float indicatorLeft;
    public float indicatorRight;
    public float indicatorHeight;
    public float indicatorCornerRadius;
    /**
     * Picks which edge leads: it flips the inverted flag handed to IndicatorInterpolator for the
     * left and right edges.
     */
    public boolean movingLeft;
    /**
     * True while a tap-driven bar animation runs; pager callbacks then leave currentIndex and the
     * bar alone, and refreshTabColors uses fixed active/inactive styles instead of blending.
     */
    public boolean isSelecting;
    /**
     * Fraction from 0 to 1 of the way from currentIndex to the next tab.
     */
    public float positionOffset;
    /**
     * Refreshed in onMeasure; drawIndicator uses only its height, to place the bar at the bottom.
     */
    public final RectF viewBounds = new RectF();
    public final RectF indicatorRect = new RectF();
    public final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG) {
        {
            this.setStyle(Style.FILL);
        }
    };
    /**
     * Runs 0 to 1 with a linear interpolator and feeds each value to updateIndicatorPosition;
     * while it runs, changeSelectedTab refuses new selections.
     */
    public final ValueAnimator selectionAnimator = new ValueAnimator();
    public final TabGroup.IndicatorInterpolator indicatorInterpolator = new TabGroup.IndicatorInterpolator();
    /**
     * Read from indicator_type; 1 draws the bar in onDraw and sends pager callbacks through
     * updateIndicatorForPage, and every other value only blends text styles.
     */
    public int indicatorType = 0;
    public final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    public final FloatEvaluator floatEvaluator = new FloatEvaluator();

    public int activeColor;
    /**
     * -1 marks a gradient colour as absent, so blending and applyTabStyle fall back to the plain
     * colour; as an ARGB int, -1 is also opaque white.
     */
    public int activeGradientStart;
    public int activeGradientEnd;
    public int inactiveColor;
    public int inactiveGradientStart;
    public int inactiveGradientEnd;
    public int indicatorBottomMargin = 0;
    /**
     * When 1, the first onLayout moves each tab text's scale pivot to its horizontal centre and
     * near its bottom.
     */
    public int pivotType = 0;
    public float inactiveScale = 0.67F;
    public float activeScale = 1.0F;
    /**
     * Makes the pivot pass run once, on the first layout, so it reaches only the tabs present at
     * that moment.
     */
    public boolean pivotsApplied = false;

    /**
     * Created lazily and reused: 300 ms with FastOutSlowIn, and every frame calls scrollTo with
     * the animated integer x.
     */
    public final void initScrollAnimator() {
        if (scrollAnimator == null) {
            scrollAnimator = new ValueAnimator();
            scrollAnimator.setInterpolator(SCROLL_INTERPOLATOR);
            scrollAnimator.setDuration(300);
            scrollAnimator
                    .addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animator) {
                            scrollTo((Integer) animator.getAnimatedValue(), 0);
                        }
                    });
        }
    }

    /**
     * Returns null outside the child range; callers use this to stop at the last tab, for example
     * when asking for position + 1.
     */
    public View getTabView(int position) {
        if (position >= 0 && position < this.tabContainer.getChildCount()) {
            return this.tabContainer.getChildAt(position);
        }
        return null;
    }

    /**
     * Same arguments as a pager's page-scrolled callback. positionOffset is the fraction toward
     * position + 1.
     */
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
        if (indicatorType == 1) {
            this.updateIndicatorForPage(position, positionOffset);
        } else {
            // Example: position 2, offset 0.25 gives tab 2 at 75% active style and tab 3 at 25%.
            if (!isSelecting) {
                currentIndex = position;
                if (getTabView(position) == null) {
                    return;
                }
                this.positionOffset = positionOffset;
                refreshTabColors();
            }
            // isSelecting is cleared here, not when the animator ends, so it stays set until the
            // first pager callback after the animation has finished.
            if (!this.selectionAnimator.isRunning() && isSelecting) {
                this.isSelecting = false;
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // onDraw runs before the children are dispatched, so the bar is painted under the tab
        // views.
        if (indicatorType == 1) {
            this.drawIndicator(canvas);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Built in code, not from XML, and added as this scroller's only child; the tabs go into
        // it through addTabView.
        this.tabContainer = new LinearLayout(this.getContext());
        this.tabContainer.setGravity(Gravity.CENTER_VERTICAL);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (this.tabLayoutGravity == 0) {
            // Any other tabLayoutGravity aligns tabs to the start, and only that mode scrolls in
            // smoothScrollToTab.
            lp.gravity = Gravity.CENTER;
        } else {
            lp.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        }

        this.tabContainer.setLayoutParams(lp);
        this.addView(this.tabContainer);
        // Forces left-to-right child order so getLeft-based positions grow left to right;
        // getTabScrollX still checks this view's own direction.
        this.tabContainer
                .setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Every child must contain a TextView with the tab text id, since the cast result is used
        // without a null check.
        if (!pivotsApplied) {
            if (pivotType == 1) {
                for (int i = 0; i < this.tabContainer.getChildCount(); ++i) {
                    View pointView = tabContainer.getChildAt(i);
                    TextView targetView = (TextView) pointView.findViewById(R.id.store__fiction_detail__pager_tab_item__text);
                    targetView.setPivotX((float) (targetView.getWidth() / 2));
                    // Pivot Y sits that dimension's pixel offset above the bottom of the text, so
                    // scaling shrinks the text toward its lower edge, not its middle.
                    targetView.setPivotY(targetView.getHeight() - this.getResources().getDimensionPixelOffset(R.dimen.dkcommon__9px));
                }
            }
            pivotsApplied = true;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.viewBounds.set(0.0F, 0.0F, (float) this.getMeasuredWidth(),
                (float) this.getMeasuredHeight());
        if (titles != null && titles.length != 0 && this.getMeasuredWidth() != 0 && this.getMeasuredHeight() == 0) {
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: slop 16 and down at (100, 50); up at (110, 60) moves 10 on each axis and counts
        // as a tap, while up at (120, 50) moves 20 and is passed on as a drag.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownX = event.getRawX();
            touchDownY = event.getRawY();
        }
        if (MotionEvent.ACTION_UP == event.getAction()) {
            float x = event.getRawX();
            float y = event.getRawY();
            if (Math.abs(x - touchDownX) >= (float) touchSlop || Math.abs(y - touchDownY) >= (float) touchSlop) {
                return super.onTouchEvent(event);
            }
            int count = tabContainer.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = tabContainer.getChildAt(i);
                RectF rect = getScreenRect(view);
                // The first tab whose screen rectangle contains the up point wins, and the event
                // is consumed even if no listener is registered.
                if (rect.contains(x, y)) {
                    if (!clickListeners.isEmpty()) {
                        // true (a new tab was selected) reports onTabChanged with the new tab
                        // view; false (the same tab, or an animation still running) reports
                        // onTabClicked.
                        if (changeSelectedTab(i, true)) {
                            for (OnTabClickListener listener : clickListeners) {
                                listener.onTabChanged(selectedTab, i);
                            }
                        } else {
                            for (OnTabClickListener listener : clickListeners) {
                                listener.onTabClicked(i);
                            }
                        }
                    }
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Example: tab 2 at left 200, width 80, and tab 3 at left 280, width 100, with bar width 40,
     * give fromX = 200 + 40 − 20 = 220 and toX = 280 + 50 − 20 = 310.
     */
    public final void updateIndicatorForPage(int position, float positionOffset) {
        if (!this.isSelecting) {
            // Computed before currentIndex is overwritten: a lower position means the pager moved
            // back toward an earlier tab.
            this.movingLeft = position < currentIndex;
            currentIndex = position;

            View currentPos = this.getTabView(position);
            if (currentPos == null) {
                return;
            }

            View offsetPos = this.getTabView(position + 1);
            indicatorFromX = (float) (currentPos.getLeft() + currentPos
                    .getMeasuredWidth() / 2) - this.indicatorWidth / 2.0F;
            indicatorToX = offsetPos == null ? 0.0F : (float) (offsetPos.getLeft()
                    + offsetPos.getMeasuredWidth() / 2) - this.indicatorWidth / 2.0F;
            this.updateIndicatorPosition(positionOffset);
            this.refreshTabColors();
        }

        if (!this.selectionAnimator.isRunning() && this.isSelecting) {
            this.isSelecting = false;
        }
    }

    public boolean selectTab(int position) {
        return changeSelectedTab(position, false);
    }

    /**
     * Both refusals leave the selection untouched, so callers can take false to mean that nothing
     * changed.
     */
    public boolean changeSelectedTab(int position, boolean smooth) {
        View selectedTab = tabContainer.getChildAt(position);
        if (selectedTab == this.selectedTab) {
            return false;
        } else if (selectionAnimator.isRunning()) {
            return false;
        } else {
            if (this.selectedTab != null) {
                if (markEnabled) {
                    this.selectedTab.setSelected(false);
                }
                if (boldSelected) {
                    TextView oldTextView = (TextView) this.selectedTab.findViewById(R.id.store__fiction_detail__pager_tab_item__text);
                    if (oldTextView != null) {
                        oldTextView.getPaint().setFakeBoldText(false);
                    }
                }
                // Runs before currentIndex is updated below, so the listener gets the index held
                // before this call; it is skipped on the first selection, when no tab was selected
                // yet.
                notifyTabListener();
            }

            setTabSelected(position, true);
            setTabSelected(currentIndex, false);
            this.selectedTab = selectedTab;

            if (markEnabled) {
                this.selectedTab.setSelected(true);
            }

            //set textview bold
            if (boldSelected) {
                TextView textView = (TextView) this.selectedTab.findViewById(R.id.store__fiction_detail__pager_tab_item__text);
                if (textView != null) {
                    textView.getPaint().setFakeBoldText(true);
                }
            }

            // Type 0 records the index at once; starting the animator then blocks further
            // selections for its duration (200 ms by default).
            if (indicatorType == 0) {
                currentIndex = position;
                if (this.titles != null && this.titles.length > 0 && !this.selectionAnimator.isRunning()) {
                    this.selectionAnimator.start();
                }
            } else if (indicatorType == 1 && smooth) {
                selectTabAnimated(position);
            }

            refreshTabColors();
            // Acts only when tabLayoutGravity is 1.
            smoothScrollToTab(position);
            return true;
        }
    }

    public void setTabSelected(int position, boolean selected) {
    }

    public void notifyTabListener() {
        if (tabListener != null) {
            tabListener.onTabSelected(currentIndex);
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Starts from the bar's current left edge, wherever an earlier move left it, and aims to
     * centre the bar on the target tab.
     */
    public final void selectTabAnimated(int position) {
        if (titles != null && titles.length != 0 && !selectionAnimator.isRunning()) {
            // The position is clamped to the title range before the comparison, so only the
            // direction test is clamped; currentIndex takes the raw value.
            this.movingLeft = Math.max(0, Math.min(position, titles.length - 1)) < currentIndex;
            this.currentIndex = position;
            // Set before the animation starts so pager callbacks made while it runs don't
            // overwrite the tap-driven move.
            this.isSelecting = true;
            this.indicatorFromX = this.indicatorLeft;
            View textView = this.getTabView(position);
            this.indicatorToX = (float) (textView.getLeft() + textView.getMeasuredWidth() / 2) - this.indicatorWidth / 2.0F;

            selectionAnimator.start();
        }
    }

    /**
     * Stores the value and applies it to selectionAnimator; the constructor sets 200 ms.
     */
    public void setAnimationDuration(int animationDuration) {
        this.animationDuration = animationDuration;
        selectionAnimator.setDuration(animationDuration);
    }

    public void setBoldSelected(boolean select) {
        this.boldSelected = select;
    }

    public void setMarkSelectd(boolean select) {
        this.markEnabled = select;
    }

    public int getTabCount() {
        return tabContainer.getChildCount();
    }

    /**
     * Jumps without animation; cancelling a running scroll first stops its later frames from
     * overwriting the jump.
     */
    public void setScrollPosition(int position) {
        if (position >= 0 && position < tabContainer.getChildCount()) {
            if (this.scrollAnimator != null && this.scrollAnimator.isRunning()) {
                this.scrollAnimator.cancel();
            }

            int scrollX = this.getTabScrollX(position, 0.0F);
            this.scrollTo(scrollX, 0);
        }
    }

    /**
     * Scroll X that centres the tab, plus a share of the way to the next one. Left 200, width 80,
     * next width 100, view 360, offset 0.5: base 200+40-180 = 60, shift (80+100)*0.5*0.5 = 45,
     * giving 105 in a left-to-right layout.
     */
    public final int getTabScrollX(int position, float offset) {
        View selectedChild = tabContainer.getChildAt(position);
        View nextChild = position + 1 < tabContainer.getChildCount() ? tabContainer.getChildAt(position + 1) : null;
        int selectedWidth = selectedChild != null ? selectedChild.getWidth() : 0;
        int nextWidth = nextChild != null ? nextChild.getWidth() : 0;
        // Negative results for tabs near the start are left to HorizontalScrollView.scrollTo,
        // which clamps to the scrollable range.
        int scrollBase = (selectedChild != null ? selectedChild.getLeft() : 0) + selectedWidth / 2 - this.getWidth() / 2;
        int scrollOffset = (int) ((float) (selectedWidth + nextWidth) * 0.5F * offset);
        return ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_LTR ? scrollBase + scrollOffset : scrollBase - scrollOffset;
    }

    /**
     * Until the view is attached and laid out, tab positions can't be trusted, so it jumps at once
     * and queues message 0 to repeat the jump once layout exists.
     */
    public final void smoothScrollToTab(int position) {
        if (tabLayoutGravity == 1) {
            if (position < 0 || position >= tabContainer.getChildCount()) {
                return;
            }
            if (getWindowToken() == null || !ViewCompat.isLaidOut(this) || tabContainer.getChildCount() <= 0) {
                isScrollAnimating = false;
                scrollRetryPending = true;
                // The hasMessages check keeps at most one retry queued.
                if (!handler.hasMessages(0)) {
                    handler.sendEmptyMessageDelayed(0, 300);
                }
                setScrollPosition(position);
                return;
            }

            // Set even when no animation follows because start equals target; the handler then
            // drops its retry, since the view is already laid out.
            isScrollAnimating = true;
            int startX = getScrollX();
            int targetX = getTabScrollX(position, 0.0F);
            if (startX != targetX) {
                initScrollAnimator();
                scrollAnimator.setIntValues(startX, targetX);
                scrollAnimator.start();
            }
        }
    }

    /**
     * Only the plain colours and the bar colour change; gradients and scales keep their attribute
     * values.
     */
    public void setTabAttribute(TabAttribute attr) {
        this.activeColor = attr.activeColor;
        this.inactiveColor = attr.inactiveColor;
        this.indicatorPaint.setColor(attr.indicatorColor);
        this.refreshTabColors();
    }

    public void setTabMessageListener(TabGroup.OnTabSelectedListener listener) {
        this.tabListener = listener;
    }

    public void setTitle(String[] title) {
        this.titles = title;
    }

    /**
     * Example: height 120, bar height 8, bottom margin 4 gives top 120 − 12 = 108 and bottom 116;
     * a radius of 0 draws a square-cornered rectangle.
     */
    public final void drawIndicator(Canvas canvas) {
        this.indicatorRect.set(this.indicatorLeft, this.viewBounds.height() - (this.indicatorHeight + (float) this.indicatorBottomMargin), this.indicatorRight, this.viewBounds.height() - (float) this.indicatorBottomMargin);
        if (this.indicatorCornerRadius == 0.0F) {
            canvas.drawRect(this.indicatorRect, this.indicatorPaint);
        } else {
            canvas.drawRoundRect(this.indicatorRect, this.indicatorCornerRadius, this.indicatorCornerRadius, this.indicatorPaint);
        }
    }

    /**
     * Example: from 220 to 310, width 40, factor 0.8 (exponent 1.6), offset 0.5, moving right:
     * left = 220 + 0.33 × 90 ≈ 249.7 and right = 260 + 0.67 × 90 ≈ 320.3, so the bar stretches
     * mid-move and shrinks back to 40 (310 to 350) at 1.
     */
    public final void updateIndicatorPosition(float positionOffset) {
        this.positionOffset = positionOffset;
        this.indicatorLeft = this.indicatorFromX + this.indicatorInterpolator.interpolate(positionOffset, this.movingLeft) * (this.indicatorToX - this.indicatorFromX);
        this.indicatorRight = this.indicatorFromX + this.indicatorWidth + this.indicatorInterpolator.interpolate(positionOffset, !this.movingLeft) * (this.indicatorToX - this.indicatorFromX);
        // postInvalidate, not invalidate, so the redraw is queued on the UI thread.
        this.postInvalidate();
    }

    /**
     * Three cases: while selecting, fixed active or inactive styles; otherwise the current tab and
     * the next are blended by positionOffset; every other tab gets the inactive style.
     */
    public final void refreshTabColors() {
        int childCount = this.tabContainer.getChildCount();
        if (childCount == 0) {
            return;
        }

        for (int i = 0; i < childCount; i++) {
            TextView textView = (TextView) tabContainer.getChildAt(i).findViewById(R.id.store__fiction_detail__pager_tab_item__text);
            if (isSelecting) {
                if (this.currentIndex == i) {
                    this.applyTabStyle(textView, this.activeScale, this.activeGradientStart, this.activeGradientEnd, this.activeColor);
                } else {
                    this.applyTabStyle(textView, this.inactiveScale, this.inactiveGradientStart, this.inactiveGradientEnd, this.inactiveColor);
                }
            } else if (i == currentIndex || i == currentIndex + 1) {
                if (i == currentIndex + 1) {
                    float scale = floatEvaluator.evaluate(positionOffset, inactiveScale, activeScale);
                    int color = (int) argbEvaluator.evaluate(positionOffset, inactiveColor, activeColor);
                    int startColor;
                    // A gradient edge is blended only when both its active and inactive colours
                    // are set; otherwise -1 goes to applyTabStyle, which then uses the plain
                    // colour.
                    if (activeGradientStart == -1 || inactiveGradientStart == -1) {
                        startColor = -1;
                    } else {
                        startColor = (int) argbEvaluator.evaluate(positionOffset, inactiveGradientStart, activeGradientStart);
                    }
                    int endColor;
                    if (activeGradientEnd == -1 || inactiveGradientEnd == -1) {
                        endColor = -1;
                    } else {
                        endColor = (int) argbEvaluator.evaluate(positionOffset, inactiveGradientEnd, activeGradientEnd);
                    }
                    applyTabStyle(textView, scale, startColor, endColor, color);
                } else if (i == currentIndex) {
                    float scale = floatEvaluator.evaluate(positionOffset, activeScale, inactiveScale);
                    int color = (int) argbEvaluator.evaluate(positionOffset, activeColor, inactiveColor);
                    int startColor;
                    if (activeGradientStart == -1 || inactiveGradientStart == -1) {
                        startColor = -1;
                    } else {
                        startColor = (int) argbEvaluator.evaluate(positionOffset, activeGradientStart, inactiveGradientStart);
                    }

                    int endColor;
                    if (activeGradientEnd == -1 || inactiveGradientEnd == -1) {
                        endColor = -1;
                    } else {
                        endColor = (int) argbEvaluator.evaluate(positionOffset, activeGradientEnd, inactiveGradientEnd);
                    }

                    applyTabStyle(textView, scale, startColor, endColor, color);
                }
            } else {
                this.applyTabStyle(textView, this.inactiveScale, this.inactiveGradientStart, this.inactiveGradientEnd, this.inactiveColor);
            }
        }
    }

    public final void applyTabStyle(TextView textView, float scale, int gradientStart, int gradientEnd, int color) {
        // A gradient applies only when both colours are set and the view is a ThemeTextView; in
        // every other case the plain colour is used.
        if (gradientStart != -1 && gradientEnd != -1 && textView instanceof ThemeTextView) {
            ((ThemeTextView) textView).setTextGradientColors(gradientStart, gradientEnd);
        } else {
            textView.setTextColor(color);
        }

        // Scale is applied around the pivot set in onLayout when pivotType is 1, and otherwise
        // around the view's default pivot.
        textView.setScaleX(scale);
        textView.setScaleY(scale);
    }

    public TabGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Message 0 retries setScrollPosition(currentIndex) every 300 ms until
        // ViewCompat.isLaidOut(this) holds and tabs exist; while detached it waits for the next
        // attach, and it gives up as soon as an animated scroll has started.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0) {
                    if (TabGroup.this.isScrollAnimating) {
                        TabGroup.this.scrollRetryPending = false;
                        return;
                    }

                    if (TabGroup.this.getWindowToken() == null) {
                        return;
                    }

                    if (!ViewCompat.isLaidOut(TabGroup.this) || TabGroup.this.tabContainer.getChildCount() <= 0) {
                        TabGroup.this.handler.sendEmptyMessageDelayed(0, 300);
                        return;
                    }

                    TabGroup.this.scrollRetryPending = false;
                    TabGroup.this.setScrollPosition(TabGroup.this.currentIndex);
                }

            }
        };
        // Fallback colours used when the layout sets no active_color or inactive_color.
        int defaultActiveColor = context.getResources().getColor(R.color.dkcommon__day_night__333333);
        int defaultInactiveColor = context.getResources().getColor(R.color.dkcommon__day_night__666666);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabGroup);

        try {
            this.tabLayoutGravity = a.getInt(R.styleable.TabGroup_tabLayoutGravity, 0);
            this.indicatorType = a.getInt(R.styleable.TabGroup_indicator_type, 0);
            // Indicator and pivot attributes are read only for type 1, so in type 0 pivotType
            // stays 0 and the bar fields stay zero.
            if (this.indicatorType == 1) {
                // A HorizontalScrollView skips onDraw by default; the indicator needs it.
                this.setWillNotDraw(false);
                this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                this.indicatorPaint.setColor(a.getColor(R.styleable.TabGroup_indicator_color, Color.RED));
                // getDimension defaults are raw pixels, used as is when the attribute is absent.
                this.indicatorWidth = a.getDimension(R.styleable.TabGroup_indicator_weight, 40.0F);
                this.indicatorHeight = a.getDimension(R.styleable.TabGroup_indicator_height, 8.0F);
                this.indicatorInterpolator.setFactor(a.getFloat(R.styleable.TabGroup_indicator_factor, 0.8F));
                // Corner radius is read as a plain float and bottom margin as an int, so neither
                // is scaled by screen density.
                this.indicatorCornerRadius = a.getFloat(R.styleable.TabGroup_indicator_corners_radius, 10.0F);
                this.indicatorBottomMargin = a.getInt(R.styleable.TabGroup_indicator_bottom_margin, 0);
                this.pivotType = a.getInteger(R.styleable.TabGroup_pivot_type, 0);
                float transX = a.getDimension(R.styleable.TabGroup_point_trans_x, 0.0F);
                float transY = a.getDimension(R.styleable.TabGroup_point_trans_y, 0.0F);
            }

            this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

            //init attribute for tab
            this.activeColor = a.getColor(R.styleable.TabGroup_active_color, defaultActiveColor);
            this.inactiveColor = a.getColor(R.styleable.TabGroup_inactive_color, defaultInactiveColor);
            this.inactiveGradientStart = a.getColor(R.styleable.TabGroup_inactive_gradient_start, -1);
            this.inactiveGradientEnd = a.getColor(R.styleable.TabGroup_inactive_gradient_end, -1);
            this.activeGradientStart = a.getColor(R.styleable.TabGroup_active_gradient_start, -1);
            this.activeGradientEnd = a.getColor(R.styleable.TabGroup_active_gradient_end, -1);
            this.inactiveScale = a.getFloat(R.styleable.TabGroup_inactive_scale, 0.67F);
            this.activeScale = a.getFloat(R.styleable.TabGroup_active_scale, 1.0F);

            // Configured once here; every later start replays 0 to 1 and drives
            // updateIndicatorPosition.
            this.selectionAnimator.setFloatValues(new float[]{0.0F, 1.0F});
            this.selectionAnimator.setInterpolator(new LinearInterpolator());
            this.selectionAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    TabGroup.this.updateIndicatorPosition((Float) animation.getAnimatedValue());
                }
            });
            this.setAnimationDuration(200);
        } finally {
            // In finally so the TypedArray is returned even if reading an attribute throws.
            a.recycle();
        }
    }

    /**
     * A power curve with exponent 2 × factor; inverted mirrors it as 1 − (1 − x)^e. A factor of
     * 0.5 gives a linear curve; above 0.5, the plain curve starts slowly and the inverted one
     * starts fast.
     */
    public static class IndicatorInterpolator implements Interpolator {
        public float factor;
        public boolean inverted;

        public IndicatorInterpolator() {
        }

        /**
         * Stores the flag in a field before delegating, so a later direct getInterpolation call
         * reuses the last flag given.
         */
        public float interpolate(float input, boolean inverted) {
            this.inverted = inverted;
            return this.getInterpolation(input);
        }

        public void setFactor(float interpolationFactor) {
            this.factor = interpolationFactor;
        }

        @Override
        public float getInterpolation(float input) {
            return this.inverted
                    ? (float) (1.0D - Math.pow((double) (1.0F - input),
                    (double) (2.0F * this.factor)))
                    : (float) Math.pow((double) input, (double) (2.0F * this.factor));
        }
    }

    public int getTabLayoutId() {
        return R.layout.tab_text_primary;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-posts a retry that onDetachedFromWindow removed, because scrollRetryPending is still
        // true.
        if (scrollRetryPending && !handler.hasMessages(0)) {
            handler.sendEmptyMessageDelayed(0, 300);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops queued retries so the main-looper handler stops firing for a view that is no
        // longer attached; scrollRetryPending is kept for the next attach.
        handler.removeMessages(0);
        super.onDetachedFromWindow();
    }
}
