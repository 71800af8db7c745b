/*
 * Base class for book entries in a feed. It holds id, title, read count, cover, authors, summary,
 * a list position and a module tracking node. Diffing matches books by id for identity and uses
 * FeedItem's text comparison for content. Subclasses decide the three unlock and free flags.
 */
package com.evlerio.reader.ui.store.data.cms;

import android.text.TextUtils;

import com.evlerio.reader.statistic.ModuleTrackNode;

import store.fiction.feed.FreeUnlockSupport;

import java.util.List;
import java.util.Random;

public abstract class BookItem extends FeedItem implements FreeUnlockSupport {
    public String id;
    public String title;
    public int reads;
    public String cover;
    public List<String> authors; // 合作作者使用空格隔开
    public String summary;
    public int mIndex;

    /**
     * Two entries are the same book when both are BookItem and their ids match by
     * TextUtils.equals, which also treats two null ids as equal.
     */
    @Override
    public boolean areItemsTheSame(FeedItem newItem) {
        if (!(newItem instanceof BookItem)) {
            return false;
        }

        return TextUtils.equals(id, ((BookItem) newItem).id);
    }

    /**
     * Rejects any item that is not a BookItem, then defers to FeedItem's comparison of the two
     * items' toString text.
     */
    @Override
    public boolean areContentsTheSame(FeedItem newItem) {
        if (!(newItem instanceof BookItem)) {
            return false;
        }

        return super.areContentsTheSame(newItem);
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    /**
     * Joins the authors with single spaces and no leading space: ["A", "B"] gives "A B", and an
     * empty list gives "".
     */
    public String getAuthors() {
        StringBuilder authorString = new StringBuilder();
        for (String author : authors) {
            if (authorString.length() > 0) {
                authorString.append(" ");
            }
            authorString.append(author);
        }

        return authorString.toString();
    }

    public int getReads() {
        // no read count yet: show a random number between 500 and 999
        if (this.reads == 0) {
            int min = 500;
            int max = 1000;
            Random random = new Random();

            // nextInt(500) gives 0 to 499, and adding min shifts that to 500 to 999. A new value
            // is drawn on every call, so repeated reads of an item with zero reads can return
            // different numbers.
            return random.nextInt(max - min) + min;
        }

        return reads;
    }

    public void setReads(int reads) {
        this.reads = reads;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    @Override
    public abstract boolean supportWaitToUnlock();

    @Override
    public abstract boolean isLimitedFree();

    @Override
    public abstract boolean supportAdUnlock();

    public void setIndex(int index) {
        mIndex = index;
    }

    public int getIndex() {
        return mIndex;
    }

    /**
     * Casts the inherited track node: null passes through, but a PageTrackNode of another type
     * stored by a different setter makes this throw ClassCastException.
     */
    public ModuleTrackNode getModuleTrackNode() {
        return (ModuleTrackNode) mPageTrackNode;
    }

    public void setModuleTrackNode(ModuleTrackNode node) {
        mPageTrackNode = node;
    }
}
