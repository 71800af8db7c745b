/*
 * Reads the msgid from the page's request JSON and posts a QueryAccountRunnable through the
 * handler. Params are not read, and a missing msgid throws JSONException before anything is
 * posted.
 */
package com.evlerio.reader.ui.general.web;

import app.util2.ThrowingRunnable;

import org.json.JSONObject;

public class QueryAccountAction implements ThrowingRunnable {
    public final StorePageController.JsBridgeHandler handler;
    public final String json;

    public QueryAccountAction(StorePageController.JsBridgeHandler handler, String json) {
        this.handler = handler;
        this.json = json;
    }

    @Override
    public void run() throws Exception {
        final JSONObject root = new JSONObject(json);
        final String msgId = root.getString("msgid");
        handler.post(new QueryAccountRunnable(this, msgId));
    }
}
