/*
 * Static helpers for Android views that map points, rectangles and touch events between a view's
 * coordinates, another view's coordinates and the screen, by building one matrix per ancestor
 * chain in getViewToScreenMatrix and inverting or combining those matrices. The mapping and
 * drawing helpers borrow scratch Matrix, RectF, Rect and array objects from shared static pools
 * and hand them back on the normal path, writing results into objects the caller passes in. Other
 * helpers convert dp and sp to pixels from a DPI pair that initDpi computes once and caches, draw
 * drawables and text inside a rectangle by gravity, and classify gesture angles. The rest register
 * one-shot pre-draw callbacks and run fade and slide view animations whose durations come from
 * DURATIONS times the static scale factor.
 */
package app.core.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;

import com.evlerio.core.diagnostic.LogLevel;
import com.evlerio.core.sys.AsyncCache;

import androidx.core.graphics.drawable.DrawableCompat;

import com.evlerio.core.diagnostic.Logger;
import app.util2.ObjectPool;
import app.util2.UiThreads;

import java.util.Arrays;
import java.util.concurrent.Callable;

public abstract class ViewUtils
{
    /**
     * Mutating the wrapped drawable lets the tint apply to this instance without reaching other
     * drawables that share its constant state; the caller must draw the returned drawable, not the
     * one passed in.
     */
    public static Drawable tintDrawable(Drawable d, int tintColor) {
        Drawable wrappedDrawable = DrawableCompat.wrap(d).mutate();
        DrawableCompat.setTint(wrappedDrawable, tintColor);
        return wrappedDrawable;
    }

    /**
     * Returns a new event whose coordinates are relative to rv's visible top-left, given an event
     * relative to v's visible top-left; the caller owns the copy, and the input event is left
     * unchanged.
     */
    public static MotionEvent transformMotionEvent(MotionEvent e, View v, View rv)
    {
        Matrix m = ViewUtils.MATRIX_POOL.acquire();
        ViewUtils.getMatrixBetweenViews(m, v, rv);
        // getViewToScreenMatrix starts by subtracting v's scroll, so adding it back first makes
        // the matrix accept coordinates measured from v's visible corner, as a MotionEvent
        // delivered to v carries them.
        m.preTranslate((float)v.getScrollX(), (float)v.getScrollY());

        // With rv null, getMatrixBetweenViews already yields screen coordinates, so there is no
        // scroll to remove.
        if (rv != null)
            m.postTranslate((float)(-rv.getScrollX()), (float)(-rv.getScrollY()));

        // Transforming a copy keeps the pooled matrix free to be released right after, and leaves
        // e untouched for its own dispatch.
        MotionEvent copy = MotionEvent.obtain(e);
        copy.transform(m);
        ViewUtils.MATRIX_POOL.release(m);

        return copy;
    }

    /**
     * Rounds the float result of getRelativeRectF into rect, so v's visible area in rv's
     * coordinates can land in integer pixels.
     */
    public static Rect getRelativeRect(Rect rect, View v, View rv)
    {
        RectF tmp = ViewUtils.RECTF_POOL.acquire();
        ViewUtils.getRelativeRectF(tmp, v, rv);
        tmp.round(rect);
        ViewUtils.RECTF_POOL.release(tmp);
        return rect;
    }

    /**
     * Writes into m the matrix taking v's coordinates to rv's by going v to screen, then screen to
     * rv; a null rv leaves the second matrix at identity, so m becomes plain view-to-screen.
     */
    public static Matrix getMatrixBetweenViews( Matrix m, View v, View rv )
    {
        Matrix m1 = ViewUtils.MATRIX_POOL.acquire();
        Matrix m2 = ViewUtils.MATRIX_POOL.acquire();
        ViewUtils.getViewToScreenMatrix(m1, v);
        ViewUtils.getViewToScreenMatrix(m2, rv);
        // invert writes the inverse of rv-to-screen into m, and preConcat then puts v-to-screen
        // before it, so points pass through m1 first and the inverse second.
        m2.invert(m);
        m.preConcat(m1);
        ViewUtils.MATRIX_POOL.release(m2);
        ViewUtils.MATRIX_POOL.release(m1);
        return m;
    }


    public static DisplayMetrics getDisplayMetrics( Context context ) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * Accumulates into m, without resetting it, the transform from v's content coordinates to the
     * screen, climbing one ancestor per loop turn; pooled matrices start at identity, which is
     * what every caller here relies on.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Matrix getViewToScreenMatrix( Matrix m, View v )
    {
        // A null view adds nothing, so a fresh identity matrix stays identity.
        if (v == null)
            return m;

        ViewParent rp;

        while (true)
        {
            // The steps per level run in this order: remove the scroll, apply the view's own
            // transform, apply any transform the parent gives this child, then shift by the view's
            // position in the parent.
            m.postTranslate((float) (-v.getScrollX()), (float) (-v.getScrollY()));

            // Below HONEYCOMB the view's own transform matrix is not applied.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                m.postConcat(v.getMatrix());

            rp = v.getParent();

            // A parent that implements MatrixProvider can add its own per-child transform, applied
            // before the child's layout offset.
            if (rp instanceof MatrixProvider)
                m.postConcat(((MatrixProvider) rp).getMatrix(v));

            m.postTranslate((float) v.getLeft(), (float) v.getTop());

            // A parent that is not a View means v is the top of the hierarchy, so the remaining
            // offset is that view's location on the screen.
            if (!(rp instanceof View))
            {
                int[] loc = ViewUtils.INT2_POOL.acquire();
                loc[0] = loc[1] = 0;
                v.getLocationOnScreen(loc);
                m.postTranslate((float) loc[0], (float) loc[1]);
                ViewUtils.INT2_POOL.release(loc);
                return m;
            }

            v = (View) rp;
        }
    }


