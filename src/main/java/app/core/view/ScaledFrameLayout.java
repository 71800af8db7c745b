/*
 * Abstract frame layout holding an ImageView.ScaleType, read from android:scaleType in XML and
 * changeable later.
 */
package app.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public abstract class ScaledFrameLayout extends FrameLayout {

    public ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;

    public ScaledFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {
                android.R.attr.scaleType
        });
        // The attribute's integer indexes ScaleType.values(); when it is absent, FIT_XY's own
        // ordinal keeps the default.
        scaleType = ImageView.ScaleType.values()[a.getInteger(0, scaleType.ordinal())];
        a.recycle();

        // FrameLayout skips onDraw by default; this turns drawing back on.
        setWillNotDraw(false);

    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        requestLayout();
    }
}
