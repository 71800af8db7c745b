/*
 * Draws a reading-task badge: a coin icon showing the reward count, a progress bar starting under
 * the coin and filled to the task's progress, and a status line to the right of the coin. The
 * constructor and setTask derive progress from the task through updateProgress. setNightMode swaps
 * the text colour and the bar drawables. The intrinsic width reserves space for the widest of
 * three status strings, which is measured once and cached.
 */
package app.reader.curl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.core.view.ViewUtils;
import reader.cloudconfig.CloudConfigManager;
import reader.cloudconfig.TaskConfig;
import com.evlerio.reader.DkEnv;
import com.evlerio.readerbase.R;

public class ReadingTaskDrawable extends Drawable {
    public final Drawable backgroundDrawable;
    public final Context context;
    public final int iconPadding;
    public final int rightPadding;
    /**
     * A null task is treated as complete, and its coin shows "B" instead of a reward count.
     */
    public TaskConfig.ReadingTask task;
    public boolean nightMode = false;
    /**
     * This is the fraction of the bar that is filled. updateProgress caps it at 1.0.
     */
    public float progress;
    public Drawable progressDrawable;
    public Drawable unfinishedProgressDrawable;
    public final Paint textPaint;
    public final Paint titlePaint;
    /**
     * Zero means not yet measured, so getMaxTextWidth measures again while this stays zero.
     */
    public int cachedTextWidth = 0;

    public ReadingTaskDrawable(Context context, TaskConfig.ReadingTask task) {
        this.context = context;
        this.task = task;

        backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.reading__reading_task_drawable);
        progressDrawable = ContextCompat.getDrawable(context, R.drawable.reading__reading_task_progress);
        unfinishedProgressDrawable = ContextCompat.getDrawable(context, R.drawable.reading__reading_task_unfinish_progress);

        this.iconPadding = this.context.getResources().getDimensionPixelSize(R.dimen.dkcommon__12px);
        this.rightPadding = this.context.getResources().getDimensionPixelSize(R.dimen.dkcommon__24px);
        Typeface tf = DkEnv.get().getUIFontEn();

        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#8a8894"));
        textPaint.setSubpixelText(true);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(this.context.getResources().getDimensionPixelSize(R.dimen.dkcommon__30px));
        if (tf != null) {
            textPaint.setTypeface(tf);
        }

        titlePaint = new Paint();
        titlePaint.setColor(Color.parseColor("#fff9e1"));
        titlePaint.setFakeBoldText(true);
        titlePaint.setSubpixelText(true);
        titlePaint.setAntiAlias(true);
        if (tf != null) {
            titlePaint.setTypeface(tf);
        }
        titlePaint.setTextSize(this.context.getResources().getDimensionPixelSize(R.dimen.dkcommon__36px));

