package com.evlerio.reader.theme.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image view of the themed view family (beside ThemeTextView); used for header buttons and
 * list status icons.
 */
public class ThemeImageView extends AppCompatImageView {
    public ThemeImageView(Context context) {
        super(context);
    }

    public ThemeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setThemeImageResource(int resId) {
        setImageResource(resId);
    }
}
