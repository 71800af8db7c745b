/*
 * Shows a popup menu of the page's items at the area that ShowPopupItemsAction computed, with
 * click and dismiss listeners that reply under the same message id.
 */
package com.evlerio.reader.ui.general.web;

import android.graphics.Rect;

import app.util2.ThrowingRunnable;
import app.core.reader.ui.general.PopupMenuView;

public class PopupItemsRunnable implements ThrowingRunnable {
    public final ShowPopupItemsAction action;
    public final Rect rect;
    public final String[] items;
    public final String msgId;

    public PopupItemsRunnable(ShowPopupItemsAction action, Rect rect, String[] items, String msgId) {
        this.action = action;
        this.rect = rect;
        this.items = items;
        this.msgId = msgId;
    }

    @Override
    public void run() throws Exception {
        // Move the area below the page header, if there is one.
        this.rect.offset(0, action.handler.controller.mPageHeaderView == null ? 0 : action.handler.controller.mPageHeaderView.getHeight());
        // offset changes the rect in place; for example, a 48-pixel header moves
        // (10,100)-(110,140) to (10,148)-(110,188).
        final PopupMenuView popupList = new PopupMenuView(action.handler.controller.getContext(), true);
        // An empty items array gives a menu with no entries.
        for (int i = 0; i < this.items.length; ++i) {
            popupList.addItem(this.items[i]);
        }
        popupList.setOnItemClickListener(new PopupIndexListener(this));
        popupList.show(this.rect);
        popupList.addOnDismissListener(new PopupDismissListener(this));
    }
}
