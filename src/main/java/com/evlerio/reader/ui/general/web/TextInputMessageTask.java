/*
 * Parses a text input request from the web page. It starts one of two input dialogs with the hint,
 * confirm label and prefilled text, plus an InputDialogCallback bound to the request's message id.
 * The multi flag picks InputDialogRunnable, or the single-line TextInputDialogTask popup when
 * multi is false.
 */
package com.evlerio.reader.ui.general.web;

import app.util.json.JsonUtils;
import app.common.core.tasks.TaskRunner;
import app.util2.ThrowingRunnable;

import org.json.JSONObject;

public class TextInputMessageTask implements ThrowingRunnable {
    public final StorePageController.JsBridgeHandler handler;
    public final String json;

    public TextInputMessageTask(StorePageController.JsBridgeHandler handler, String json) {
        this.handler = handler;
        this.json = json;
    }

    @Override
    public void run() throws Exception {
        JSONObject object = new JSONObject(json);
        String msgId = object.getString("msgid");
        JSONObject params = object.getJSONObject("params");
        String hint = JsonUtils.getString(params, "hint");
        String confirm = JsonUtils.getString(params, "confirm");
        String inputted = JsonUtils.getString(params, "inputted");
        // multi defaults to true, so a request without the flag gets InputDialogRunnable.
        Boolean multi = params.optBoolean("multi", true);
        InputDialogCallback callback = new InputDialogCallback(this, msgId);
        if (multi) {
            TaskRunner.run(new InputDialogRunnable(this, hint, inputted, confirm, callback));
        } else {
            TaskRunner.run(new TextInputDialogTask(this, hint, inputted, confirm, callback));
        }
    }
}
