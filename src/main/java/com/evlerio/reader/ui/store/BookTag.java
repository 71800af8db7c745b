/*
 * Describes a small badge shown on a book, pairing a type constant with a text resource, an
 * optional icon and a background drawable. A static SparseArray holds one shared instance per
 * type, filled once at class load. Both lookups return those shared instances, so editing a
 * returned tag's public fields changes it for every caller.
 */
package com.evlerio.reader.ui.store;

import android.util.SparseArray;

import com.evlerio.reader.ui.store.fiction.data.FictionItem;
import com.evlerio.store.R;

import java.io.Serializable;

public class BookTag implements Serializable {

    public static final int TAG_RECOMMEND = 0;
    public static final int TAG_RECENT = 1;

    public static final int TAG_NEW = 2;
    public static final int TAG_FREE = 3;
    public static final int TAG_LIMIT_FREE = 4;

    public static final int TAG_WAIT_TO_UNLOCK = 5;

    public static final int TAG_AD_UNLOCK = 6;

    /**
     * Has no entry in sTagMap, so getBookTag(TAG_ILLEGAL) returns null.
     */
    public static final int TAG_ILLEGAL = -1;


    public static final SparseArray<BookTag> sTagMap = new SparseArray<>();

    static {
        // A drawableId of 0 marks a tag with no icon. TAG_FREE through TAG_AD_UNLOCK all share the
        // same free text resource.
        sTagMap.put(TAG_RECOMMEND, new BookTag(TAG_RECOMMEND, R.string.bookshelf_read_label_recommend, 0, R.drawable.general__shared_recommend_tag_bg));
        sTagMap.put(TAG_RECENT,new BookTag(TAG_RECENT, R.string.bookshelf_read_label_latest, 0,  R.drawable.general__shared_recent_tag_bg));

        sTagMap.put(TAG_NEW,new BookTag(TAG_NEW,R.string.bookshelf__shared__d_new_chapters, 0,  R.drawable.general__shared_recent_tag_bg));
        sTagMap.put(TAG_FREE,new BookTag(TAG_FREE,R.string.store__shared__free, 0,  R.drawable.general__shared__message_grid_bubble));
        sTagMap.put(TAG_LIMIT_FREE,new BookTag(TAG_LIMIT_FREE,R.string.store__shared__free, R.drawable.store__book_tag_limited_free,  R.drawable.store__book_tag_limited_free_bg));
        sTagMap.put(TAG_WAIT_TO_UNLOCK,new BookTag(TAG_WAIT_TO_UNLOCK,R.string.store__shared__free, R.drawable.store__book_tag_wait_to_unlock,  R.drawable.store__book_tag_wait_to_unlock_bg));
        sTagMap.put(TAG_AD_UNLOCK,new BookTag(TAG_AD_UNLOCK,R.string.store__shared__free, R.drawable.store__book_tag_ad_unlock,  R.drawable.store__book_tag_ad_unlock_bg));

    }

    public int type;
    public int tagId;
    public int drawableId;
    public int bgId;

    public BookTag(int type, int id,int drawableId, int bgId) {
        this.type = type;
        this.tagId = id;
        this.drawableId = drawableId;
        this.bgId = bgId;
    }

    /**
     * Returns null for any value other than 0 to 6, because SparseArray.get yields null for a
     * missing key.
     */
    public static BookTag getBookTag(int tag){
        return sTagMap.get(tag);
    }

    public static BookTag getRightBookTag(FictionItem item){
        if(item==null){
            return null;
        }
        // The order sets priority: limited-time free wins over wait-to-unlock, which wins over ad
        // unlock. An item matching none of them gets no tag.
        if(item.getLimitedFreeStatus().isFree()){
            return sTagMap.get(TAG_LIMIT_FREE);
        }else if(item.supportWaitToUnlock()){
            return sTagMap.get(TAG_WAIT_TO_UNLOCK);
        }else if(item.supportAdUnlock()){
            return sTagMap.get(TAG_AD_UNLOCK);
        }
        return null;
    }
}
