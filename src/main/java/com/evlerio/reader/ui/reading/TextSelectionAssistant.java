package com.evlerio.reader.ui.reading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.evlerio.readerbase.R;

import app.core.reader.ui.general.PopupList;
import app.core.reader.ui.general.PopupMenuView;

/**
 * The handles of a text selection: the two indicators at its ends (under the start of its first
 * box and the end of its last), which are dragged to move that end, and the selection menu shown
 * under the selection (highlight, note).
 */
public class TextSelectionAssistant {
    /**
     * Drag state of the selection indicators: idle, or the header or footer dragged.
     */
    public enum IndicatorStatus {
        IDLE, HEADER_DRAGGED, FOOTER_DRAGGED
    }

    /** The menu's entries, in order. */
    public static final int MENU_HIGHLIGHT = 0;
    public static final int MENU_NOTE = 1;

    public final Context context;
    public final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int radius;
    public IndicatorStatus status = IndicatorStatus.IDLE;
    public PopupMenuView menu = null;

    public TextSelectionAssistant(Context context) {
        this.context = context;
        radius = Math.round(8 * context.getResources().getDisplayMetrics().density);
        indicatorPaint.setColor(0xFF1E88E5);
        indicatorPaint.setStrokeWidth(Math.max(1, radius / 4f));
    }

    /** The indicator under the point (within twice its radius), or IDLE. */
    public IndicatorStatus indicatorAt(Rect[] rects, float x, float y) {
        if (rects.length == 0) {
            return IndicatorStatus.IDLE;
        }
        Rect first = rects[0];
        Rect last = rects[rects.length - 1];
        float reach = radius * 2f;
        if (Math.hypot(x - last.right, y - (last.bottom + radius)) <= reach) {
            return IndicatorStatus.FOOTER_DRAGGED;
        }
        if (Math.hypot(x - first.left, y - (first.bottom + radius)) <= reach) {
            return IndicatorStatus.HEADER_DRAGGED;
        }
        return IndicatorStatus.IDLE;
    }

    /** A stem along the edge of the end box, with a knob under it. */
    public void drawIndicators(Canvas canvas, Rect[] rects) {
        if (rects.length == 0) {
            return;
        }
        Rect first = rects[0];
        Rect last = rects[rects.length - 1];
        canvas.drawLine(first.left, first.top, first.left, first.bottom, indicatorPaint);
        canvas.drawCircle(first.left, first.bottom + radius, radius, indicatorPaint);
        canvas.drawLine(last.right, last.top, last.right, last.bottom, indicatorPaint);
        canvas.drawCircle(last.right, last.bottom + radius, radius, indicatorPaint);
    }

    /** Shows the selection menu under the area (window coordinates); the listener hears the entry chosen. */
    public void showMenu(Rect area, PopupList.Listener listener) {
        dismissMenu();
        menu = new PopupMenuView(context, false);
        menu.addItem(context.getString(R.string.reading__selection_bar_view__highlight));
        menu.addItem(context.getString(R.string.reading__addnotedlg_view__note));
        menu.setOnItemClickListener(listener);
        menu.show(area);
    }

    public void dismissMenu() {
        if (menu != null && menu.isShowing()) {
            menu.dismiss();
        }
        menu = null;
    }
}
