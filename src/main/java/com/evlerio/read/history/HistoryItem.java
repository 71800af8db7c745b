/*
 * Adapts a bookshelf BookRecord into a feed entry for a history list, adding a time-label
 * resource, a selection flag and a module tracking node. The unlock queries answer from the
 * wrapped record and return false when no record is set. statParams turns the record plus the
 * tracking node into analytics parameters.
 */
package com.evlerio.read.history;

import com.evlerio.reader.statistic.ModuleTrackNode;
import com.evlerio.reader.ui.store.data.cms.FeedItem;

import app.bookshelf.model.BookRecord;
import store.fiction.feed.FreeUnlockSupport;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class HistoryItem extends FeedItem implements FreeUnlockSupport {

    /**
     * Every query below reads from this record; statParams dereferences it without a null check,
     * so it must be set before that call.
     */
    public BookRecord mHistory;
    public int mTimeFlagRes; // 0 表示不显示
    public boolean mSelected = false;

    public ModuleTrackNode getModulePageTrackNode() {
        // The cast assumes the inherited node was stored as a ModuleTrackNode, as the setter below
        // does.
        return (ModuleTrackNode) mPageTrackNode;
    }

    @Override
    public boolean isLimitedFree() {
        return mHistory != null && mHistory.limitedFreeStatus.isFree();
    }

    public boolean isShowTime() {
        return mTimeFlagRes != 0;
    }

    public boolean selected() {
        return mSelected;
    }

    public void setModulePageTrackNode(ModuleTrackNode moduleTrackNode) {
        mPageTrackNode = moduleTrackNode;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    @Override
    public Map<String, Serializable> statParams() {
        // A new map is built on each call, so callers can change it without touching the item.
        Map<String, Serializable> params = new HashMap<>();
        params.put("book_id", mHistory.bookId);
        params.put("book_name", mHistory.bookName);
        params.put("book_first_category", mHistory.firstCategory);
        params.put("book_author", mHistory.author);
        // finished true maps to completed, false to updated.
        params.put("book_serial_status", mHistory.finished ? "completed" : "updated");
        params.put("book_cp", mHistory.cp);
        params.put("book_language", mHistory.language);
        params.put("book_chapter", mHistory.chapterCount);
        params.put("book_chapter_free", mHistory.freeChapterCount);
        if (mPageTrackNode != null) {
            params.put("page_name", mPageTrackNode.getPageName());
            params.put("source", mPageTrackNode.getSource());
            // Added last, so a module parameter with the same key, such as source, overwrites the
            // value put just above.
            params.putAll(mPageTrackNode.getModuleEventParams());
        }
        return params;
    }

    @Override
    public boolean supportAdUnlock() {
        return mHistory != null && mHistory.adUnlocked;
    }

    @Override
    public boolean supportWaitToUnlock() {
        // For example, waitMinutes 0 gives false and 30 gives true.
        return mHistory != null && mHistory.waitMinutes > 0;
    }
}