        updateProgress();
    }

    public TaskConfig.ReadingTask getTask() {
        return task;
    }

    /**
     * For task "t1" while it is pending, progress 0.5 gives "t1_start" and progress 1.0 gives
     * "t1_complete". A null or non-pending task gives "reading_task_all_complete" whatever the
     * progress.
     */
    public String getTaskStatusKey() {
        if (progress < 1.0f) {
            if (task != null && task.isPending()) {
                return task.getTaskId() + "_start";
            } else {
                return "reading_task_all_complete";
            }
        } else {
            if (task != null && task.isPending()) {
                return task.getTaskId() + "_complete";
            } else {
                return "reading_task_all_complete";
            }
        }
    }

    /**
     * The width is the widest of the finished text, the claim text and a 60-minute sample of the
     * reading-length text. Night mode changes only the paint colour, so the cached width stays
     * valid.
     */
    public final int getMaxTextWidth() {
        if (cachedTextWidth == 0) {
            String obtainedValue = context.getString(R.string.general__shared__reading_task_finished);
            String startValue = context.getString(R.string.general__shared__reading_task_claim);
            String minimumValue = context.getResources().getQuantityString(R.plurals.general__shared_reading_length, 60, 60);

            cachedTextWidth = (int) Math.max(Math.max(textPaint.measureText(obtainedValue), textPaint.measureText(startValue)), textPaint.measureText(minimumValue));
        }

        return cachedTextWidth;
    }

    /**
     * With no task the bar is drawn full, matching the "all complete" status.
     */
    public void updateProgress() {
        if (task == null) {
            progress = 1.0f;
            invalidateSelf();
            return;
        }
        progress = task.getProgress();

        if (progress > 1.0f) {
            progress = 1.0f;
        }

        invalidateSelf();
    }

    @Override
    public int getIntrinsicHeight() {
        return Math.max(backgroundDrawable.getIntrinsicHeight(), progressDrawable.getIntrinsicHeight());
    }

    @Override
    public int getIntrinsicWidth() {
        // For example, a 60 px coin, 200 px of text, a 12 px icon gap and 24 px right padding give
        // a width of 296 px.
        return backgroundDrawable.getIntrinsicWidth() + getMaxTextWidth() + iconPadding + rightPadding;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // startY is the vertical centre line, half the intrinsic height above the bottom of the
        // bounds. It does not depend on the top of the bounds.
        int startY = (getBounds().bottom - getIntrinsicHeight() / 2);
        // The bar begins two-thirds of the way across the coin, so the coin covers its left end.
        // Integer division applies: a 60 px coin gives 60/3*2 = 40 px.
        unfinishedProgressDrawable.setBounds(getBounds().left + backgroundDrawable.getIntrinsicWidth() / 3 * 2, startY - unfinishedProgressDrawable.getIntrinsicHeight() / 2, getBounds().right, unfinishedProgressDrawable.getIntrinsicHeight() / 2 + startY);
        unfinishedProgressDrawable.draw(canvas);

        // The filled bar takes the same bounds as the unfinished bar, including its height, so the
        // two line up exactly.
        progressDrawable.setBounds(getBounds().left + backgroundDrawable.getIntrinsicWidth() / 3 * 2, startY - unfinishedProgressDrawable.getIntrinsicHeight() / 2, getBounds().right, unfinishedProgressDrawable.getIntrinsicHeight() / 2 + startY);
        canvas.save();
        // Only the completed fraction of the progress bar is drawn.
        Rect bounds = progressDrawable.getBounds();
        // Only the left part of the bar, its width times progress, stays visible. For example, a
        // 200 px bar at progress 0.25 shows 50 px. save and restore keep this clip off the coin
        // and text drawn after it.
        canvas.clipRect(bounds.left, bounds.top, bounds.left + bounds.width() * progress, bounds.bottom);
        progressDrawable.draw(canvas);
        canvas.restore();

        // The coin is drawn after both bars so that it covers their overlapping left end.
        backgroundDrawable.setBounds(getBounds().left, startY - backgroundDrawable.getIntrinsicHeight() / 2, getBounds().left + backgroundDrawable.getIntrinsicWidth(), startY + backgroundDrawable.getIntrinsicHeight() / 2);
        backgroundDrawable.draw(canvas);

        ViewUtils.drawTextInRect(canvas, task != null ? String.valueOf(task.getRewardCoin()) : "B", backgroundDrawable.getBounds(), Gravity.CENTER, titlePaint);

        String statusText;
        if (task != null && task.isPending()) {
            if (progress < 1.0f) {
                // The minute delta is truncated to int and used as both the plural quantity and
                // the format argument.
                int delta = (int) CloudConfigManager.getInstance().getTaskConfig().getTaskMinutesDelta(task.getTaskId());
                statusText = context.getResources().getQuantityString(R.plurals.general__shared_reading_length, delta, delta);
            } else {
                statusText = context.getResources().getString(R.string.general__shared__reading_task_claim);
            }
        } else {
            statusText = context.getResources().getString(R.string.general__shared__reading_task_finished);
        }

        // The pooled rect must be released after drawing. It takes the bar's vertical extent and
        // spans from the coin's right edge plus iconPadding to the bar's right edge minus
        // rightPadding.
        Rect textRect = ViewUtils.RECT_POOL.acquire();
        textRect.set(unfinishedProgressDrawable.getBounds());
        textRect.left = backgroundDrawable.getBounds().right + iconPadding;
        textRect.right = textRect.right - rightPadding;
        ViewUtils.drawTextInRect(canvas, statusText, textRect, Gravity.CENTER, textPaint);
        ViewUtils.RECT_POOL.release(textRect);
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha is applied to the three drawables but not to the paints, so the coin text and
        // status text keep their own alpha.
        progressDrawable.setAlpha(alpha);
        backgroundDrawable.setAlpha(alpha);
        unfinishedProgressDrawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    public void setNightMode(boolean value) {
        // Returning early avoids reloading the drawables. The new drawables have no bounds until
        // draw sets them on the next frame.
        if (nightMode == value) {
            return;
        }
        nightMode = value;
        if (nightMode) {
            textPaint.setColor(context.getResources().getColor(R.color.dkcommon__ffffff_60));
            progressDrawable = ContextCompat.getDrawable(context, R.drawable.reading__reading_task_progress_dark);
            unfinishedProgressDrawable = ContextCompat.getDrawable(context, R.drawable.reading__reading_task_unfinish_progress_dark);
        } else {
            textPaint.setColor(Color.parseColor("#8a8894"));
            progressDrawable = ContextCompat.getDrawable(context, R.drawable.reading__reading_task_progress);
            unfinishedProgressDrawable = ContextCompat.getDrawable(context, R.drawable.reading__reading_task_unfinish_progress);
        }
        invalidateSelf();
    }

    public void setTask(TaskConfig.ReadingTask task) {
        this.task = task;
        updateProgress();
        invalidateSelf();
    }
}
