/*
 * Draws the battery level and the current time as a strip near the bottom of a reading page, on
 * top of the normal frame drawing. While the view is attached to a window, two broadcast receivers
 * push new battery levels and minute ticks into setBatteryLevel and setTimeText, which redraw only
 * on a change. The constructor reads the status text size from the reader's document, so a
 * document must be bound by then. draw rereads the layout config and status padding on every
 * frame.
 */
package app.reader.curl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.widget.FrameLayout;

import app.core.view.ViewUtils;
import app.image.render.ContentSource;
import app.image.render.LayoutConfig;
import app.image.render.PageLayoutInfo;
import app.ui.widget.TextDrawable;

import java.lang.ref.WeakReference;

// StatusInfoView — 状态信息叠加层。在页面底部绘制电池电量和当前时间，
// 通过 BroadcastReceiver 监听电池变化和每分钟时间刷新。
public class StatusInfoView extends FrameLayout {
    // 时间刷新广播接收器——弱引用持有 StatusInfoView，每分钟系统 TIME_TICK 广播时更新时间文本。
    public static class TimeTickReceiver extends BroadcastReceiver {
        /**
         * Held weakly so a registered receiver does not keep the view alive; events for a
         * collected or detached view are dropped.
         */
        public final WeakReference<StatusInfoView> ownerRef;

        public TimeTickReceiver(final StatusInfoView view) {
            ownerRef = new WeakReference<StatusInfoView>(view);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            StatusInfoView view = ownerRef.get();
            if (view == null) {
                return;
            }

            if (!view.isAttachedToWindow()) {
                return;
            }
            view.setTimeText(timeTextOf(view));
        }
    }

    // 电池变化广播接收器——弱引用持有 StatusInfoView，
    // 当系统 BATTERY_CHANGED 广播到来时提取当前电量并更新 BatteryDrawable。
    public static class BatteryReceiver extends BroadcastReceiver {
        public final WeakReference<StatusInfoView> ownerRef;