    /**
     * Registers itself on the view's tree observer as soon as it is built, and then runs runOnce
     * on the first pre-draw pass only.
     */
    static public abstract class OneShotPreDrawListener implements ViewTreeObserver.OnPreDrawListener
    {
        public View view;

        public OneShotPreDrawListener( View v )
        {
            this.view = v;
            v.getViewTreeObserver().addOnPreDrawListener( this );
        }

        /**
         * Its return value becomes the pre-draw result, so false cancels the frame being drawn.
         */
        public abstract boolean runOnce() throws Exception;

        @Override
        public final boolean onPreDraw()
        {
            View v = this.view;

            if (v == null)
                return true;

            boolean draw = true;

            try
            {
                // Clearing the view before running the task makes any further pre-draw call return
                // true at once, even if the task throws or triggers another pass.
                this.view = null;
                draw = this.runOnce();
            }
            catch ( Throwable e )
            {
                // A failed task is logged and draw stays true, so the frame is still drawn.
                Logger.get().log( LogLevel.ERROR, ViewUtils.class.getSimpleName(), "An exception occurs", e );
            }
            finally
            {
                // The observer is read again here and removal happens only while it is alive,
                // since removing from a dead observer throws.
                ViewTreeObserver vto = v.getViewTreeObserver();

                if (vto.isAlive())
                    vto.removeOnPreDrawListener( this );
            }

            return draw;
        }
    }


    /**
     * Multiplier applied by getScaledDuration; for example 1.5 turns the 300 ms entry into 450 ms.
     */
    public static float scale = 1.0F;
    /**
     * Indexed by getDuration; index 0 gives the 200 ms used by every fade and slide helper.
     */
    public static final int[] DURATIONS = new int[] { 200, 300, 500, 800, 2000 };
    public static final AsyncCache ASYNC_CACHE = new AsyncCache();
    /**
     * Four floats hold two points (x, y, x, y); the rectangle mappers use two of these for the
     * four corners.
     */
    public static final ObjectPool<float[]> FLOAT4_POOL = new ObjectPool<float[]>()
    {

        @Override
        public float[] createItem()
        {
            float[] values = new float[4];
            Arrays.fill(values, 0.0F);
            return values;
        }

        @Override
        public void onRecycle(float[] values)
        {
            Arrays.fill(values, 0.0F);
        }
    };
    public static final ObjectPool<Rect> RECT_POOL = new ObjectPool<Rect>()
    {
        @Override
        public Rect createItem()
        {
            return new Rect();
        }

        @Override
        public void onRecycle(Rect rect)
        {
            rect.setEmpty();
        }
    };
    public static final ObjectPool<RectF> RECTF_POOL = new ObjectPool<RectF>()
    {
        @Override
        public RectF createItem()
        {
            return new RectF();
        }

        @Override
        public void onRecycle(RectF rect)
        {
            rect.setEmpty();
        }
    };
    public static final ObjectPool<Paint> PAINT_POOL = new ObjectPool<Paint>()
    {
        @Override
        public Paint createItem()
        {
            return new Paint();
        }

        @Override
        public void onRecycle(Paint paint)
        {
            paint.reset();
        }
    };
    public static final ObjectPool<Transformation> TRANSFORMATION_POOL = new ObjectPool<Transformation>()
    {
        @Override
        public Transformation createItem()
        {
            return new Transformation();
        }

        @Override
        public void onRecycle(Transformation transformation)
        {
            transformation.clear();
        }
    };
    /**
     * Two floats hold one point for mapPointToScreen and mapPointFromScreen.
     */
    public static final ObjectPool<float[]> FLOAT2_POOL = new ObjectPool<float[]>()
    {
        @Override
        public float[] createItem()
        {
            float[] values = new float[2];
            Arrays.fill(values, 0.0F);
            return values;
        }

        @Override
        public void onRecycle(float[] values)
        {
            Arrays.fill(values, 0.0F);
        }
    };

    static
    {
        // Pool of 9-element arrays: built at class load, not kept
        new ObjectPool<float[]>()
        {
            @Override
            public float[] createItem()
            {
                float[] values = new float[9];
                Arrays.fill(values, 0.0F);
                return values;
            }

            @Override
            public void onRecycle(float[] values)
            {
                Arrays.fill(values, 0.0F);
            }
        };
    }

    /**
     * Receives getLocationOnScreen output in getViewToScreenMatrix.
     */
    public static final ObjectPool<int[]> INT2_POOL = new ObjectPool<int[]>()
    {
        @Override
        public int[] createItem()
        {
            int[] values = new int[2];
            Arrays.fill(values, 0);
            return values;
        }

        @Override
        public void onRecycle(int[] values)
        {
            Arrays.fill(values, 0);
        }
    };
    /**
     * Reset to identity on recycle, which getViewToScreenMatrix needs because it adds onto
     * whatever the matrix already holds.
     */
    public static final ObjectPool<Matrix> MATRIX_POOL = new ObjectPool<Matrix>()
    {
        @Override
        public Matrix createItem()
        {
            return new Matrix();
        }

        @Override
        public void onRecycle(Matrix matrix)
        {
            matrix.reset();
        }
    };

