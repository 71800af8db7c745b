package com.evlerio.reader.ui.general;

import android.content.Context;
import android.util.AttributeSet;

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

    /**
     * Accepts a mode but has no effect on the text.
     */
    public void setContentMode(ContentMode mode) {
        // DO NOTHING
    }
}
