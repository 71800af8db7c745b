// Stand-in for SmartRefreshLayout 2.x: its Maven Central AARs are built on android.support.* and need Jetifier, which this Maven build lacks.
// SmartRefreshLayout: a ViewGroup around one content view (set in code or its child in XML). A
// pull-down on the content, when the content can't scroll up, uncovers the header; released past
// the header height it starts refreshing. With load-more on, reaching the content's end (or a
// pull-up released past the footer height) starts loading and uncovers the footer.
package com.scwang.smart.refresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    /** Content movement per finger movement. */
    private static final float DRAG_RATE = 0.5f;
    /** How far past its height a component can be pulled, as a multiple of that height. */
    private static final int MAX_DRAG_RATE = 2;
    private static final int REBOUND_DURATION = 300;

    private View contentView;
    private RefreshHeader refreshHeader;
    private RefreshFooter refreshFooter;
    private int headerHeight;
    private boolean headerHeightSet;
    private int footerHeight;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean enableAutoLoadMore = true;
    private boolean enableOverScrollDrag = false;
    private boolean noMoreData = false;
    private OnRefreshListener onRefreshListener;
    private RefreshState state = RefreshState.None;
    /** Content offset: above 0 the header is uncovered, below 0 the footer. */
    private int spinner;
    private final int touchSlop;
    private float downY;
    private boolean dragging;
    private boolean draggingDown;
    private float dragStartY;
    private int dragStartSpinner;
    private ValueAnimator reboundAnimator;
    private final ViewTreeObserver.OnScrollChangedListener contentScrollListener = this::autoLoadMoreAtEnd;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = dpToPx(100);
        footerHeight = dpToPx(60);
    }

    private int dpToPx(float dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (refreshHeader != null) {
            removeView(refreshHeader.getView());
        }
        refreshHeader = header;
        addComponentView(header);
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (refreshFooter != null) {
            removeView(refreshFooter.getView());
        }
        // Setting a footer leaves load-more as it was, off by default; the library turns load-more
        // on when a footer is set, unless setEnableLoadMore was called.
        refreshFooter = footer;
        footer.setNoMoreData(noMoreData);
        addComponentView(footer);
        return this;
    }

    private void addComponentView(RefreshComponent component) {
        View view = component.getView();
        LayoutParams params = view.getLayoutParams();
        // Index 0 draws the component behind the content.
        addView(view, 0, params != null ? params : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public RefreshLayout setRefreshContent(View content) {
        if (contentView != null) {
            removeView(contentView);
        }
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return this;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (contentView == null && !isComponentView(child)) {
            contentView = child;
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == contentView) {
            contentView = null;
        }
    }

    private boolean isComponentView(View view) {
        return (refreshHeader != null && refreshHeader.getView() == view)
                || (refreshFooter != null && refreshFooter.getView() == view);
    }

    @Override
    public RefreshLayout setHeaderHeight(float heightDp) {
        headerHeight = dpToPx(heightDp);
        headerHeightSet = true;
        requestLayout();
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    /**
     * Lets the content be dragged past its ends (and spring back) even where refresh or load-more
     * is off.
     */
    @Override
    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        enableOverScrollDrag = enabled;
        return this;
    }

    /**
     * The bounce after a fling hits an end is not drawn by this stand-in, so the setting changes
     * nothing.
     */
    @Override
    public RefreshLayout setEnableOverScrollBounce(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // Finishes at once, unlike the library's no-argument finishRefresh, which first lets the
        // refresh show for a short minimum time.
        return finishRefresh(0);
    }

    /**
     * Ends refreshing after delayed ms; a refresh starts a new list, so no-more-data is cleared.
     */
    @Override
    public RefreshLayout finishRefresh(int delayed) {
        Runnable finish = () -> {
            setNoMoreData(false);
            finishOpen(RefreshState.Refreshing, RefreshState.RefreshFinish, refreshHeader, true);
        };
        if (delayed > 0) {
            postDelayed(finish, delayed);
        } else {
            finish.run();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        finishOpen(RefreshState.Loading, RefreshState.LoadFinish, refreshFooter, success);
        return this;
    }

    /**
     * Ends loading and stops further load-more until the next refresh finishes.
     */
    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        setNoMoreData(true);
        return finishLoadMore(true);
    }

    private void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (refreshFooter != null) {
            refreshFooter.setNoMoreData(noMoreData);
        }
    }

    private void finishOpen(RefreshState openState, RefreshState finishState, RefreshComponent component, boolean success) {
        if (state != openState) {
            return;
        }
        int stayOpen = component != null ? component.onFinish(this, success) : 0;
        setState(finishState);
        postDelayed(() -> {
            if (state == finishState) {
                animateSpinner(0);
            }
        }, stayOpen);
    }

    private void setState(RefreshState newState) {
        RefreshState oldState = state;
        if (oldState == newState) {
            return;
        }
        state = newState;
        if (refreshHeader != null) {
            refreshHeader.onStateChanged(this, oldState, newState);
        }
        if (refreshFooter != null) {
            refreshFooter.onStateChanged(this, oldState, newState);
        }
    }

    private void startRefresh() {
        // The spinner moves first, so a listener that finishes at once closes it again.
        animateSpinner(headerHeight);
        setState(RefreshState.Refreshing);
        if (refreshHeader != null) {
            refreshHeader.onStartAnimator(this, headerHeight, headerHeight * MAX_DRAG_RATE);
        }
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        animateSpinner(-footerHeight);
        setState(RefreshState.Loading);
        if (refreshFooter != null) {
            refreshFooter.onStartAnimator(this, footerHeight, footerHeight * MAX_DRAG_RATE);
        }
    }

    private void autoLoadMoreAtEnd() {
        // A content that can't scroll at all is not full, and its end is no reason to load.
        if (state == RefreshState.None && !dragging && enableLoadMore && enableAutoLoadMore && !noMoreData
                && contentView != null && !contentView.canScrollVertically(1) && contentView.canScrollVertically(-1)) {
            startLoadMore();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(contentScrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(contentScrollListener);
        super.onDetachedFromWindow();
    }

    private boolean canPullDown() {
        return (enableRefresh || enableOverScrollDrag) && !contentView.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return ((enableLoadMore && !noMoreData) || enableOverScrollDrag) && !contentView.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return handleDrag(event) && dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return handleDrag(event);
    }

    /** Returns whether the gesture may still become or is a drag of the content. */
    private boolean handleDrag(MotionEvent event) {
        if (contentView == null || (state != RefreshState.None && !dragging)) {
            return false;
        }
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = y;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    float dy = y - downY;
                    if ((dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp())) {
                        dragging = true;
                        draggingDown = dy > 0;
                        dragStartY = y;
                        dragStartSpinner = spinner;
                        stopRebound();
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    return true;
                }
                int offset = dragStartSpinner + (int) ((y - dragStartY) * DRAG_RATE);
                if (draggingDown) {
                    offset = Math.max(0, Math.min(offset, headerHeight * MAX_DRAG_RATE));
                } else {
                    offset = Math.min(0, Math.max(offset, -footerHeight * MAX_DRAG_RATE));
                }
                moveSpinner(offset, true);
                setState(dragState(offset));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private RefreshState dragState(int offset) {
        if (offset > 0 && enableRefresh) {
            return offset >= headerHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh;
        }
        if (offset < 0 && enableLoadMore && !noMoreData) {
            return -offset >= footerHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad;
        }
        return RefreshState.None;
    }

    private void release() {
        if (state == RefreshState.ReleaseToRefresh) {
            setState(RefreshState.RefreshReleased);
            startRefresh();
        } else if (state == RefreshState.ReleaseToLoad) {
            startLoadMore();
        } else {
            if (state == RefreshState.PullDownToRefresh) {
                setState(RefreshState.PullDownCanceled);
            } else if (state == RefreshState.PullUpToLoad) {
                setState(RefreshState.PullUpCanceled);
            }
            animateSpinner(0);
        }
    }

    private void stopRebound() {
        ValueAnimator running = reboundAnimator;
        reboundAnimator = null;
        if (running != null) {
            running.cancel();
        }
    }

    private void animateSpinner(int target) {
        stopRebound();
        ValueAnimator animator = ValueAnimator.ofInt(spinner, target);
        animator.setDuration(REBOUND_DURATION);
        animator.addUpdateListener(animation -> moveSpinner((Integer) animation.getAnimatedValue(), false));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (reboundAnimator != animation) {
                    return;
                }
                reboundAnimator = null;
                if (target == 0 && state != RefreshState.Refreshing && state != RefreshState.Loading) {
                    setState(RefreshState.None);
                }
            }
        });
        reboundAnimator = animator;
        animator.start();
    }

    private void moveSpinner(int offset, boolean isDragging) {
        spinner = offset;
        if (contentView != null) {
            contentView.setTranslationY(offset);
        }
        if (refreshHeader != null && offset >= 0) {
            followSpinner(refreshHeader, offset, isDragging, headerHeight);
        }
        if (refreshFooter != null && offset <= 0) {
            followSpinner(refreshFooter, -offset, isDragging, footerHeight);
        }
    }

    private void followSpinner(RefreshComponent component, int uncovered, boolean isDragging, int height) {
        if (component.getSpinnerStyle() != SpinnerStyle.FixedBehind) {
            component.getView().setTranslationY(spinner);
        }
        component.onMoving(isDragging, height == 0 ? 0 : (float) uncovered / height, uncovered, height, height * MAX_DRAG_RATE);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        int widthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        if (contentView != null) {
            int contentHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
            contentView.measure(widthSpec, MeasureSpec.makeMeasureSpec(Math.max(0, contentHeight), MeasureSpec.EXACTLY));
        }
        headerHeight = measureComponent(refreshHeader, widthSpec, headerHeight, headerHeightSet);
        footerHeight = measureComponent(refreshFooter, widthSpec, footerHeight, false);
    }

    /**
     * A wrap_content component gives its measured height as the trigger height, unless one was
     * set; returns the trigger height.
     */
    private static int measureComponent(RefreshComponent component, int widthSpec, int height, boolean heightSet) {
        if (component == null) {
            return height;
        }
        View view = component.getView();
        LayoutParams params = view.getLayoutParams();
        boolean wrap = params.height == LayoutParams.WRAP_CONTENT && !heightSet;
        int heightSpec = params.height > 0 ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                : wrap ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        view.measure(widthSpec, heightSpec);
        return wrap && view.getMeasuredHeight() > 0 ? view.getMeasuredHeight() : height;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int contentLeft = getPaddingLeft();
        int contentRight = right - left - getPaddingRight();
        int contentTop = getPaddingTop();
        int contentBottom = bottom - top - getPaddingBottom();
        if (contentView != null) {
            contentView.layout(contentLeft, contentTop, contentRight, contentBottom);
        }
        layoutComponent(refreshHeader, contentLeft, contentRight, contentTop, true);
        layoutComponent(refreshFooter, contentLeft, contentRight, contentBottom, false);
    }

    /**
     * A Translate component waits just outside the content's edge and moves in with the content;
     * a FixedBehind one lies inside the edge, under the content.
     */
    private static void layoutComponent(RefreshComponent component, int left, int right, int edge, boolean header) {
        if (component == null) {
            return;
        }
        View view = component.getView();
        int height = view.getMeasuredHeight();
        // Any style other than FixedBehind is laid out here, and moved in followSpinner, as
        // Translate is; in the library, Scale and FixedFront components behave otherwise.
        boolean behind = component.getSpinnerStyle() == SpinnerStyle.FixedBehind;
        int top = header ? (behind ? edge : edge - height) : (behind ? edge - height : edge);
        view.layout(left, top, right, top + height);
    }
}
