/*
 * A theme-aware text view that switches its text colour and bold weight with its selected state.
 */
package com.mellador.globalreader.surfing;

import android.content.Context;
import android.util.AttributeSet;

import com.evlerio.reader.theme.view.ThemeTextView;
import com.mellador.global.R;

public class SurfingTextView extends ThemeTextView {
    public SurfingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SurfingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Colour and weight are applied again on every call, even when the state is unchanged.
     * Selected uses dkcommon__ffffff with bold; otherwise it uses dkcommon__ffffff_50 without
     * bold.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            setTextColor(getResources().getColor(R.color.dkcommon__ffffff));
            setBold(true);
        } else {
            setTextColor(getResources().getColor(R.color.dkcommon__ffffff_50));
            setBold(false);
        }
    }
}
