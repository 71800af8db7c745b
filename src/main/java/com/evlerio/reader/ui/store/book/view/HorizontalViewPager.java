/*
 * Keeps the parent from intercepting mostly horizontal drags. On each intercepted move it compares
 * the travel since the previous event, and any other action lets the parent intercept again.
 */
package com.evlerio.reader.ui.store.book.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalViewPager extends RecyclerView {

    public float lastTouchX;
    public float lastTouchY;

    public HorizontalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            default:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:
                final float xDiff = e.getX() - lastTouchX;
                final float yDiff = e.getY() - lastTouchY;

                // mostly horizontal drag: keep the parent from taking the gesture
                if (Math.abs(yDiff) < Math.abs(xDiff)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }

                break;
        }
        // Saved after every event, including DOWN, so the next MOVE measures its deltas from here.
        // A move with equal or greater vertical travel changes nothing.
        lastTouchX = e.getX();
        lastTouchY = e.getY();
        return super.onInterceptTouchEvent(e);
    }
}
