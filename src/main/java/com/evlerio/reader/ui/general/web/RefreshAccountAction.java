/*
 * Reads the msgid from the page's request JSON and posts a RefreshAccountRunnable through the
 * handler. A missing msgid throws JSONException before anything is posted.
 */
package com.evlerio.reader.ui.general.web;

import app.util2.ThrowingRunnable;

import org.json.JSONObject;

public class RefreshAccountAction implements ThrowingRunnable {
    public final StorePageController.JsBridgeHandler handler;
    public final String json;

    public RefreshAccountAction(StorePageController.JsBridgeHandler handler, String json) {
        this.handler = handler;
        this.json = json;
    }

    @Override
    public void run() throws Exception {
        final JSONObject root = new JSONObject(json);
        final String msgId = root.getString("msgid");
        handler.post(new RefreshAccountRunnable(this, msgId));
    }
}
