/*
 * A vertical white LinearLayout that adds one padded TextView row per addItem call. Each row's
 * click goes to a single shared listener, identified by position.
 */
package app.core.reader.ui.general;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A column of text entries; a click on one tells the listener its index (the order of addItem).
 */
public class PopupList extends LinearLayout {

    public interface Listener {
        void onItemClick(int index);
    }

    public Listener listener = null;

    public PopupList(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void addItem(String text) {
        // The index is the child count before this row is added, so rows are numbered 0, 1, 2 in
        // the order they were added. Each row captures its own number.
        final int index = getChildCount();
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setTextColor(0xFF333333);
        item.setTextSize(16);
        int padding = (int) (14 * getResources().getDisplayMetrics().density);
        item.setPadding(padding, padding, padding, padding);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so a listener set after the items were added
                // still hears the clicks.
                if (listener != null) {
                    listener.onItemClick(index);
                }
            }
        });
        addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