    static
    {
        // Point pool: built at class load, not kept
        new ObjectPool<Point>()
        {
            @Override
            public Point createItem()
            {
                return new Point();
            }

            @Override
            public void onRecycle(Point point)
            {
                point.x = point.y = 0;
            }
        };
    }

    /**
     * Zeroed on recycle, which getRelativePoint uses as the screen origin.
     */
    public static final ObjectPool<PointF> POINTF_POOL = new ObjectPool<PointF>()
    {
        @Override
        public PointF createItem()
        {
            return new PointF();
        }

        @Override
        public void onRecycle(PointF point)
        {
            point.x = point.y = 0.0F;
        }
    };

    static
    {
        // Camera pool: built at class load, not kept
        new ObjectPool<Camera>() {
            @Override
            public Camera createItem() {
                Camera camera = new Camera();
                // Saving the fresh state lets onRecycle restore it and save again, so each reuse
                // starts from the initial camera state.
                camera.save();
                return camera;
            }

            @Override
            public void onRecycle(Camera camera) {
                camera.restore();
                camera.save();
            }
        };
    }


    /**
     * Gives -1 for any index outside 0 to 4, for example -1 or 5.
     */
    public static int getDuration(int scale) {
        return scale >= 0 && scale < DURATIONS.length ? DURATIONS[scale] : -1;
    }

    public static int getDoubleTapTimeout() {
        return ViewConfiguration.getDoubleTapTimeout();
    }

    /**
     * Maps the rectangle's four corners from view to screen and stores their axis-aligned bounding
     * box back into rect, so a rotated view yields the box enclosing the rotated rectangle.
     */
    public static RectF mapRectToScreen(RectF rect, View view) {
        Matrix m1 = MATRIX_POOL.acquire();
        float[] f1 = FLOAT4_POOL.acquire();
        float[] f2 = FLOAT4_POOL.acquire();
        // f1 holds the top-left and top-right corners and f2 holds the bottom-left and
        // bottom-right ones.
        f1[0] = f2[0] = rect.left;
        f1[1] = f1[3] = rect.top;
        f1[2] = f2[2] = rect.right;
        f2[1] = f2[3] = rect.bottom;
        getViewToScreenMatrix(m1, view);
        m1.mapPoints(f1);
        m1.mapPoints(f2);
        // Min and max over all four mapped corners make the result valid even when rotation or
        // mirroring reorders the corners.
        rect.left = Math.min(Math.min(f1[0], f1[2]), Math.min(f2[0], f2[2]));
        rect.top = Math.min(Math.min(f1[1], f1[3]), Math.min(f2[1], f2[3]));
        rect.right = Math.max(Math.max(f1[0], f1[2]), Math.max(f2[0], f2[2]));
        rect.bottom = Math.max(Math.max(f1[1], f1[3]), Math.max(f2[1], f2[3]));
        FLOAT4_POOL.release(f2);
        FLOAT4_POOL.release(f1);
        MATRIX_POOL.release(m1);
        return rect;
    }

    /**
     * The first call sets the cached value through initDpi; after that the same value comes back
     * whatever context is passed.
     */
    public static float getXDpi(Context context) {
        initDpi(context);
        return xDpi;
    }

    public static float getYDpi(Context context) {
        initDpi(context);
        return yDpi;
    }

    /**
     * Bounds are relative to the text origin on the baseline, so the top is usually negative.
     */
    public static Rect measureTextBounds(Rect r, Paint p, String t) {
        p.getTextBounds(t, 0, t.length(), r);
        return r;
    }

    /**
     * GONE on the view or any ancestor wins; an INVISIBLE ancestor turns VISIBLE into INVISIBLE.
     * The walk stops at the first parent that is not a View.
     */
    public static int getEffectiveVisibility(View v) {
        int vs = v.getVisibility();
        if (vs == View.GONE)
            return View.GONE;
        ViewParent rp;
        for (rp = v.getParent(); rp != null && rp instanceof View; rp = rp.getParent()) {
            int parentVs = ((View)rp).getVisibility();
            if (parentVs == View.GONE)
                return View.GONE;
            if (parentVs == View.INVISIBLE)
                vs = View.INVISIBLE;
        }
        return vs;
    }

    public static int getJumpTapTimeout() {
        return ViewConfiguration.getJumpTapTimeout();
    }

    public static int getLongPressTimeout() {
        return ViewConfiguration.getLongPressTimeout();
    }

    public static int getPressedStateDuration() {
        return ViewConfiguration.getPressedStateDuration();
    }

    /**
     * Passes -1 through unscaled; otherwise truncates, so a scale of 1.25 on 300 ms gives 375.
     */
    public static int getScaledDuration(int scale) {
        int duration = getDuration(scale);
        return duration == -1 ? -1 : (int)(duration * ViewUtils.scale);
    }

    /**
     * Maps pt and the screen origin into rv and subtracts them, which cancels the translation and
     * leaves only how rv's scaling and rotation reshape a screen offset; for a view that is only
     * moved, pt comes back unchanged.
     */
    public static PointF getRelativePoint(PointF pt, View rv) {
        PointF rp = POINTF_POOL.acquire();
        mapPointFromScreen(pt, rv);
        mapPointFromScreen(rp, rv);
        pt.x -= rp.x;
        pt.y -= rp.y;
        POINTF_POOL.release(rp);
        return pt;
    }

