package com.evlerio.reader.ui.general.web;

import app.common.core.tasks.ThrowableTask;

import org.json.JSONObject;

import java.util.Locale;

/**
 * Parses a book state request and dispatches the download handling.
 */
public class BookStateTask implements ThrowableTask {
    public final StorePageController.MessageHandler handler;
    public final String json;

    public BookStateTask(StorePageController.MessageHandler h, String json) {
        this.handler = h;
        this.json = json;
    }

    @Override
    public void run() throws Exception {
        JSONObject object = new JSONObject(json);
        String msg_id = object.getString("msgid");
        JSONObject p = object.getJSONObject("params");
        String book_id = p.getString("bookUuid");
        String cmd = p.getString("state");
        // Upper-cased with the root locale so that matching "NORMAL", "UPDATING" and the other
        // states does not depend on the device language.
        cmd = cmd.toUpperCase(Locale.ROOT);
        // trace_id is optional. bookUuid and state throw if missing.
        String trace_id = p.optString("trace_id");

        handler.dispatch(new DownloadBookTask(this, p, msg_id, cmd, book_id, trace_id));
    }
}
