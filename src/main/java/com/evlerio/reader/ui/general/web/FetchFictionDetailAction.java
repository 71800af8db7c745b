/*
 * Parses a page request of the form {msgid, params: {bookUuid}} and asks the store detail service
 * to load that fiction's detail. The book uuid and message id go to FictionDetailCallback, which
 * sends the reply.
 */
package com.evlerio.reader.ui.general.web;

import app.util2.ThrowingRunnable;
import app.net.request.StoreDetailService;

import org.json.JSONObject;

public class FetchFictionDetailAction implements ThrowingRunnable {
    public final StorePageController.JsBridgeHandler handler;
    public final String json;

    public FetchFictionDetailAction(StorePageController.JsBridgeHandler handler, String json) {
        this.handler = handler;
        this.json = json;
    }

    @Override
    public void run() throws Exception {
        final JSONObject root = new JSONObject(json);
        final String msgId = root.getString("msgid");
        final JSONObject params = root.getJSONObject("params");
        final String bookUuid = params.getString("bookUuid");
        // If msgid, params or bookUuid is missing, the getters above throw JSONException out of
        // run and no load starts.
        StoreDetailService.getInstance().loadFictionDetail(bookUuid, false, new FictionDetailCallback(this, bookUuid, msgId));
    }
}