    /**
     * Inverse of mapRectToScreen: maps the corners of a screen rectangle into the view's
     * coordinates and keeps their bounding box.
     */
    public static RectF mapRectFromScreen(RectF rect, View view) {
        Matrix m1 = MATRIX_POOL.acquire();
        Matrix m2 = MATRIX_POOL.acquire();
        float[] f1 = FLOAT4_POOL.acquire();
        float[] f2 = FLOAT4_POOL.acquire();
        f1[0] = f2[0] = rect.left;
        f1[1] = f1[3] = rect.top;
        f1[2] = f2[2] = rect.right;
        f2[1] = f2[3] = rect.bottom;
        getViewToScreenMatrix(m1, view);
        // m2 receives the inverse, taking screen coordinates back into the view.
        m1.invert(m2);
        m2.mapPoints(f1);
        m2.mapPoints(f2);
        rect.left = Math.min(Math.min(f1[0], f1[2]), Math.min(f2[0], f2[2]));
        rect.top = Math.min(Math.min(f1[1], f1[3]), Math.min(f2[1], f2[3]));
        rect.right = Math.max(Math.max(f1[0], f1[2]), Math.max(f2[0], f2[2]));
        rect.bottom = Math.max(Math.max(f1[1], f1[3]), Math.max(f2[1], f2[3]));
        FLOAT4_POOL.release(f2);
        FLOAT4_POOL.release(f1);
        MATRIX_POOL.release(m2);
        MATRIX_POOL.release(m1);
        return rect;
    }

    public static int getScreenHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static int getTapTimeout() {
        return ViewConfiguration.getTapTimeout();
    }

    /**
     * Returns text unchanged when it fits, otherwise the longest prefix that still fits with an
     * ellipsis appended, or an empty string when no prefix does.
     */
    public static String ellipsize(Paint paint, String text, float maxWidth) {
        int i = paint.breakText(text, true, maxWidth, null);
        // breakText gives how many characters fit without an ellipsis; each turn drops one more
        // character and measures the prefix with the ellipsis, for example 11 characters with 8
        // fitting tries 7 first.
        while (i < text.length()) {
            // Reaching zero characters means even one character plus the ellipsis is too wide.
            if (--i <= 0) {
                text = "";
                break;
            }
            String ellipsized = text.substring(0, i) + "…";
            float width = paint.measureText(ellipsized);
            if (Float.compare(width, maxWidth) <= 0) {
                text = ellipsized;
                break;
            }
        }
        return text;
    }

    /**
     * Converts a screen point into the view's content coordinates by inverting its view-to-screen
     * matrix.
     */
    public static PointF mapPointFromScreen(PointF p, View view) {
        Matrix m1 = MATRIX_POOL.acquire();
        Matrix m2 = MATRIX_POOL.acquire();
        float[] f1 = FLOAT2_POOL.acquire();
        getViewToScreenMatrix(m1, view);
        m1.invert(m2);
        f1[0] = p.x;
        f1[1] = p.y;
        m2.mapPoints(f1);
        p.x = f1[0];
        p.y = f1[1];
        FLOAT2_POOL.release(f1);
        MATRIX_POOL.release(m2);
        MATRIX_POOL.release(m1);
        return p;
    }


    /**
     * Converts a point in the view's content coordinates to screen coordinates in place.
     */
    public static PointF mapPointToScreen(PointF p, View view) {
        Matrix m = MATRIX_POOL.acquire();
        float[] f1 = FLOAT2_POOL.acquire();
        getViewToScreenMatrix(m, view);
        f1[0] = p.x;
        f1[1] = p.y;
        m.mapPoints(f1);
        p.x = f1[0];
        p.y = f1[1];
        MATRIX_POOL.release(m);
        FLOAT2_POOL.release(f1);
        return p;
    }

    /**
     * Integer variant: widens to RectF, maps, then rounds each edge back into rect.
     */
    public static Rect mapRectBetweenViews(Rect rect, View v, View rv) {
        RectF tmp = ViewUtils.RECTF_POOL.acquire();
        tmp.set(rect);
        mapRectBetweenViews(tmp, v, rv);
        tmp.round(rect);
        ViewUtils.RECTF_POOL.release(tmp);
        return rect;
    }

    /**
     * Euclidean distance, for example 5 between (0, 0) and (3, 4).
     */
    public static double getDistance(PointF start, PointF end) {
        return Math.sqrt(Math.pow((start.x - end.x), 2.0D) + Math.pow((start.y - end.y), 2.0D));
    }

    public static Rect mapRectToScreen(Rect rect, View view) {
        RectF tmp = RECTF_POOL.acquire();
        tmp.set(rect);
        mapRectToScreen(tmp, view);
        tmp.round(rect);
        RECTF_POOL.release(tmp);
        return rect;
    }

    public static Rect mapRectFromScreen(Rect rect, View view) {
        RectF tmp = RECTF_POOL.acquire();
        tmp.set(rect);
        mapRectFromScreen(tmp, view);
        tmp.round(rect);
        RECTF_POOL.release(tmp);
        return rect;
    }

