package com.evlerio.reader.ui.general;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class DkLabelView extends AppCompatTextView {
    public enum ContentMode {
        DEFAULT,
        ZH_CN,
        EN,
        NUM
    }

    public DkLabelView(Context context) {
        this(context, null);
    }

    public DkLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextPixelSize(int size) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * Sets the line height as a multiple of the font's (1.3 gives 30% more room between lines).
     */
    public void setLineGap(float gap) {
        setLineSpacing(0, gap);
    }

    /**
     * Accepts a mode but has no effect on the text.
     */
    public void setContentMode(ContentMode mode) {
        // DO NOTHING
    }
}
