/*
 * Handles a tap on the confirm text of the single-line input popup: non-empty text goes to the
 * dialog task's callback, and then the popup closes.
 */
package com.evlerio.reader.ui.general.web;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

public class ConfirmClickListener implements View.OnClickListener {
    public final TextInputDialogTask dialogTask;
    public final EditText editText;
    public final PopupWindow popup;

    public ConfirmClickListener(TextInputDialogTask task, EditText edit, PopupWindow window) {
        dialogTask = task;
        editText = edit;
        popup = window;
    }

    @Override
    public void onClick(View v) {
        String txt = editText.getText().toString();
        if (!TextUtils.isEmpty(txt)) {
            dialogTask.callback.onConfirm(txt);
        }
        // The popup is dismissed even when the text is empty, so an empty confirm closes it
        // without notifying the callback.
        popup.dismiss();
    }
}