    /**
     * Starts from v's visible area in its own content coordinates, which are offset by the scroll,
     * then maps it into rv.
     */
    public static RectF getRelativeRectF(RectF dr, View v, View rv) {
        dr.set(v.getScrollX(), v.getScrollY(), (v.getScrollX() + v.getWidth()), (v.getScrollY() + v.getHeight()));
        mapRectBetweenViews(dr, v, rv);
        return dr;
    }

    /**
     * Maps the rectangle's corners from v to rv and keeps their bounding box.
     */
    public static RectF mapRectBetweenViews(RectF rect, View v, View rv) {
        Matrix m = MATRIX_POOL.acquire();
        float[] f1 = FLOAT4_POOL.acquire();
        float[] f2 = FLOAT4_POOL.acquire();
        getMatrixBetweenViews(m, v, rv);
        f1[0] = f2[0] = rect.left;
        f1[1] = f1[3] = rect.top;
        f1[2] = f2[2] = rect.right;
        f2[1] = f2[3] = rect.bottom;
        m.mapPoints(f1);
        m.mapPoints(f2);
        rect.left = Math.min(Math.min(f1[0], f1[2]), Math.min(f2[0], f2[2]));
        rect.top = Math.min(Math.min(f1[1], f1[3]), Math.min(f2[1], f2[3]));
        rect.right = Math.max(Math.max(f1[0], f1[2]), Math.max(f2[0], f2[2]));
        rect.bottom = Math.max(Math.max(f1[1], f1[3]), Math.max(f2[1], f2[3]));
        FLOAT4_POOL.release(f2);
        FLOAT4_POOL.release(f1);
        MATRIX_POOL.release(m);
        return rect;
    }


    /**
     * Writes into ri the part of the view's visible area that every View ancestor's visible area
     * also covers, in the view's own coordinates, and reports whether any of it is left.
     */
    public static boolean isVisibleInParents( RectF ri, View view )
    {
        RectF r = ViewUtils.RECTF_POOL.acquire();
        ri.set( (float) view.getScrollX(), (float) view.getScrollY(), (float) (view.getScrollX() + view.getWidth()), (float) (view.getScrollY() + view.getHeight()) );

        for (ViewParent rp = view.getParent(); rp != null && rp instanceof View; rp = rp.getParent())
        {
            View rv = (View) rp;
            r.set((float) rv.getScrollX(), (float) rv.getScrollY(), rv.getScrollX() + rv.getWidth(), (float) (rv.getScrollY() + rv.getHeight()));
            // Each ancestor's visible area is brought into the view's coordinates so the running
            // intersection stays in one space.
            ViewUtils.mapRectBetweenViews( r, rv, view );

            // When the areas are disjoint, intersect leaves ri as it was, so ri is emptied by hand
            // and the walk stops.
            if (!ri.intersect( r ))
            {
                ri.setEmpty();
                break;
            }
        }

        ViewUtils.RECTF_POOL.release(r);
        return !ri.isEmpty();
    }


    /**
     * Runs only while either cached value is NaN; after that the pair is never recomputed here.
     */
    public static void initDpi(Context context)
    {
        if (!Float.isNaN(xDpi) && !Float.isNaN(yDpi))
            return;

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The geometric mean of the two reported DPIs is compared against densityDpi through the
        // screen diagonal each implies.
        int meanDpi = Math.round((float)Math.sqrt(dm.xdpi * dm.ydpi));
        // Screen diagonal in inches from densityDpi; diagonalByDpi is the same diagonal from the
        // geometric mean of xdpi and ydpi.
        float diagonalByDensity = (float)Math.sqrt(Math.pow(((float) dm.widthPixels / dm.densityDpi), 2.0D) + Math.pow(((float) dm.heightPixels / dm.densityDpi), 2.0D));
        float diagonalByDpi = (float)Math.sqrt(Math.pow((dm.widthPixels / (float) meanDpi), 2.0D) + Math.pow((dm.heightPixels / (float) meanDpi), 2.0D));
        // The ratio of the two diagonals equals densityDpi over meanDpi: with densityDpi 480 and
        // xdpi and ydpi both 400 it is 1.2, within 0.3, so the reported DPIs are kept.
        if (Float.compare(Math.abs(diagonalByDpi / diagonalByDensity - 1.0F), 0.3F) <= 0) {
            xDpi = dm.xdpi;
            yDpi = dm.ydpi;
        } else {
            yDpi = dm.densityDpi;
            xDpi = yDpi;
        }
    }



    /**
     * Only the night bits of uiMode count, so an undefined night setting reads as false.
     */
    public static boolean isNightMode(Context context) {
        Configuration cfg = context.getResources().getConfiguration();
        int mode = cfg.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return Configuration.UI_MODE_NIGHT_YES == mode;
    }



    /**
     * Tests the angle and its opposite direction against [min, max) after shifting both into [min,
     * min + 360): with min 80 and max 100, an angle of 270 fails, but 450 becomes 90, which
     * passes.
     */
    public static boolean isAngleInRange(double angle, double min, double max) {
        double r = 360.0D + min;
        double a1 = normalizeAngle(angle, min, r);
        if (Double.compare(a1, min) >= 0 && Double.compare(a1, max) < 0)
            return true;
        a1 = normalizeAngle(180.0D + angle, min, r);
        return (Double.compare(a1, min) >= 0 && Double.compare(a1, max) < 0);
    }

