/*
 * The constructor builds the whole view tree in code and installs it as the BaseDialog content: a
 * white vertical column holding the title, the edit field and a right-aligned row of the two
 * buttons. The callback fields are public and read only when a button is clicked. They can
 * therefore be set or swapped at any time before the press, and InputDialogBuilder fills them.
 */
package app.core.reader.ui.general;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlerio.readerbase.R;

import app.core.view.BaseDialog;

/**
 * A dialog to write a text in: a title, a multi-line edit field and cancel and confirm buttons.
 * Confirm hands the text to the confirm callback, which closes the dialog; cancel tells the cancel
 * callback and closes it.
 */
public class InputDialogController extends BaseDialog {
    public final TextView titleView;
    public final EditText editText;
    public final TextView cancelView;
    public final TextView confirmView;
    public InputConfirmCallback confirmCallback = null;
    public InputCancelCallback cancelCallback = null;

    public InputDialogController(Context context) {
        super(context);
        // Converts 16 dp to pixels. At density 2.0 this is 32 px, used as the padding of the
        // column and of each button.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        content.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        titleView.setTextColor(0xFF333333);
        titleView.setTextSize(17);
        content.addView(titleView);
        editText = new EditText(context);
        editText.setMinLines(3);
        editText.setGravity(Gravity.TOP | Gravity.START);
        content.addView(editText);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        cancelView = newButton(context, context.getString(R.string.general__shared__cancel), padding);
        confirmView = newButton(context, context.getString(R.string.general__shared__confirm), padding);
        buttons.addView(cancelView);
        buttons.addView(confirmView);
        content.addView(buttons);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelCallback != null) {
                    cancelCallback.onCancel();
                }
                // Cancel closes the dialog whether or not a callback is set. The callback runs
                // first, while the dialog is still showing.
                dismiss();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a confirm callback, the dialog stays open until the callback dismisses the
                // controller it is given, so it can leave the dialog up for another try. Without a
                // callback, confirm just closes the dialog.
                if (confirmCallback != null) {
                    confirmCallback.onConfirm(editText.getText().toString(), InputDialogController.this);
                } else {
                    dismiss();
                }
            }
        });
        setContentView(content);
    }

    private static TextView newButton(Context context, String text, int padding) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(0xFF1E1D27);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    public void setTitle(String title) {
        titleView.setText(title);
        // A null or empty title hides the title view, so it takes no space above the edit field.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }
}
