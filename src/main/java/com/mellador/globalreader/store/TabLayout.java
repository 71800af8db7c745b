/*
 * Shows a horizontally scrolling row of text tabs, one per ViewPager2 page, with a rounded
 * indicator painted behind them. A tab's page index is its child position in scrollView, so tabs
 * must be added in page order. A caller passes page scroll progress to onPageScrolled. It records
 * a 0–1 selection fraction per page in pageOffsets, keeps the strip scrolled and notifies
 * listeners. Before every frame the tabs' text size, colour and stroke are blended from those
 * fractions, and the indicator is stretched between the selected tab and the next. Until
 * setViewPager is called, clicks, styling and drawing do nothing.
 */
package com.mellador.globalreader.store;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import com.evlerio.core.ui.LinearScrollView;
import com.evlerio.core.ui.Scrollable;
import com.evlerio.readerbase.R;

import app.core.view.ViewUtils;
import app.util2.UiThreads;

import java.util.concurrent.CopyOnWriteArrayList;

public class TabLayout extends FrameLayout implements ViewTreeObserver.OnPreDrawListener {
    public final LinearScrollView scrollView;

    /**
     * Text size of a tab at fraction 0; a tab grows linearly toward selectedTextSize as its
     * fraction reaches 1.
     */
    public final int normalTextSize = getResources().getDimensionPixelSize(R.dimen.dkcommon__42sp);
    public final int selectedTextSize = getResources().getDimensionPixelSize(R.dimen.dkcommon__54sp);
    public final int indicatorHeight = getResources().getDimensionPixelSize(R.dimen.dkcommon__10px);
    /**
     * Also the indicator's width when a page is fully selected; half of it shifts each tab's
     * anchor point right of the tab's centre.
     */
    public final int tabSpacing = getResources().getDimensionPixelSize(R.dimen.dkcommon__66px);
    public final int indicatorRadius = getResources().getDimensionPixelSize(R.dimen.dkcommon__5px);
    public final int unselectedColor = getResources().getColor(R.color.dkcommon__ffffff_60);
    public final int selectedColor = getResources().getColor(R.color.dkcommon__ffffff);

    /**
     * Per-page selection fraction, 0 for unselected and 1 for fully selected; pages without an
     * entry count as 0. Written by resetOffsets and onPageScrolled, read on every pre-draw and
     * draw.
     */
    public final SparseArray<Float> pageOffsets = new SparseArray<>();
    public ViewPager2 viewPager;
    public final EaseInterpolator interpolator = new EaseInterpolator();
    /**
     * Copy-on-write, so a listener added while notifyListeners runs does not disturb the loop,
     * which iterates a snapshot.
     */
    public final CopyOnWriteArrayList<TabScrollListener> scrollListeners = new CopyOnWriteArrayList<>();

    // Eases the indicator edges: the leading edge uses the ease-out curve, the trailing edge the ease-in curve.
    public static class EaseInterpolator implements Interpolator {
        /**
         * Set by getEasedOffset just before each getInterpolation call, so which curve
         * getInterpolation uses depends on the last getEasedOffset call.
         */
        public boolean easeOut;
        public float exponent = 1.0f;

        /**
         * With exponent 1, offset 0.5 gives 0.75 when easeOut is true and 0.25 when false, so the
         * indicator's right edge moves ahead of its left.
         */
        public float getEasedOffset(float offset, boolean easeOut) {
            this.easeOut = easeOut;
            return getInterpolation(offset);
        }

