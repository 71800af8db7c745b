/*
 * HeaderView that records its background color and switches between a dark and a light look.
 * setDarkHeader sets the title color and the background, and it sets the back icon through
 * setDarkTitle. setDarkTitle swaps the icon only when the flag changes, and the flag starts true,
 * so a first call with true leaves the icon as it is.
 */
package com.evlerio.reader.ui.general;

import android.content.Context;
import android.util.AttributeSet;

import com.evlerio.common.R;
import com.evlerio.common.ui.HeaderView;

public class PageHeaderView extends HeaderView {

    public boolean darkTitle = true;
    public int backgroundColor = 0xFFFFFFFF;

    public PageHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(getResources().getColor(R.color.dkcommon__ffffff));
    }

    /**
     * Records the color so that getBackgroundColor returns the last value set through this method,
     * including the one set in the constructor.
     */
    @Override
    public void setBackgroundColor(int backgroundColor) {
        super.setBackgroundColor(backgroundColor);
        this.backgroundColor = backgroundColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public boolean getDarkTitle() {
        return darkTitle;
    }

    /**
     * Dark mode uses the light back icon (darkTitle false), a white title and the 1e1d27
     * background. Light mode uses the dark icon, a 333333 title and a white background.
     */
    public void setDarkHeader(boolean isDarkMode) {
        setDarkTitle(!isDarkMode);
        if (isDarkMode) {
            setTitleTextColor(getResources().getColor(R.color.dkcommon__ffffff));
            setBackgroundColor(getResources().getColor(R.color.dkcommon__1e1d27));
        } else {
            setTitleTextColor(getResources().getColor(R.color.dkcommon__333333));
            setBackgroundColor(getResources().getColor(R.color.dkcommon__ffffff));
        }
    }

    public void setDarkTitle(boolean darkTitle) {
        if (this.darkTitle != darkTitle) {
            this.darkTitle = darkTitle;
            if (darkTitle) {
                setBackDrawable(getResources().getDrawable(R.drawable.dkcommon__back));
            } else {
                setBackDrawable(getResources().getDrawable(R.drawable.dkcommon__back_light));
            }
        }
    }
}
