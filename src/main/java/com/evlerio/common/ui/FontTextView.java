/*
 * A themed text view that drops extra font padding and shows its text in the environment's song
 * typeface whenever one is available.
 */
package com.evlerio.common.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.evlerio.reader.DkEnv;
import com.evlerio.reader.theme.view.ThemeTextView;

@SuppressLint("AppCompatCustomView")
public class FontTextView extends ThemeTextView {

    public FontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setIncludeFontPadding(false);
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
        Typeface songTf = DkEnv.get().getYSongTypeface();
        // Uses the requested typeface only when DkEnv supplies none; the style argument is passed
        // through either way.
        super.setTypeface(songTf != null ? songTf : tf, style);
    }
}
