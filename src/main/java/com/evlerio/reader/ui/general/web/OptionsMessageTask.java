/*
 * Parses an options request from the web page, copying the params items array into a string array
 * together with an optional title. It then posts a ShowOptionsTask through the bridge handler to
 * show the popup. A missing msgid, params or items makes run throw.
 */
package com.evlerio.reader.ui.general.web;

import app.util2.ThrowingRunnable;

import org.json.JSONArray;
import org.json.JSONObject;

public class OptionsMessageTask implements ThrowingRunnable {
    public final StorePageController.JsBridgeHandler handler;
    public final String json;

    public OptionsMessageTask(StorePageController.JsBridgeHandler handler, String json) {
        this.handler = handler;
        this.json = json;
    }

    @Override
    public void run() throws Exception {
        JSONObject object = new JSONObject(json);
        String msgId = object.getString("msgid");
        JSONObject params = object.getJSONObject("params");
        JSONArray items = params.getJSONArray("items");
        // optString gives an empty string when title is absent, which ShowOptionsTask treats as
        // having no title.
        String title = params.optString("title");
        String[] itemArray = new String[items.length()];
        int i = 0;
        while (i < items.length()) {
            itemArray[i] = items.getString(i);
            i++;
        }
        handler.post(new ShowOptionsTask(this, title, itemArray, msgId));
    }
}
