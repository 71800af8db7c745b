/*
 * Models one row of a search screen list: mType holds one of the int constants below, and the
 * other fields carry what that row needs, such as history words, a recommendation, a hot-search
 * entry, a result fiction or bookshelf items. Only mType is set by the constructor, and every
 * other field keeps its Java default until its setter is called.
 */
package com.evlerio.reader.ui.store.data;

import com.evlerio.reader.ui.store.data.cms.Data;
import com.evlerio.reader.ui.store.fiction.data.FictionItem;

import app.core.reader.domain.bookshelf.BookshelfItem;

import java.util.LinkedList;
import java.util.List;

public class SearchItem extends Data {

    /**
     * Row type codes 0 to 9; the class never checks mType against them, so the constructor and
     * setType accept any int.
     */
    public static final int HISTORY = 0;
    public static final int RECOMMEND = 1;
    public static final int HOT_SEARCH_TITLE = 2;
    public static final int HOT_SEARCH_ITEM = 3;
    public static final int LOOK_MORE = 4;
    public static final int DIVIDER = 5;
    public static final int AD = 6;
    public static final int RESULT_EMPTY = 7;
    public static final int RESULT_ITEM = 8;
    public static final int BOOKSHELF_RESULT = 9;

    /**
     * Fixed at 4; nothing in this class trims mHistoryList to it, and setHistoryList stores the
     * list as passed.
     */
    public static final int MAX_HISTORY_SIZE = 4;

    public LinkedList<String> mHistoryList;
    public SearchRecommendItem mSearchRecommendItem;
    public SearchHotItem.Item mSearchHotItem;
    public FictionItem mSearchResultData;
    public List<BookshelfItem> mBookshelfItems;
    public int mType;
    /**
     * Kept apart from mHistoryList's size and set only through setHistoryShowSize.
     */
    public int mHistoryShowSize;
    public String mSearchWord;
    public String mSearchHint;
    /**
     * A plain flag that stays false until setExposure(true); this class never resets it.
     */
    public boolean mExposure;

    public SearchItem(int type) {
        mType = type;
    }

    public LinkedList<String> getHistoryList() {
        return mHistoryList;
    }

    public void setHistoryList(LinkedList<String> historyList) {
        mHistoryList = historyList;
    }

    public SearchRecommendItem getSearchRecommendItem() {
        return mSearchRecommendItem;
    }

    public void setSearchRecommendItem(SearchRecommendItem searchRecommendItem) {
        mSearchRecommendItem = searchRecommendItem;
    }

    public SearchHotItem.Item getSearchHotItem() {
        return mSearchHotItem;
    }

    public void setSearchHotItem(SearchHotItem.Item searchHotItem) {
        mSearchHotItem = searchHotItem;
    }

    public List<BookshelfItem> getBookshelfItems() {
        return mBookshelfItems;
    }

    /**
     * The given list is stored as is, so later changes by the caller show through
     * getBookshelfItems.
     */
    public void setBookshelfItems(List<BookshelfItem> mBookshelfItem) {
        this.mBookshelfItems = mBookshelfItem;
    }

    public FictionItem getSearchResultData() {
        return mSearchResultData;
    }

    public void setSearchResultData(FictionItem searchResultData) {
        mSearchResultData = searchResultData;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public int getHistoryShowSize() {
        return mHistoryShowSize;
    }

    public void setHistoryShowSize(int historyShowSize) {
        mHistoryShowSize = historyShowSize;
    }

    public String getSearchWord() {
        return mSearchWord;
    }

    public void setSearchWord(String searchWord) {
        mSearchWord = searchWord;
    }

    public String getSearchHint() {
        return mSearchHint;
    }

    public void setSearchHint(String searchHint) {
        mSearchHint = searchHint;
    }

    public boolean isExposure() {
        return mExposure;
    }

    public void setExposure(boolean exposure) {
        mExposure = exposure;
    }
}
