/*
 * Wraps a platform SeekBar whose own range is 0 to round(max - min) and shifts values by
 * round(min) both ways: getProgress adds it and setProgress subtracts it. The two image views only
 * call the listener's onDecrease and onIncrease; they don't change the value themselves. At each
 * ACTION_DOWN a touch listener on the bar decides whether to swallow the gesture. The SeekBar
 * change listener fans each platform callback out into several listener callbacks, and each one
 * passes the same whole value as both progress and progressFloat.
 */
package com.evlerio.reader.ui.reading;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * A seek bar over a range from min to max (whole steps), with a step-down button before it and a
 * step-up button after it, and a text that shows the value chosen (the thumb text).
 */
public class BubbleSeekBar extends LinearLayout {
    public final ImageView startView;
    public final SeekBar seekBar;
    public final TextView thumbTextView;
    public final ImageView endView;
    public float min = 0f;
    public float max = 100f;
    /** Whether a tap on the track away from the thumb moves the thumb there. */
    public boolean touchable = true;
    /**
     * Set at ACTION_DOWN and returned for every later event of that gesture, so a swallowed
     * gesture stays swallowed until the next down.
     */
    public boolean ignoringTouch = false;
    /**
     * May be null; every callback checks it before use.
     */
    public OnProgressChangedListener onProgressChangedListener;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        startView = new ImageView(context);
        seekBar = new SeekBar(context);
        thumbTextView = new TextView(context);
        // Hidden until setThumbText gives it text; nothing here hides it again.
        thumbTextView.setVisibility(GONE);
        endView = new ImageView(context);
        addView(startView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Zero width with weight 1 lets the bar take all the space the three other views leave.
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(thumbTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(endView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // With the defaults 0 and 100, the bar's own max is 100, which gives 101 positions.
        seekBar.setMax(Math.round(max - min));
        startView.setOnClickListener(v -> {
            if (onProgressChangedListener != null) {
                onProgressChangedListener.onDecrease();
            }
        });
        endView.setOnClickListener(v -> {
            if (onProgressChangedListener != null) {
                onProgressChangedListener.onIncrease();
            }
        });
        seekBar.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // Not touchable: only a touch on the thumb starts a drag; the rest of a gesture
                // that starts elsewhere is ignored.
                float thumbX = seekBar.getPaddingLeft() + (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight())
                        * (float) seekBar.getProgress() / Math.max(1, seekBar.getMax());
                // thumbX is the left padding plus the track width times progress over max, and max
                // is kept at least 1 so min equal to max doesn't divide by zero. For example,
                // width 600, padding 20 on each side and progress 25 of 100 give 20 + 560 × 0.25 =
                // 160. With a 40 px tall bar, a down at x 175 starts a drag and one at 190 is
                // swallowed.
                ignoringTouch = !touchable && Math.abs(event.getX() - thumbX) > seekBar.getHeight() / 2f;
            }
            // Returning true consumes the event, so the SeekBar never sees it; false lets the
            // SeekBar handle the touch as usual.
            return ignoringTouch;
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int value, boolean fromUser) {
                OnProgressChangedListener listener = onProgressChangedListener;
                if (listener == null) {
                    return;
                }
                // Reports the shifted value rather than the raw one passed in. For example, with
                // range 10 to 30 a raw value of 5 is reported as 15.
                int progress = getProgress();
                // Every change goes to both onProgressChanged forms. onProgressChangedByUser fires
                // only for touches, not for setProgress calls, which the platform reports with
                // fromUser false.
                listener.onProgressChanged(BubbleSeekBar.this, progress, progress, fromUser);
                listener.onProgressChanged(BubbleSeekBar.this, progress, progress);
                if (fromUser) {
                    listener.onProgressChangedByUser(BubbleSeekBar.this, progress, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                if (onProgressChangedListener != null) {
                    // onStartTrackingTouch and onTouchDown both fire for the same start of a drag.
                    onProgressChangedListener.onStartTrackingTouch(BubbleSeekBar.this);
                    onProgressChangedListener.onTouchDown(BubbleSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                OnProgressChangedListener listener = onProgressChangedListener;
                if (listener == null) {
                    return;
                }
                int progress = getProgress();
                // The end of one drag gives these four callbacks in this order, with the same
                // value and fromUser true wherever they take it.
                listener.onStopTrackingTouch(BubbleSeekBar.this, progress, progress, true);
                listener.onActionUp(BubbleSeekBar.this, progress, progress);
                listener.onTouchUp(BubbleSeekBar.this, progress, progress, true);
                listener.onSettled(BubbleSeekBar.this, progress, progress, true);
            }
        });
    }

    public void setRange(float min, float max) {
        this.min = min;
        this.max = max;
        // The range is rounded. For example, 0.5 to 10.4 gives round(9.9) = 10 steps, and
        // getProgress then adds round(0.5) = 1, so values run from 1 to 11.
        seekBar.setMax(Math.round(max - min));
    }

    /** The section count only marks the track; every whole value between min and max can be chosen. */
    public void setRange(float min, float max, int sectionCount) {
        setRange(min, max);
    }

    public float getMax() {
        // Returns max as it was set, unrounded, not the platform bar's step count.
        return max;
    }

    public int getProgress() {
        // Values run from round(min) to round(min) + round(max - min).
        return Math.round(min) + seekBar.getProgress();
    }

    public void setProgress(int progress) {
        // The platform SeekBar clamps values outside its range. For example, setProgress(200) on
        // the default 0 to 100 range stops at 100.
        seekBar.setProgress(progress - Math.round(min));
    }

    public boolean isTouchable() {
        return touchable;
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    public OnProgressChangedListener getOnProgressChangedListener() {
        return onProgressChangedListener;
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        onProgressChangedListener = listener;
    }

    public void setThumbText(String text) {
        thumbTextView.setText(text);
        thumbTextView.setVisibility(VISIBLE);
    }

    /** The mark of the value the bar started at, drawn as the tick marks. */
    public void setPersistInitProgressMarkColor(int color) {
        seekBar.setTickMarkTintList(ColorStateList.valueOf(color));
    }

    /**
     * The background tint colours the whole track, and the progress tint in setSecondTrackColor
     * colours the part up to the thumb.
     */
    public void setTrackColor(int color) {
        seekBar.setProgressBackgroundTintList(ColorStateList.valueOf(color));
    }

    public void setSecondTrackColor(int color) {
        seekBar.setProgressTintList(ColorStateList.valueOf(color));
    }

    public void setThumbColor(int color) {
        seekBar.setThumbTintList(ColorStateList.valueOf(color));
    }

    public void setDrawableStart(Drawable drawable) {
        startView.setImageDrawable(drawable);
    }

    public void setDrawableEnd(Drawable drawable) {
        endView.setImageDrawable(drawable);
    }

    /** What the bar reports; each caller takes the events it needs. */
    public interface OnProgressChangedListener {
        /**
         * progressFloat always equals progress in the calls made here, since the bar only has
         * whole steps.
         */
        default void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        }

        default void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        }

        default void onProgressChangedByUser(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        }

        default void onStartTrackingTouch(BubbleSeekBar bubbleSeekBar) {
        }

        default void onTouchDown(BubbleSeekBar bubbleSeekBar) {
        }

        default void onStopTrackingTouch(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        }

        default void onActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        }

        default void onTouchUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        }

        default void onSettled(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        }

        /** The step-up button was tapped. */
        default void onIncrease() {
        }

        /** The step-down button was tapped. */
        default void onDecrease() {
        }
    }
}
