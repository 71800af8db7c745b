package com.evlerio.reader.ui.waitunlock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.material.tabs.TabLayout;

/**
 * The tabs of the wait-to-unlock manager; while frozen (during editing) they take no touches, so
 * the selected tab cannot change.
 */
public class UnlockTabLayout extends TabLayout {
    public boolean unlockFreeze = false;

    public UnlockTabLayout(Context context) {
        super(context);
    }

    public UnlockTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUnlockFreeze(boolean freeze) {
        this.unlockFreeze = freeze;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return unlockFreeze || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return unlockFreeze || super.onTouchEvent(event);
    }
}
