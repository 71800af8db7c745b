// Stand-in for zhpan BannerViewPager: BannerViewPager, a small working banner over ViewPager2. It
// shows the adapter's pages, turns to the next page every interval (3 s unless set) while it is
// attached and not paused, wrapping to the first, and draws a row of indicator bars: the current
// page's bar in the checked width and colour, the others in the normal ones, placed by the
// indicator gravity and margins. Indicator style and slide mode are accepted; it has one style.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends RelativeLayout {
    /** Indicator gravity values. */
    private static final int GRAVITY_START = 2;
    private static final int GRAVITY_END = 4;

    private final ViewPager2 viewPager;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF indicatorBar = new RectF();
    private final Runnable turnPage = this::turnPage;
    private BaseBannerAdapter<T> adapter;
    private int interval = 3000;
    private boolean paused;
    private int indicatorGravity;
    private int indicatorGap;
    private int indicatorNormalWidth;
    private int indicatorCheckedWidth;
    private int indicatorNormalColor = 0x8C6C6D72;
    private int indicatorCheckedColor = 0x8C18171C;
    private int indicatorMarginLeft;
    private int indicatorMarginRight;
    private int indicatorMarginBottom;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        indicatorNormalWidth = indicatorCheckedWidth = indicatorGap = Math.round(8 * density);
        indicatorMarginBottom = Math.round(10 * density);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        setWillNotDraw(false);
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    /** Puts the adapter's pages into the banner. */
    public void create() {
        viewPager.setAdapter(adapter);
        restartLoop();
    }

    public void refreshData(List<T> list) {
        adapter.setData(list);
        if (viewPager.getAdapter() != adapter) {
            viewPager.setAdapter(adapter);
        }
        restartLoop();
        invalidate();
    }

    public BannerViewPager<T> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        restartLoop();
        return this;
    }

    /**
     * This stub ignores the style and draws only rounded bars, whereas the library switches
     * between its indicator styles by this value.
     */
    public BannerViewPager<T> setIndicatorStyle(int indicatorStyle) {
        return this;
    }

    /**
     * The slide mode is ignored in this stub, whereas the library uses it to animate how the
     * checked indicator moves from one page to the next.
     */
    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        return this;
    }

    public BannerViewPager<T> setIndicatorGravity(int gravity) {
        indicatorGravity = gravity;
        invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        indicatorGap = gap;
        invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        indicatorNormalWidth = normalWidth;
        indicatorCheckedWidth = checkedWidth;
        invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        indicatorNormalColor = normalColor;
        indicatorCheckedColor = checkedColor;
        invalidate();
        return this;
    }

    /**
     * This stub drops the top margin and places the indicator row only by left, right and bottom,
     * whereas the library applies all four margins to its indicator.
     */
    public BannerViewPager<T> setIndicatorMargin(int left, int top, int right, int bottom) {
        indicatorMarginLeft = left;
        indicatorMarginRight = right;
        indicatorMarginBottom = bottom;
        invalidate();
        return this;
    }

    /** Stops turning pages until onResume. */
    public void onPause() {
        paused = true;
        removeCallbacks(turnPage);
    }

    public void onResume() {
        paused = false;
        restartLoop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    private int pageCount() {
        return viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getItemCount();
    }

    private void restartLoop() {
        removeCallbacks(turnPage);
        if (!paused && isAttachedToWindow() && pageCount() > 1) {
            postDelayed(turnPage, interval);
        }
    }

    private void turnPage() {
        int count = pageCount();
        if (count > 1) {
            // From the last page this stub scrolls back through every page to the first, whereas
            // the library's default loop goes on forward to the first page without that backward
            // scroll.
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
            postDelayed(turnPage, interval);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = pageCount();
        if (count < 2) {
            return;
        }
        int current = viewPager.getCurrentItem();
        float height = Math.min(indicatorNormalWidth, indicatorCheckedWidth);
        float rowWidth = indicatorCheckedWidth + (count - 1) * (indicatorNormalWidth + indicatorGap);
        float left;
        if (indicatorGravity == GRAVITY_START) {
            left = indicatorMarginLeft;
        } else if (indicatorGravity == GRAVITY_END) {
            left = getWidth() - indicatorMarginRight - rowWidth;
        } else {
            left = (getWidth() - rowWidth) / 2;
        }
        float bottom = getHeight() - indicatorMarginBottom;
        for (int i = 0; i < count; i++) {
            int width = i == current ? indicatorCheckedWidth : indicatorNormalWidth;
            indicatorPaint.setColor(i == current ? indicatorCheckedColor : indicatorNormalColor);
            indicatorBar.set(left, bottom - height, left + width, bottom);
            canvas.drawRoundRect(indicatorBar, height / 2, height / 2, indicatorPaint);
            left += width + indicatorGap;
        }
    }
}
