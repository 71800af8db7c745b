/*
 * Holds an ordered list of feed items under one advertisement, capped at SPAN entries. It reports
 * a combined tracking value and compares contents with another list item.
 */
package com.evlerio.reader.ui.store.data;

import com.evlerio.reader.ui.store.data.cms.Advertisement;

import java.util.ArrayList;
import java.util.List;

public class ListItem<T extends FeedItem> extends AdItem {

    public List<T> mItemList = new ArrayList<>();
    public final int SPAN;

    public ListItem(Advertisement ad, String pageTrackInfo) {
        // Integer.MAX_VALUE makes the list effectively unbounded.
        this(ad, pageTrackInfo, Integer.MAX_VALUE);

    }

    public ListItem(Advertisement ad, String pageTrackInfo, int span) {
        super(ad, pageTrackInfo);
        SPAN = span;
    }

    public boolean addItem(T item) {
        // Items past SPAN are dropped and false is returned; e.g. with SPAN 3 the fourth addItem
        // does nothing.
        if (mItemList.size() < SPAN) {
            return mItemList.add(item);
        }
        return false;
    }

    public T getItem(int position) {
        // A position at or past the end gives null; a negative position still reaches List.get,
        // which throws IndexOutOfBoundsException.
        if (position < mItemList.size()) {
            return mItemList.get(position);
        }
        return null;
    }

    public int getSize() {
        return mItemList.size();
    }

    @Override
    public String getTrackValue() {
        final StringBuilder builder = new StringBuilder();
        for (T item : mItemList) {
            builder.append(item.getTrackValue());
            builder.append('!');
        }
        // Joins each item's value with '!' and then cuts the trailing one: items "a" and "b" give
        // "a!b", and an empty list gives "".
        return builder.length() == 0 ? "" : builder.substring(0, builder.length() - 1);
    }

    @Override
    public boolean areContentsTheSame(FeedItem newItem) {
        if (!(newItem instanceof ListItem)) {
            return false;
        }
        // Relies on List.equals, so the result depends on how the item type defines equals.
        return mItemList.equals(((ListItem) newItem).mItemList);
    }
}
