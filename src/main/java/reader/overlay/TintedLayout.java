/*
 * A ViewGroup that stacks its children at its left edge below the top padding, can pin chosen
 * children to a fixed screen rectangle, and multiplies a solid tint over everything it draws.
 * setChildInset stores a child's current screen rectangle in childBounds as distances from the
 * screen edges. onMeasure and onLayout turn that back into local coordinates through ViewUtils, so
 * the child gets exactly that size and place. setTintColor stores an opaque color and invalidates,
 * and draw paints that color through tintPaint's MULTIPLY mode unless it is white.
 */
package reader.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import app.core.view.ViewUtils;

import java.util.HashMap;

public class TintedLayout extends ViewGroup {
    /**
     * Keyed by child view. Each Rect keeps left and top as screen coordinates, but right and
     * bottom as distances from the screen's right and bottom edges.
     */
    public final HashMap<View, ChildBounds> childBounds = new HashMap();
    /**
     * White means no tint: draw skips the overlay. Multiplying by white would leave every pixel
     * unchanged anyway.
     */
    public int tintColor = Color.WHITE;
    public Paint tintPaint = new Paint();

    public static class ChildBounds {
        public final Rect bounds;

        public ChildBounds() {
            this.bounds = new Rect();
        }
    }

    public TintedLayout(Context context) {
        this(context, null);
    }

    public TintedLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // This hidden zero-size child is GONE and not pinned, so onMeasure and onLayout skip it.
        View surfaceView = new SurfaceView(getContext());
        surfaceView.setVisibility(View.GONE);
        addView(surfaceView, new LayoutParams(0, 0));
        this.tintPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
        // A ViewGroup normally skips its own draw pass. Without this, the tint rectangle painted
        // in draw(Canvas) would never appear.
        setWillNotDraw(false);
        setDrawingCacheEnabled(false);
    }

    // 固定子视图的位置：记录它相对屏幕左上及右下边缘的距离，布局时按此还原
    public void setChildInset(View view, boolean inset) {
        if (inset) {
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            ChildBounds childBounds = new ChildBounds();
            // Uses the child's current layout bounds, so pinning is only meaningful after the
            // child has been laid out.
            childBounds.bounds.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            ViewUtils.mapRectToScreen(childBounds.bounds, this);
            // Example: a child at screen (10,20)-(110,220) on a 1080x2340 display is stored as
            // (10,20,970,2120).
            childBounds.bounds.right = displayMetrics.widthPixels - childBounds.bounds.right;
            childBounds.bounds.bottom = displayMetrics.heightPixels - childBounds.bounds.bottom;
            this.childBounds.put(view, childBounds);
        } else if (this.childBounds.remove(view) != null) {
            view.requestLayout();
        }
    }

    public void setTintColor(float red, float green, float blue) {
        // Each channel is scaled from 0..1 to 0..255 and rounded. For example, (1, 0.5, 0) gives
        // argb(255, 255, 128, 0).
        this.tintColor = Color.argb(255, Math.round(red * 255.0f), Math.round(green * 255.0f), Math.round(blue * 255.0f));
        invalidate();
    }

    // 非白色时以正片叠底方式在内容上覆盖一层颜色
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (this.tintColor != Color.WHITE) {
            this.tintPaint.setColor(this.tintColor);
            canvas.drawRect(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), this.tintPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int index = 0;
        int maxHeight = 0;
        while (index < getChildCount()) {
            int newHeight;
            int newWidth;
            View child = getChildAt(index);
            ChildBounds childBounds = this.childBounds.get(child);
            // Pinned children are measured exactly to their stored screen rect, mapped back into
            // this layout. This happens even when they are GONE. Other children get the parent's
            // specs, and GONE children are skipped.
            if (childBounds != null) {
                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                Rect rect = ViewUtils.RECT_POOL.acquire();
                // Rebuilds the absolute screen rectangle from the edge distances. With a width of
                // 1080, a stored right of 970 becomes 110 again, and this is then mapped into
                // local coordinates.
                rect.set(childBounds.bounds.left, childBounds.bounds.top, displayMetrics.widthPixels - childBounds.bounds.right, displayMetrics.heightPixels - childBounds.bounds.bottom);
                ViewUtils.mapRectFromScreen(rect, this);
                child.measure(MeasureSpec.makeMeasureSpec(rect.width(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(rect.height(), MeasureSpec.EXACTLY));
                ViewUtils.RECT_POOL.release(rect);
                newHeight = Math.max(maxHeight, child.getMeasuredHeight());
                newWidth = Math.max(maxWidth, child.getMeasuredWidth());
            } else if (child.getVisibility() != View.GONE) {
                child.measure(widthMeasureSpec, heightMeasureSpec);
                newWidth = Math.max(maxWidth, child.getMeasuredWidth());
                newHeight = Math.max(maxHeight, child.getMeasuredHeight());
            } else {
                newWidth = maxWidth;
                newHeight = maxHeight;
            }
            index++;
            maxWidth = newWidth;
            maxHeight = newHeight;
        }
        // The largest child size is reconciled with the parent's spec. An EXACTLY spec wins
        // outright, and AT_MOST caps the size.
        setMeasuredDimension(ViewGroup.resolveSize(maxWidth, widthMeasureSpec), ViewGroup.resolveSize(maxHeight, heightMeasureSpec));
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ChildBounds childBounds = this.childBounds.get(child);
            if (childBounds != null) {
                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                Rect rect = ViewUtils.RECT_POOL.acquire();
                rect.set(childBounds.bounds.left, childBounds.bounds.top, displayMetrics.widthPixels - childBounds.bounds.right, displayMetrics.heightPixels - childBounds.bounds.bottom);
                ViewUtils.mapRectFromScreen(rect, this);
                // Pinned children take left, right and bottom straight from the mapped rectangle.
                // Only their top is shifted by the top padding.
                child.layout(rect.left, rect.top + getPaddingTop(), rect.right, rect.bottom);
                ViewUtils.RECT_POOL.release(rect);
            } else if (child.getVisibility() != View.GONE) {
                // Unpinned children all overlap at x 0 just below the top padding, at their
                // measured size. Left padding is not applied.
                child.layout(0, getPaddingTop(), child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            }
        }
    }
}