    /**
     * The direction, folded into 0 to 180 degrees, is checked together with its opposite, so a
     * gesture and its reverse match the same range.
     */
    public static boolean isDirectionInRange(PointF start, PointF end, double min, double max) {
        double a = getDirectionDegrees(start, end);
        double r = min + 360.0D;
        a = normalizeAngle(a, min, r);
        return isAngleInRange(a, min, max);
    }


    /**
     * Adds to the current padding rather than replacing it; negative values shrink it.
     */
    public static void addPadding(View v, int l, int t, int r, int b) {
        v.setPadding(v.getPaddingLeft() + l, v.getPaddingTop() + t, v.getPaddingRight() + r, v.getPaddingBottom() + b);
        v.requestLayout();
    }

    /**
     * Shifts by whole turns until the angle lies in [min, max); isAngleInRange and
     * isDirectionInRange pass a range exactly 360 wide, so 450 with min 80 settles at 90.
     */
    public static double normalizeAngle(double a, double min, double max) {
        while ((Double.compare(a, min) < 0) || (Double.compare(a, max) >= 0)) {
            if (Double.compare(a, min) < 0) {
                a += 360.0D;
                continue;
            }
            a -= 360.0D;
        }
        return a;
    }

    public static double getAngleDegrees(PointF start, PointF end) {
        double a1 = getAngleRadians(start, end);
        return Math.toDegrees(a1);
    }

    /**
     * Truncates the result, so fractional input from a double range is not possible, but the int
     * cast drops nothing for int input.
     */
    public static int normalizeAngleInt(int angle, int min, int max) {
        return (int) normalizeAngle(angle, min, max);
    }


    /**
     * Folds angles above 180 onto their opposite, so 270 becomes 90 and a line is classified
     * without regard to which way it was drawn.
     */
    public static double getDirectionDegrees(PointF start, PointF end) {
        double a = getAngleDegrees(start, end);
        return (Double.compare(a, 180.0D) > 0) ? (a - 180.0D) : a;
    }



    /**
     * Pixels from dp by the cached x DPI over the baseline 160; with xDpi 400, 10 dp gives 25 px.
     */
    public static float toPxX(Context context, float dp) {
        return dp * getXDpi(context) / DisplayMetrics.DENSITY_DEFAULT;
    }

    public static float toPxY(Context context, float dp) {
        return dp * getYDpi(context) / DisplayMetrics.DENSITY_DEFAULT;
    }

    /**
     * Angle from start to end in radians, counter-clockwise from the positive x axis with screen y
     * pointing up, in [0, 2π).
     */
    public static double getAngleRadians(PointF start, PointF end) {
        // Negating y turns screen coordinates, where y grows downward, into the usual mathematical
        // orientation.
        PointF p1 = new PointF(start.x, -start.y);
        PointF p2 = new PointF(end.x, -end.y);
        // Equal x or equal y is handled first so the atan below never divides by zero; the same
        // point falls into the vertical case and gives 3π/2.
        if (p2.x == p1.x) {
            if (p2.y > p1.y)
                return Math.PI / 2;
            return 3 * Math.PI / 2;
        }
        if (p2.y == p1.y) {
            if (p2.x > p1.x)
                return 0.0D;
            return Math.PI;
        }
        // atan alone covers only the right half-plane; the offsets below move the left-half
        // results by π and the lower-right results by 2π, so (0, 0) to (1, -1) on screen gives
        // π/4.
        double a = Math.atan((double) (p2.y - p1.y) / (p2.x - p1.x));
        if (p2.x < p1.x && p2.y > p1.y)
            return a + Math.PI;
        if (p2.x < p1.x && p2.y < p1.y)
            return a + Math.PI;
        if (p2.x > p1.x && p2.y < p1.y)
            return a + 2 * Math.PI;
        return a;
    }


    /**
     * Uses the display density, so 10 dp at density 3 gives 30 px.
     */
    public static int dpToPx(Context context, float dp) {
        Resources r = context.getResources();
        DisplayMetrics m = r.getDisplayMetrics();
        return Math.round(dp * m.density);
    }


    public static void drawDrawable( Canvas c, Drawable d, Rect r, int gravity )
    {
        drawDrawableAligned( c, d, r, -1, -1, gravity );
    }