        public BatteryReceiver(final StatusInfoView view) {
            ownerRef = new WeakReference<StatusInfoView>(view);
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            final StatusInfoView view = ownerRef.get();
            if (view == null) {
                return;
            }

            if (!view.isAttachedToWindow()) {
                return;
            }
            final String action = intent.getAction();
            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                // The raw level extra is passed unscaled, with 0 when it is absent.
                view.setBatteryLevel(intent.getIntExtra("level", 0));
            }
        }
    }

    public final ReadingPageView reader;
    public final BroadcastReceiver batteryReceiver;
    public final BroadcastReceiver timeReceiver;
    public final BatteryDrawable batteryView;
    public final TextDrawable timeView;
    public boolean showTimeAndBattery;
    public boolean skipNextDraw = false;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering also delivers the last
        // battery intent and the level is set right away. The time is set directly because
        // TIME_TICK only fires at the next minute.
        getContext().registerReceiver(batteryReceiver,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        getContext().registerReceiver(timeReceiver,
                new IntentFilter(Intent.ACTION_TIME_TICK));

        setTimeText(getSystemTime());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Each attach registers both receivers and each detach unregisters them, which keeps the
        // registrations paired.
        getContext().unregisterReceiver(batteryReceiver);
        getContext().unregisterReceiver(timeReceiver);
    }

    public static String timeTextOf(StatusInfoView view) {
        return view.getSystemTime();
    }

    // 获取系统当前时间字符串——根据系统 12/24 小时制设置使用对应的时间格式。
    private String getSystemTime() {
        // Neither pattern has an AM/PM marker, so 12-hour mode shows only the hour and minute.
        if (DateFormat.is24HourFormat(getContext())) {
            return (String) DateFormat.format("kk:mm", System.currentTimeMillis());
        } else {
            return (String) DateFormat.format("hh:mm", System.currentTimeMillis());
        }
    }

    public StatusInfoView(Context context, ReadingPageView view) {
        super(context);

        showTimeAndBattery = true;
        reader = view;
        batteryReceiver = new BatteryReceiver(this);
        timeReceiver = new TimeTickReceiver(this);

        batteryView = new BatteryDrawable(getContext());
        timeView = new TextDrawable(getContext());
        timeView.getPaint().setSubpixelText(true);
        // The text size is read once here. Later changes to statusTextSize reach the battery
        // height in draw but not the time text.
        timeView.getPaint().setTextSize(view.getDocument().getPageLayoutInfo().statusTextSize);
        timeView.getPaint().setAntiAlias(true);
        timeView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        // Without this, a ViewGroup with no background can bypass draw, and the overridden draw
        // would never paint the status strip.
        setWillNotDraw(false);
        setDrawingCacheEnabled(false);
        setAnimationCacheEnabled(false);
    }

    // 屏蔽下一次绘制。
    public void markSkipDraw() {
        skipNextDraw = true;
    }

    public void setBatteryLevel(int level) {
        // While hidden, new levels are dropped rather than stored, so after re-enabling the
        // battery shows the old level until the next broadcast.
        if (!showTimeAndBattery) {
            return;
        }
        if (batteryView.getBatteryLevel() == level) {
            return;
        }
        batteryView.setBatteryLevel(level);
        invalidate();
    }

    public void setTimeText(String time) {
        if (!showTimeAndBattery) {
            return;
        }
        if (TextUtils.equals(timeView.getText(), time)) {
            return;
        }
        timeView.setText(time);
        invalidate();
    }

    // 获取当前页面的内容锚点。
    public ContentSource getCurrentPageAnchor() {
        return reader.getCurrentPageView().getAnchor();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // The skip covers one frame only: the frame's own children are still drawn, just not the
        // battery and time.
        if (skipNextDraw) {
            skipNextDraw = false;
            return;
        }

        if (!showTimeAndBattery) {
            return;
        }
        if (reader == null || reader.getDocument() == null) {
            return;
        }

        LayoutConfig config = reader.getDocument().getLayoutConfig();
        PageLayoutInfo layout = reader.getDocument().getPageLayoutInfo();
        if (config.isStatusInfoHidden()) {
            return;
        }
        if (config.statusInfoDisabled) {
            return;
        }
        Rect padding = config.statusPadding;

        // Both rects start at this line and extend down by the text size. Example: height 1000, no
        // bottom padding, a status padding bottom of 40 and a text size of 30 put the strip at y
        // 960 to 990.
        int yTop = getHeight() - getPaddingBottom() - padding.bottom;

        batteryView.setScaledHeight(layout.statusTextSize -
                ViewUtils.toPxYRounded(getContext(), 2.0f));

        Rect batteryRect = ViewUtils.RECT_POOL.acquire();
        batteryRect.set(
                getPaddingLeft() + padding.left,
                yTop,
                getPaddingLeft() + padding.left + batteryView.getIntrinsicWidth(),
                yTop + (int) timeView.getPaint().getTextSize()
        );

        Rect timeRect = ViewUtils.RECT_POOL.acquire();
        // The time starts 8 dp to the right of the battery and stretches to the right padding; its
        // left-center gravity keeps the text against the battery.
        timeRect.set(
                batteryRect.right + ViewUtils.dpToPx(getContext(), 8.0f),
                yTop,
                getWidth() - getPaddingRight() - padding.right,
                yTop + (int) timeView.getPaint().getTextSize()
        );

        batteryView.setBounds(batteryRect);
        batteryView.draw(canvas);

        timeView.setBounds(timeRect);
        timeView.draw(canvas);

        // Both pooled rects are returned after drawing, so any early return placed between acquire
        // and release would keep them out of the pool.
        ViewUtils.RECT_POOL.release(timeRect);
        ViewUtils.RECT_POOL.release(batteryRect);
    }

    public void setShowTimeAndBattery(boolean show) {
        if (showTimeAndBattery != show) {
            showTimeAndBattery = show;
            invalidate();
        }
    }

    public void setTimeAndBatteryColor(int color) {
        timeView.getPaint().setColor(color);
        batteryView.setBatteryColor(color);
        invalidate();
    }
}
