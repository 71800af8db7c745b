/*
 * Shows a single-line text input popup anchored to the bottom of the page's content view. The
 * layout's edit field and confirm text are filled from the optional hint, prefilled text and
 * confirm label. When a ThemeProvider exists, the popup is lifted above the theme's navigation
 * area. The keyboard is requested shortly after, and ConfirmClickListener delivers the entered
 * text to the callback.
 */
package com.evlerio.reader.ui.general.web;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evlerio.readerbase.R;

import app.core.reader.ui.general.input.TextInputCallback;
import reader.overlay.ThemeProvider;

public class TextInputDialogTask implements Runnable {
    public final TextInputMessageTask messageTask;
    public final String hint;
    public final String inputted;
    public final String confirm;
    /**
     * Receives the confirmed text; TextInputMessageTask builds it around the request's message id.
     */
    public final TextInputCallback callback;

    public TextInputDialogTask(TextInputMessageTask task, String hint, String inputted, String confirm,
            TextInputCallback callback) {
        messageTask = task;
        this.hint = hint;
        this.inputted = inputted;
        this.confirm = confirm;
        this.callback = callback;
    }

    @Override
    public void run() {
        View view = LayoutInflater.from(messageTask.handler.controller.getContext()).inflate(
                R.layout.general__dk_text_input_dialog_view, null);
        final EditText editText = (EditText) view
                .findViewById(R.id.general__shared_text_input_dialog_view__edit);
        TextView confirmText = (TextView) view
                .findViewById(R.id.general__shared_text_input_dialog_view__confirm);
        final PopupWindow popup = new PopupWindow(view, LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new BitmapDrawable());
        // Adjust-resize makes the window resize for the keyboard instead of letting the keyboard
        // cover the popup.
        popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popup.setInputMethodMode(PopupWindow.INPUT_METHOD_FROM_FOCUSABLE);
        // Each of the three texts is applied only when non-empty, so missing values keep the
        // layout's defaults.
        if (!TextUtils.isEmpty(hint)) {
            editText.setHint(hint);
        }
        if (!TextUtils.isEmpty(inputted)) {
            editText.setText(inputted);
        }
        if (!TextUtils.isEmpty(confirm)) {
            confirmText.setText(confirm);
        }
        ThemeProvider manager = messageTask.handler.controller.getContext().getFeature(ThemeProvider.class);
        // Without a ThemeProvider the popup sits at the very bottom. Otherwise it is lifted by the
        // navigation height.
        int navHeight = 0;
        if (manager != null) {
            navHeight = manager.getTheme().getNavigationHeight();
        }
        // For example, a navigation height of 48 offsets the popup 48 up from the bottom edge,
        // while no ThemeProvider leaves the offset at 0.
        popup.showAtLocation(messageTask.handler.controller.js_getContentView(), Gravity.BOTTOM, 0, navHeight);
        // Posted on the field with a delay, so the keyboard request runs after the popup has been
        // shown.
        editText.postDelayed(new ShowKeyboardRunnable(this, editText), 200);
        // A tap on the confirm text always closes the popup, whether or not any text was entered.
        confirmText.setOnClickListener(new ConfirmClickListener(this, editText, popup));
    }
}
