package app.core.reader.ui.general;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.widget.FrameLayout;

import app.core.view.BaseDialog;

/**
 * A menu of entries shown under an area of the screen (the area's left edge, below its bottom).
 * Choosing an entry tells the listener its index and closes the menu; dismiss listeners hear a
 * close without a choice.
 */
public class PopupMenuView extends BaseDialog {
    public final PopupList list;
    public PopupList.Listener itemClickListener = null;

    public PopupMenuView(Context context, boolean dimEnabled) {
        super(context);
        setDimEnabled(dimEnabled);
        list = new PopupList(context);
        list.setListener(new PopupList.Listener() {
            @Override
            public void onItemClick(int index) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(index);
                }
                // the choice is the answer: the dismiss listeners hear only a close without one
                dismissListeners.clear();
                dismiss();
            }
        });
        setGravity(Gravity.TOP | Gravity.START);
        setContentView(list, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    public void addItem(String text) {
        list.addItem(text);
    }

    public void setOnItemClickListener(PopupList.Listener listener) {
        itemClickListener = listener;
    }

    public void show(Rect area) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) list.getLayoutParams();
        params.leftMargin = area.left;
        params.topMargin = area.bottom;
        list.setMinimumWidth(area.width());
        list.requestLayout();
        show();
    }
}