        @Override
        public float getInterpolation(float input) {
            if (easeOut) {
                return (float) (1.0 - Math.pow(input , exponent * 2));
            } else {
                return (float) Math.pow((1 - input), exponent * 2.0F);
            }
        }
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Subclassed inline to skip layout while the strip has no tabs, align children on the
        // first tab's baseline, and turn off the left fading edge.
        scrollView = new LinearScrollView(getContext()) {
            @Override
            public void onLayout(boolean changed, int l, int t, int r, int b) {
                if (TabLayout.this.scrollView.getChildCount() == 0) {
                    return;
                }
                setBaselineAlignedChildIndex(0);
                super.onLayout(changed, l, t, r, b);
            }

            @Override
            public float getLeftFadingEdgeStrength() {
                return 0;
            }
        };
        scrollView.setOrientation(LinearLayout.HORIZONTAL);
        // Seek and thumb drawables are removed and overscroll is disabled, so the strip shows only
        // tabs and the indicator.
        scrollView.setHorizontalSeekDrawable(null);
        scrollView.setHorizontalThumbDrawable(null);
        scrollView.setHorizontalOverScrollMode(Scrollable.OverScrollMode.NEVER);
        // The indicator is drawn as the strip's background, so it sits under the tab text and is
        // redrawn whenever the strip is; alpha and colour filters are ignored.
        scrollView.setBackground(new Drawable() {
            @Override
            public void draw(@NonNull Canvas canvas) {
                drawIndicator(canvas);
            }

            @Override
            public void setAlpha(int alpha) {
            }

            @Override
            public void setColorFilter(@Nullable ColorFilter colorFilter) {
            }

            @Override
            public int getOpacity() {
                return PixelFormat.UNKNOWN;
            }
        });
        addView(scrollView, new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT
        ));
        int paddingLeft = getResources().getDimensionPixelSize(R.dimen.dkcommon__24px);
        int paddingRight = getResources().getDimensionPixelSize(R.dimen.dkcommon__36px);
        scrollView.setPadding(paddingLeft, 0, paddingRight, 0);

    }

    private int getPageSize() {
        if (viewPager == null || viewPager.getAdapter() == null)
            return 0;
        return viewPager.getAdapter().getItemCount();
    }

    /**
     * A listener that is already registered is not added a second time.
     */
    public void addScrollListener(TabScrollListener listener) {
        scrollListeners.addIfAbsent(listener);
    }

    public View addTab(String text) {
        TextView tabView = createTabView(text);

        LayoutParams lp = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT,
                Gravity.BOTTOM
        );

        scrollView.addView(tabView, lp);
        // The page is found from the clicked tab's child position, so a tab added out of page
        // order selects the wrong page. Clicking the tab of the current page does nothing.
        tabView.setOnClickListener(v -> {
            int index = getTabIndex(tabView);
            if (viewPager != null && viewPager.getCurrentItem() != index) {
                selectTab(index, null);
                scrollToTab(index, 0, true);
            }
        });

        return tabView;
    }

    public final void scrollToTab(int position, float positionOffset, boolean smoothScroll) {
        int xOffset = computeScrollX(position, positionOffset);

        // Smooth scrolling animates over a scaled duration; otherwise the strip jumps straight to
        // the offset.
        if (smoothScroll) {
            scrollView.scrollSmoothly(xOffset, 0, ViewUtils.getScaledDuration(1), null, null);
        } else {
            scrollView.scrollTo(xOffset, 0);
        }
    }

    public void setViewPager(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * Maps pager progress linearly onto the strip's scrollable range. Example: 5 pages 1000 px
     * wide, position 2, offset 0 give 2000 / 4000 = 0.5, so the strip scrolls half of its content
     * width minus its own width. The ratio is clamped to 0–1, which pins the strip to its ends.
     */
    public final int computeScrollX(int position, float positionOffset) {
        if (viewPager == null) return 0;
        int scrollRange = getPageSize() * viewPager.getWidth();
        return Math.round(Math.max(0.0F, Math.min(1.0F, ((position - positionOffset) * viewPager.getWidth()) / (scrollRange - viewPager.getWidth()))) *
                (scrollView.getContentWidth() - scrollView.getWidth()));
    }

    /**
     * Stretches the indicator from the selected tab toward its right neighbour as that page's
     * fraction changes. It casts children to TextView and needs a tab for each page.
     */
    public final void drawIndicator(Canvas canvas) {
        if (viewPager == null || viewPager.getAdapter() == null || pageOffsets.size() == 0) {
            return;
        }

        int count = viewPager.getAdapter().getItemCount();
        int selectedIndex = 0;
        // The first page with a positive fraction counts as selected; if there is none, page 0 is
        // used.
        for (int i = 0; i < count; i++) {
            float value = pageOffsets.get(i, 0f);
            if (value > 0) {
                selectedIndex = i;
                break;
            }
        }
        TextView selectedTab = (TextView) scrollView.getChildAt(selectedIndex);
        Rect selectedRect = ViewUtils.RECT_POOL.acquire();
        selectedTab.getGlobalVisibleRect(selectedRect);
        adjustRect(selectedRect, selectedTab);
        // Anchor point is the tab's horizontal centre plus half the spacing, after adjustRect
        // restores a clipped tab's full width.
        int start = selectedRect.right - selectedTab.getWidth() / 2 + tabSpacing / 2;

        // On the last page the neighbour is the tab itself, so start equals end and the indicator
        // stays on that tab.
        TextView nextTab = (TextView) scrollView.getChildAt(Math.min(selectedIndex + 1, count - 1));
        nextTab.getGlobalVisibleRect(selectedRect);
        adjustRect(selectedRect, nextTab);
        int end = selectedRect.right - nextTab.getWidth() / 2 + tabSpacing / 2;

        float position = pageOffsets.get(selectedIndex, 0f);
        // Example with start 0, end 200 and fraction 0.5: left = 200 × 0.25 = 50 and right = 200 ×
        // 0.75 = 150. At fraction 1 both equal start, leaving a bar tabSpacing wide centred on the
        // selected tab.
        float left = start + (end - start) * interpolator.getEasedOffset(position, false);
        float right = start + (end - start) * interpolator.getEasedOffset(position, true);

        Paint paint = new Paint();
        paint.setColor(selectedColor);
        paint.setAntiAlias(true);
        // The bar sits on the strip's bottom edge, indicatorHeight tall.
        int top = scrollView.getBottom() - indicatorHeight;
        RectF drawingRect = ViewUtils.RECTF_POOL.acquire();
        // Left is pulled back by tabSpacing, and both edges are offset by the strip's left
        // position in this layout.
        drawingRect.set(left - tabSpacing - scrollView.getLeft(), top, right - scrollView.getLeft(), top + indicatorHeight);
        canvas.drawRoundRect(drawingRect, indicatorRadius, indicatorRadius, paint);

        // Both pooled rects go back to their pools here and must not be used after this call.
        ViewUtils.RECT_POOL.release(selectedRect);
        ViewUtils.RECTF_POOL.release(drawingRect);
    }

    /**
     * Blends each channel from unselectedColor at 0 to selectedColor at 1. For example, channel
     * values 100 and 200 at factor 0.5 give 150. The int cast truncates any fraction toward zero.
     */
    public final int getBlendedColor(float factor) {
        int normalAlpha = Color.alpha(unselectedColor);
        int normalRed = Color.red(unselectedColor);
        int normalGreen = Color.green(unselectedColor);
        int normalBlue = Color.blue(unselectedColor);

        int selectedAlpha = Color.alpha(selectedColor);
        int selectedRed = Color.red(selectedColor);
        int selectedGreen = Color.green(selectedColor);
        int selectedBlue = Color.blue(selectedColor);

        int alpha = (int) lerp(normalAlpha, selectedAlpha, factor);
        int red = (int) lerp(normalRed, selectedRed, factor);
        int blue = (int) lerp(normalBlue, selectedBlue, factor);
        int green = (int) lerp(normalGreen, selectedGreen, factor);

        return Color.argb(alpha, red, green, blue);
    }


    public final float lerp(float start, float end, float mix) {
        return start + (end - start) * mix;
    }


    /**
     * Builds a single-line tab, bottom-centred and ellipsized at the end, that starts in the
     * unselected colour and size.
     */
    public final TextView createTabView(String text) {
        TextView tabView = new AppCompatTextView(getContext()) {
            @Override
            public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);

                // updateTabStyles enlarges the paint directly; the size is put back through a post
                // because setTextSize requests a layout.
                if (Float.compare(getPaint().getTextSize(), normalTextSize) != 0) {
                    post(() -> setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize));
                }
                // Width is fixed from the text at the selected size plus padding, whatever size the
                // paint has now, so tabs keep their width and the selected bold text fits; empty
                // text leaves only the padding.
                if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
                    // Example: text measuring 100 px with a 40 px paint and a 50 px selected size
                    // gives 100 × 50 / 40 = 125 px before padding.
                    float textWidth = !TextUtils.isEmpty(text) ? getPaint().measureText(text) * selectedTextSize / getPaint().getTextSize() : 0;
                    int padding = getResources().getDimensionPixelSize(R.dimen.dkcommon__90px);
                    super.onMeasure(MeasureSpec.makeMeasureSpec((int) (textWidth + padding), MeasureSpec.EXACTLY), heightMeasureSpec);
                }
            }
        };

        tabView.setTextColor(unselectedColor);
        tabView.setText(text);
        tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
        tabView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        tabView.setSingleLine(true);
        tabView.setIncludeFontPadding(false);
        tabView.setEllipsize(TextUtils.TruncateAt.END);
        tabView.getPaint().setSubpixelText(true);
        tabView.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.dkcommon__20px));
        return tabView;
    }

    /**
     * Every listener gets the live pageOffsets instance, not a copy, so later updates show through
     * it.
     */
    public final void notifyListeners(SparseArray<Float> offsets) {
        for (TabScrollListener scrollListener : scrollListeners) {
            scrollListener.onOffsetsChanged(offsets);
        }
    }

    /**
     * Runs before each frame. Size and colour are written to the tab's paint directly, which
     * requests no layout. A tab whose paint already has the target size is skipped entirely,
     * colour included. Stroke width equals the fraction, so a fully selected tab is drawn with
     * fill-and-stroke at 1 px over fake bold.
     */
    public final void updateTabStyles() {
        if (viewPager == null || viewPager.getAdapter() == null) return;
        for (int i = 0; i < viewPager.getAdapter().getItemCount(); i++) {
            // Children that are not TextViews are left untouched.
            if (scrollView.getChildAt(i) instanceof TextView) {
                TextView tabView = (TextView) scrollView.getChildAt(i);
                float offset = pageOffsets.get(i, 0f);
                float textSize = lerp(normalTextSize, selectedTextSize, offset);
                if (Float.compare(textSize, tabView.getPaint().getTextSize()) == 0) continue;
                tabView.setTextColor(getBlendedColor(offset));
                tabView.getPaint().setAntiAlias(true);
                tabView.getPaint().setFakeBoldText(true);
                tabView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
                tabView.getPaint().setStrokeWidth(offset);
                tabView.getPaint().setTextSize(textSize);
            }
        }
        // Redraws the strip so its background indicator follows the new fractions.
        scrollView.invalidate();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered only while attached, so tab styles are refreshed only while the layout is in
        // a window.
        getViewTreeObserver().addOnPreDrawListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnPreDrawListener(this);
    }

    @Override
    public boolean onPreDraw() {
        updateTabStyles();
        // Returning true lets the frame proceed to draw.
        return true;
    }

    // A partly visible tab gets a clipped rect; restore its full width from the visible edge.
    public final void adjustRect(Rect selectedRect, TextView view) {
        // An empty rect means the tab is not visible, so it is left as it is. A rect already as
        // wide as the tab needs no change.
        if (selectedRect.isEmpty()) return;
        if (selectedRect.width() == view.getWidth()) return;

        // A left edge at 0 means the tab is cut off at the window's left side, so the width is
        // rebuilt leftward from the right edge. Otherwise the tab is cut off on the right.
        if (selectedRect.left == 0) {
            selectedRect.left = selectedRect.right - view.getWidth();
        } else {
            selectedRect.right = selectedRect.left + view.getWidth();
        }
    }

    /**
     * Marks only the pager's current page as fully selected. For example, current item 2 of 4
     * pages gives fractions 0, 0, 1, 0.
     */
    public void resetOffsets() {
        if (viewPager == null || viewPager.getAdapter() == null) return;
        int pageCount = viewPager.getAdapter().getItemCount();
        for (int i = 0; i < pageCount; i++) {
            if (i == viewPager.getCurrentItem()) {
                pageOffsets.put(i, 1.0f);
            } else {
                pageOffsets.put(i, 0.0f);
            }
        }
        updateTabStyles();
    }

    /**
     * Does nothing if the page is already current. Otherwise it clamps the index to the page range
     * (0 without an adapter), switches the pager, and then posts onSelected to the main thread.
     */
    public void selectTab(int index, Runnable onSelected) {
        if (viewPager == null) return;
        if (viewPager.getCurrentItem() == index) return;
        index = Math.max(0, Math.min(index, viewPager.getAdapter() != null ? viewPager.getAdapter().getItemCount() - 1 : 0));
        viewPager.setCurrentItem(index);
        UiThreads.postToMain(onSelected);
    }

    public final int getTabIndex(TextView tabView) {
        return scrollView.indexOfChild(tabView);
    }

    public void onPageScrolled(int position, float positionOffset, float selectionFraction) {
        // Stores selectionFraction, not positionOffset, as the page's selection fraction.
        pageOffsets.put(position, selectionFraction);
        // The strip follows the scroll only for the pager's current page, and it jumps there
        // without animation.
        if (viewPager != null && position == viewPager.getCurrentItem()) {
            scrollToTab(position, positionOffset, false);
        }
        updateTabStyles();
        notifyListeners(pageOffsets);
    }

    /**
     * Receives the shared per-page fraction map after each onPageScrolled update.
     */
    public interface TabScrollListener {
        void onOffsetsChanged(SparseArray<Float> offsets);
    }
}
