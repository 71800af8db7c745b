/*
 * Parses a popup request into item labels and an on-screen area, converts the area from dip to
 * pixels and posts a PopupItemsRunnable to show the menu. msgid, params, items and a rect array of
 * at least four numbers are required, and anything missing throws JSONException.
 */
package com.evlerio.reader.ui.general.web;

import android.graphics.Rect;

import app.util2.ThrowingRunnable;
import app.core.base.util.DkUiUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShowPopupItemsAction implements ThrowingRunnable {
    public final StorePageController.JsBridgeHandler handler;
    public final String json;

    public ShowPopupItemsAction(StorePageController.JsBridgeHandler handler, String json) {
        this.handler = handler;
        this.json = json;
    }

    @Override
    public void run() throws Exception {
        final JSONObject root = new JSONObject(json);
        final String msgId = root.getString("msgid");
        final JSONObject params = root.getJSONObject("params");
        final JSONArray items = params.getJSONArray("items");
        final JSONArray rects = params.getJSONArray("rect");
        // Each item is read with getString, so the array keeps the page's order, which the click
        // index later refers to.
        final String[] itemsArray = new String[items.length()];
        for (int i = 0; i < items.length(); ++i) {
            itemsArray[i] = items.getString(i);
        }
        final Rect rect = new Rect();
        // The rect holds x, y, width and height.
        final int x = rects.getInt(0);
        final int y = rects.getInt(1);
        // Width and height are added to x and y before conversion, so rect [10, 20, 100, 40]
        // becomes the dip corners (10,20) and (110,60), each then scaled by dip2px.
        rect.set(DkUiUtils.dip2px(handler.controller.getContext(), x),
                DkUiUtils.dip2px(handler.controller.getContext(), y),
                DkUiUtils.dip2px(handler.controller.getContext(), x + rects.getInt(2)), DkUiUtils.dip2px(handler.controller.getContext(), y + rects.getInt(3)));
        handler.post(new PopupItemsRunnable(this, rect, itemsArray, msgId));
    }
}
