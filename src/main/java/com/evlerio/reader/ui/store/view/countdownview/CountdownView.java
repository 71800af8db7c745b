/*
 * start sets an end time on SystemClock.elapsedRealtime and runs tick at once. tick redraws the
 * time left and reposts itself until the time left reaches zero. At zero it clears running, shows
 * zero and calls the listener. Detaching only removes the pending tick and leaves running set, so
 * reattaching resumes from the real time left.
 */
package com.evlerio.reader.ui.store.view.countdownview;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Counts down to zero, showing the time left as hh:mm:ss (with the days in front when there are
 * any), and tells its listener when it reaches zero.
 */
public class CountdownView extends AppCompatTextView {
    public interface OnCountdownEndListener {
        void onEnd(CountdownView view);
    }

    public OnCountdownEndListener endListener = null;
    public long endTime = 0;
    public boolean running = false;

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            // The time left comes from the clock, not from a count of ticks, so late posts do not
            // make the display drift.
            long left = endTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                running = false;
                showTime(0);
                if (endListener != null) {
                    endListener.onEnd(CountdownView.this);
                }
                return;
            }
            showTime(left);
            // Waiting at most one second, or less near the end, makes zero show on time. For
            // example, with 400 ms left the next tick runs 400 ms later.
            postDelayed(this, Math.min(1000, left));
        }
    };

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        this.endListener = listener;
    }

    public void start(long millis) {
        // Removing a queued tick keeps a restart from running two chains.
        removeCallbacks(tick);
        endTime = SystemClock.elapsedRealtime() + millis;
        running = true;
        tick.run();
    }

    public void stop() {
        running = false;
        removeCallbacks(tick);
    }

    public void showTime(long millis) {
        // Milliseconds are truncated to whole seconds. For example, 90061999 ms is 90061 s, which
        // is 1 day, 1 h, 1 min and 1 s, shown as "1d 01:01:01".
        long seconds = millis / 1000;
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (days > 0) {
            setText(String.format(Locale.US, "%dd %02d:%02d:%02d", days, hours, minutes, secs));
        } else {
            setText(String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            // If the end passed while the view was detached, this run shows zero and calls the
            // listener now.
            tick.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(tick);
    }
}
