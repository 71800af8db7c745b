/*
 * Moves a thumb, 40 dp tall and pinned to the top of this frame, by setting its Y translation. Two
 * paths feed it a ratio. The list calls updateScrollPosition, and touches turn the finger's Y into
 * a ratio that is both applied and reported. scrollHeight, when positive, replaces the view height
 * in every track computation. Each drag stops any pending or running fade. Lifting the finger
 * schedules hideTask again.
 */
package com.evlerio.reader.ui.store.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.evlerio.readerbase.R;

/**
 * A fast-scroll thumb beside a long list: the list moves the thumb through updateScrollPosition,
 * and dragging the thumb tells the listener the ratio (0..1) of the list to scroll to. The thumb
 * fades out a while after scrolling stops.
 */
public class ScrollBarView extends FrameLayout {
    public interface OnScrollListener {
        void onScroll(float ratio);
    }

    public static final long HIDE_DELAY = 1500;
    public final View thumb;
    /**
     * Zero or less means the view's own height is used as the scroll height.
     */
    public int scrollHeight = 0;
    public OnScrollListener listener = null;
    /**
     * The fade leaves alpha at 0, so cancelFadeOut must set alpha back to 1 as well as making the
     * thumb visible.
     */
    public final Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            thumb.animate().alpha(0f).setDuration(300).withEndAction(() -> thumb.setVisibility(View.INVISIBLE)).start();
        }
    };

    public ScrollBarView(Context context) {
        this(context, null);
    }

    public ScrollBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumb = new View(context);
        thumb.setId(R.id.general__scroll_bar_view);
        // Converts 40 dp to pixels. For example, at density 2.5 the thumb is 100 px tall.
        int height = (int) (40 * getResources().getDisplayMetrics().density);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.TOP));
    }

    public View getScrollBar() {
        return thumb;
    }

    public void setScrollHeight(int height) {
        this.scrollHeight = height;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    public int trackLength() {
        // The track is how far the thumb's top can move. For example, a height of 1000 with a 100
        // px thumb gives 900. It is 0 when the thumb is as tall as the view or taller.
        int height = scrollHeight > 0 ? scrollHeight : getHeight();
        return Math.max(0, height - thumb.getHeight());
    }

    public void updateScrollPosition(float ratio) {
        // The ratio is clamped to 0..1 so the thumb never leaves the track. For example, ratio 0.5
        // on a 900 px track puts the thumb 450 px down.
        thumb.setTranslationY(Math.max(0f, Math.min(1f, ratio)) * trackLength());
    }

    public void setScrollPercent(float ratio) {
        updateScrollPosition(ratio);
    }

    public void fadeOut() {
        // Removing the pending task first keeps only one hide queued, so each call restarts the
        // full delay.
        removeCallbacks(hideTask);
        postDelayed(hideTask, HIDE_DELAY);
    }

    public void scheduleHide() {
        fadeOut();
    }

    public void cancelFadeOut() {
        removeCallbacks(hideTask);
        thumb.animate().cancel();
        thumb.setAlpha(1f);
        thumb.setVisibility(View.VISIBLE);
    }

    public void cancelHide() {
        cancelFadeOut();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                cancelFadeOut();
                int track = trackLength();
                // Subtracting half the thumb height centres the thumb under the finger. For
                // example, Y 550 with a 100 px thumb and a 900 px track gives 500 / 900 ≈ 0.56. A
                // zero track yields 0 instead of dividing by zero.
                float ratio = track == 0 ? 0f : Math.max(0f, Math.min(1f, (event.getY() - thumb.getHeight() / 2f) / track));
                updateScrollPosition(ratio);
                if (listener != null) {
                    listener.onScroll(ratio);
                }
                // Consuming ACTION_DOWN keeps the rest of the gesture coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                fadeOut();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