    /**
     * Sizes the drawable from w and h, or from the rectangle or its intrinsic size when they are
     * negative, places it in r by gravity and draws it.
     */
    public static void drawDrawableAligned( Canvas c, Drawable d, Rect r, int w, int h, int gravity )
    {
        // A negative size means derive one: fill gravity takes the rectangle's size, any other
        // gravity the drawable's intrinsic size.
        if (w < 0)
            w = (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.FILL_HORIZONTAL ?
                    r.width() :
                    d.getIntrinsicWidth();

        if (h < 0)
            h = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.FILL_VERTICAL ?
                    r.height() :
                    d.getIntrinsicHeight();

        int l = 0;
        int t = 0;
        int horizontalGravity = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        int verticalGravity = gravity & Gravity.VERTICAL_GRAVITY_MASK;

        switch ( horizontalGravity )
        {
            case Gravity.RIGHT:
                l = r.right - w;
                break;
            case Gravity.CENTER_HORIZONTAL:
            default:
                // Filling and unknown gravities land here too; with fill, w equals the width, so
                // (left + right − width + 1) / 2 comes to left; for r from 0 to 10 and w 3, l is
                // 4.
                l = (r.left + r.right - w + 1) / 2;
                break;
            case Gravity.LEFT:
                l = r.left;
        }

        switch ( verticalGravity )
        {
            case Gravity.BOTTOM:
                t = r.bottom - h;
                break;
            case Gravity.CENTER_VERTICAL:
            default:
                t = (r.top + r.bottom - h + 1) / 2;
                break;
            case Gravity.TOP:
                t = r.top;
        }

        d.setBounds( l, t, l + w, t +h );
        d.draw( c );
    }




    /**
     * Draws one line of text, ellipsized to the rectangle's width, so that its measured bounds sit
     * against the rectangle's edge or centre chosen by gravity; empty or null text draws nothing.
     */
    public static void drawTextAligned( Canvas c, String text, RectF dr, int gravity, Paint p )
    {
        if (TextUtils.isEmpty( text ))
            return;

        Paint.Align align = p.getTextAlign();
        // Left alignment makes the measured bounds relative to the x passed to drawText; the
        // paint's own alignment is restored at the end.
        p.setTextAlign( Paint.Align.LEFT );
        Rect r = ViewUtils.RECT_POOL.acquire();
        // The text is shortened before measuring so the bounds match what is drawn.
        text = ellipsize( p, text, dr.width() );
        measureTextBounds( r, p, text );
        float x;
        float alignedX;
        float y;
        float alignedY;

        switch ( gravity & Gravity.HORIZONTAL_GRAVITY_MASK )
        {
            case Gravity.RIGHT:
                x = dr.right;
                alignedX = r.right;
                break;
            default:
            case Gravity.CENTER_HORIZONTAL:
                x = dr.centerX();
                alignedX = r.exactCenterX();
                break;
            case Gravity.LEFT:
                x = dr.left;
                alignedX = r.left;
                break;
        }

        switch ( gravity & Gravity.VERTICAL_GRAVITY_MASK )
        {
            case Gravity.BOTTOM:
                y = dr.bottom;
                alignedY = r.bottom;
                break;
            default:
            case Gravity.CENTER_VERTICAL:
                y = dr.centerY();
                alignedY = r.exactCenterY();
                break;
            case Gravity.TOP:
                y = dr.top;
                alignedY = r.top;
                break;
        }

        // Subtracting the bounds' edge turns a target edge into a baseline origin: with TOP and a
        // bounds top of −30, the baseline sits 30 below dr.top.
        c.drawText( text, x - alignedX, y - alignedY, p );
        ViewUtils.RECT_POOL.release( r );
        p.setTextAlign( align );
    }

    /**
     * Integer-rectangle front end to drawTextAligned using a pooled RectF.
     */
    public static void drawTextInRect( Canvas c, String text, Rect r, int gravity, Paint p )
    {
        RectF dr = ViewUtils.RECTF_POOL.acquire();
        dr.set( r );
        ViewUtils.drawTextAligned( c, text, dr, gravity, p );
        ViewUtils.RECTF_POOL.release( dr );
    }


    /**
     * NaN marks the DPI pair as not yet computed; initDpi fills it on first use.
     */
    public static float xDpi = Float.NaN;
    public static float yDpi = Float.NaN;

    /**
     * Converted with the display density by getDefaultSlopPx, so 40 dp at density 2 gives 80 px.
     */
    public static int DEFAULT_SLOP_DP = 40;


    public static int getMaxFlingVelocity(Context context) {
        ViewConfiguration cfg = ViewConfiguration.get(context);
        return cfg.getScaledMaximumFlingVelocity();
    }

    public static int getMinFlingVelocity(Context context) {
        ViewConfiguration cfg = ViewConfiguration.get(context);
        return cfg.getScaledMinimumFlingVelocity();
    }

    public static int getDefaultSlopPx(Context context) {
        return dpToPx(context, DEFAULT_SLOP_DP);
    }

    public static int getPagingTouchSlop(Context context) {
        ViewConfiguration cfg = ViewConfiguration.get(context);
        return cfg.getScaledPagingTouchSlop();
    }

    /**
     * The system's navigation bar height, 0 where the system declares none.
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static int getDoubleTapSlop(Context context) {
        ViewConfiguration cfg = ViewConfiguration.get(context);
        return cfg.getScaledDoubleTapSlop();
    }

    public static int getTouchSlop(Context context) {
        ViewConfiguration cfg = ViewConfiguration.get(context);
        return cfg.getScaledTouchSlop();
    }


    /**
     * Runs task once on the view's next pre-draw pass and uses its Boolean result to draw or
     * cancel that frame; null arguments do nothing.
     */
    public static final void postOnPreDraw( View v, final Callable<Boolean> task)
    {
        if (v == null || task == null)
            return;

        new OneShotPreDrawListener( v )
        {
            @Override
            public boolean runOnce() throws Exception
            {
                return task.call();
            }
        };
    }

    /**
     * Runs an alpha animation on v and, when it ends, hands task to UiThreads.postToMain instead
     * of running it inside the listener callback.
     */
    public static void startFade( View v, float from, float to, int duration, boolean enableFillAfter, Interpolator interpolator, final Runnable task )
    {
        AlphaAnimation animation = new AlphaAnimation( from, to );
        animation.setDuration( (long) duration );

        animation.setAnimationListener( new Animation.AnimationListener()
        {
            @Override
            public void onAnimationEnd( Animation animation )
            {
                UiThreads.postToMain( task );
            }

            @Override
            public void onAnimationRepeat( Animation animation )
            {
            }

            @Override
            public void onAnimationStart( Animation animation )
            {
            }
        } );

        animation.setInterpolator( interpolator );
        // Fill-after uses the same flag; when false, the view returns to its normal alpha once the
        // animation ends, since a view animation does not change the view's properties.
        animation.setFillEnabled( enableFillAfter );
        animation.setFillAfter( enableFillAfter );
        v.startAnimation( animation );
    }

    public static void startFade( View v, float from, float to, int duration, boolean enableFillAfter, Runnable task )
    {
        startFade( v, from, to, duration, enableFillAfter, new AccelerateDecelerateInterpolator(), task );
    }

    public static void startSlide( View v, float startX, float endX, float startY, float endY, int duration, boolean enableFillAfter, Interpolator interpolator, final Runnable task )
    {
        // Offsets are fractions of the view's own size, so −1 on y starts one full view height
        // above its place.
        TranslateAnimation animation = new TranslateAnimation( Animation.RELATIVE_TO_SELF, startX, Animation.RELATIVE_TO_SELF, endX, Animation.RELATIVE_TO_SELF, startY, Animation.RELATIVE_TO_SELF, endY );
        animation.setDuration( (long) duration );

        animation.setAnimationListener( new Animation.AnimationListener()
        {
            @Override
            public void onAnimationEnd( Animation animation )
            {
                UiThreads.postToMain( task );
            }

            @Override
            public void onAnimationRepeat( Animation animation )
            {
            }

            @Override
            public void onAnimationStart( Animation animation )
            {
            }
        } );

        animation.setInterpolator( interpolator );
        animation.setFillEnabled( enableFillAfter );
        animation.setFillAfter( enableFillAfter );
        v.startAnimation( animation );
    }

    public static void startSlide( View v, float startX, float endX, float startY, float endY, int duration, boolean enableFillAfter, Runnable task )
    {
        startSlide( v, startX, endX, startY, endY, duration, enableFillAfter, new AccelerateDecelerateInterpolator(), task );
    }

    /**
     * Runs 200 ms times scale with no fill after, so the view shows its own alpha again when it
     * ends.
     */
    public static void fadeIn( View v, Runnable task )
    {
        ViewUtils.startFade( v, 0.0F, 1.0F, ViewUtils.getScaledDuration( 0 ), false, task );
    }

    public static void fadeOut( View v, Runnable task )
    {
        ViewUtils.startFade( v, 1.0F, 0.0F, ViewUtils.getScaledDuration( 0 ), false, task );
    }

    /**
     * Y goes from −1 to 0, so the view enters from one of its own heights above; the other slide
     * helpers follow the same pattern on their axis.
     */
    public static void slideInFromTop( View v, Runnable task )
    {
        ViewUtils.startSlide( v, 0.0F, 0.0F, -1.0F, 0.0F, ViewUtils.getScaledDuration( 0 ), false, task );
    }

    public static void slideInFromBottom( View v, Runnable task )
    {
        ViewUtils.startSlide( v, 0.0F, 0.0F, 1.0F, 0.0F, ViewUtils.getScaledDuration( 0 ), false, task );
    }

    public static void slideInFromLeft( View v, Runnable task )
    {
        ViewUtils.startSlide( v, -1.0F, 0.0F, 0.0F, 0.0F, ViewUtils.getScaledDuration( 0 ), false, task );
    }

    public static void slideOutToTop( View v, Runnable task )
    {
        ViewUtils.startSlide( v, 0.0F, 0.0F, 0.0F, -1.0F, ViewUtils.getScaledDuration( 0 ), false, task );
    }

    public static void slideOutToBottom( View v, Runnable task )
    {
        ViewUtils.startSlide( v, 0.0F, 0.0F, 0.0F, 1.0F, ViewUtils.getScaledDuration( 0 ), false, task );
    }

    public static void slideOutToLeft( View v, Runnable task )
    {
        ViewUtils.startSlide( v, 0.0F, -1.0F, 0.0F, 0.0F, ViewUtils.getScaledDuration( 0 ), false, task );
    }


    public static int toPxXRounded(Context context, float dp) {
        return Math.round(toPxX(context, dp));
    }

    public static int toPxYRounded(Context context, float dp) {
        return Math.round(toPxY(context, dp));
    }

    /**
     * The wrapper returns false, so the frame on which task runs is not drawn.
     */
    public static final void postRunOnPreDraw( View view, final Runnable task) {
        if (view != null && task != null) {
            postOnPreDraw(view, new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    task.run();
                    return Boolean.FALSE;
                }
            });
        }

    }

    /**
     * The wrapper returns true, so the frame is drawn after task runs.
     */
    public static final void postRunOnPreDrawSkip( View view, final Runnable task) {
        if (view != null && task != null) {
            postOnPreDraw(view, new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    task.run();
                    return Boolean.TRUE;
                }
            });
        }

    }

    /**
     * Uses the scaled density, which follows the user's font size: 14 sp at scaled density 3 gives
     * 42 px.
     */
    public static int spToPx(Context context, float sp) {
        Resources r = context.getResources();
        DisplayMetrics m = r.getDisplayMetrics();
        return Math.round(sp * m.scaledDensity);
    }

    public static int spToPxRounded(Context context, float sp) {
        Resources r = context.getResources();
        DisplayMetrics m = r.getDisplayMetrics();
        return Math.round(m.scaledDensity * sp);
    }
}
