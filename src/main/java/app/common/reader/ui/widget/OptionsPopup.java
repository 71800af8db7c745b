package app.common.reader.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.reader.ui.general.PopupList;
import app.core.view.BaseDialog;

/**
 * A list of options at the bottom of the screen, with an optional title. Choosing one tells the
 * listener its index and closes the popup; dismiss listeners hear a close without a choice.
 */
public class OptionsPopup extends BaseDialog {

    public interface OnIndexChangedListener {
        void onIndexChanged(int index);
    }

    public final TextView titleView;
    public final PopupList list;
    public OnIndexChangedListener indexChangedListener = null;

    public OptionsPopup(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        titleView = new TextView(context);
        titleView.setTextColor(0xFF888888);
        int padding = (int) (14 * getResources().getDisplayMetrics().density);
        titleView.setPadding(padding, padding, padding, 0);
        titleView.setVisibility(View.GONE);
        content.addView(titleView);
        list = new PopupList(context);
        list.setListener(new PopupList.Listener() {
            @Override
            public void onItemClick(int index) {
                if (indexChangedListener != null) {
                    indexChangedListener.onIndexChanged(index);
                }
                // the choice is the answer: the dismiss listeners hear only a close without one
                dismissListeners.clear();
                dismiss();
            }
        });
        content.addView(list);
        setGravity(Gravity.BOTTOM);
        setContentView(content);
    }

    public void setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void addItem(String text) {
        list.addItem(text);
    }

    public void setOnIndexChangedListener(OnIndexChangedListener listener) {
        indexChangedListener = listener;
    }
}
