/*
 * Opens the soft keyboard for the input popup's edit field; TextInputDialogTask posts this with a
 * 200 ms delay after showing the popup.
 */
package com.evlerio.reader.ui.general.web;

import android.widget.EditText;

import app.ui.widget.UiHelper;

public class ShowKeyboardRunnable implements Runnable {
    public final TextInputDialogTask dialogTask;
    public final EditText editText;

    public ShowKeyboardRunnable(TextInputDialogTask task, EditText edit) {
        dialogTask = task;
        editText = edit;
    }

    @Override
    public void run() {
        UiHelper.showSoftInput(dialogTask.messageTask.handler.controller.getContext(), editText);
    }
}
