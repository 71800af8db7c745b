/*
 * Builds its two children in code rather than from a layout: a square back button at the start
 * edge, vertically centred, and a title text centred in the bar. The setters only restyle those
 * two views.
 */
package com.evlerio.reader.ui.general;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellador.globalreader.R;

/**
 * A page's top bar: a back button (R.id.back_img) that closes the activity, and a centred title
 * (R.id.title_text).
 */
public class TitleBar extends FrameLayout {
    public final ImageView backView;
    public final TextView titleView;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48dp in pixels, used for both the width and the height of the back button; at density 3
        // this is 144 px.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        backView = new ImageView(context);
        backView.setId(R.id.back_img);
        backView.setScaleType(ImageView.ScaleType.CENTER);
        backView.setImageResource(R.drawable.dkcommon__back_light);
        backView.setOnClickListener(v -> {
            // The bar finishes its context only when that context is an Activity; in any other
            // context a tap on the back button does nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        addView(backView, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
        titleView = new TextView(context);
        titleView.setId(R.id.title_text);
        // The one-argument setTextSize takes scaled pixels, so the title is 18sp and follows the
        // user's font size.
        titleView.setTextSize(18);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setBackDrawable(int resId) {
        backView.setImageResource(resId);
    }
}
