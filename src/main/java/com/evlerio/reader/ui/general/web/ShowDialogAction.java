/*
 * Parses a page's dialog request and posts a ShowDialogRunnable with the title, prompt, button
 * texts and message id. If the cancel or confirm text is missing, the app's shared cancel and
 * confirm strings are used.
 */
package com.evlerio.reader.ui.general.web;

import com.evlerio.readerbase.R;

import app.util.json.JsonUtils;
import app.util2.ThrowingRunnable;

import org.json.JSONObject;

public class ShowDialogAction implements ThrowingRunnable {
    public final StorePageController.JsBridgeHandler handler;
    public final String json;

    public ShowDialogAction(StorePageController.JsBridgeHandler handler, String json) {
        this.handler = handler;
        this.json = json;
    }

    @Override
    public void run() throws Exception {
        final JSONObject root = new JSONObject(json);
        final String msgId = root.getString("msgid");
        final JSONObject params = root.getJSONObject("params");
        // Title and prompt are optional, while msgid and params are required and throw
        // JSONException if absent.
        final String title = JsonUtils.optString(params, "title");
        final String prompt = JsonUtils.optString(params, "prompt");
        final String cancelText = JsonUtils.optStringOr(params, "cancel", handler.controller.getContext().getString(R.string.general__shared__cancel));
        final String confirmText = JsonUtils.optStringOr(params, "confirm", handler.controller.getContext().getString(R.string.general__shared__confirm));
        // The confirm text is passed before the cancel text here, the reverse of the order they
        // are read in above.
        handler.post(new ShowDialogRunnable(this, title, prompt, confirmText, cancelText, msgId));
    }
}
