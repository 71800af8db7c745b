/*
 * Parses a JSON bridge message that carries msgid and a params object with bookUuid, state and an
 * optional trace_id, then dispatches a DownloadBookTask built from them through the message
 * handler. A missing msgid, params, bookUuid or state makes the org.json getters throw out of run.
 */
package com.evlerio.reader.ui.general.web;

import app.common.core.tasks.ThrowableTask;

import org.json.JSONObject;

import java.util.Locale;

public class BookStateTask implements ThrowableTask {
    public final StorePageController.MessageHandler handler;
    public final String json;

    public BookStateTask(StorePageController.MessageHandler handler, String json) {
        this.handler = handler;
        this.json = json;
    }

    @Override
    public void run() throws Exception {
        JSONObject object = new JSONObject(json);
        String msgId = object.getString("msgid");
        JSONObject params = object.getJSONObject("params");
        String bookUuid = params.getString("bookUuid");
        String state = params.getString("state");
        // Locale.ROOT keeps the upper-casing independent of the device locale, so the later checks
        // for NORMAL, TIME and the other states match reliably.
        state = state.toUpperCase(Locale.ROOT);
        String traceId = params.optString("trace_id");

        handler.dispatch(new DownloadBookTask(this, params, msgId, state, bookUuid, traceId));
    }
}
