/*
 * Wraps one comic entry as a feed book item. The constructor passes the tracking info and slot
 * position to the base, then setData copies the comic's display fields and derives the joined
 * category text and the tag. Content comparison adds the comic-only fields to the base check.
 */
package com.evlerio.reader.ui.store.comic.data;

import android.text.TextUtils;

import com.evlerio.reader.ui.store.BookTag;
import com.evlerio.reader.ui.store.data.BookItem;
import com.evlerio.reader.ui.store.data.FeedItem;
import com.evlerio.reader.ui.store.data.cms.Advertisement;
import com.evlerio.reader.ui.store.data.cms.Categorie;
import com.evlerio.reader.ui.store.data.cms.ComicBook;
import com.evlerio.reader.ui.store.data.cms.Data;

public class ComicBookItem extends BookItem {
    public int vipStatus;
    public String showInfo = "";
    public String layout = "";
    public int bookInfo;

    public String categoryAll;    //分类
    public String coverBigUrl;

    public BookTag bookTag;


    public ComicBookItem(ComicBook comicBook, String pageTrackInfo, Advertisement ad, int adIndex) {
        super(pageTrackInfo, ad, adIndex);
        setData(comicBook);
    }

    @Override
    public boolean areContentsTheSame(FeedItem item) {
        if (!super.areContentsTheSame(item))
            return false;

        if (!(item instanceof ComicBookItem))
            return false;

        ComicBookItem o = (ComicBookItem) item;
        // vipStatus and bookTag are not compared here, so a change in only those is not seen as a
        // content change.
        return bookInfo == o.bookInfo &&
                TextUtils.equals(showInfo, o.showInfo) &&
                TextUtils.equals(categoryAll, o.categoryAll) &&
                TextUtils.equals(layout, o.layout) &&
                TextUtils.equals(coverBigUrl, o.coverBigUrl);
    }

    @Override
    public void setData(Data data) {
        setData((ComicBook) data);
    }

    public void setData(ComicBook comicBook) {
        id = comicBook.comic_id;
        coverUrl = comicBook.cover;
        title = comicBook.title;
        summary = comicBook.summary;
        // Only the first firstCategories label becomes category; a null or empty list leaves
        // category as it was.
        if (comicBook.firstCategories != null && comicBook.firstCategories.size() > 0) {
            category = comicBook.firstCategories.get(0).label;
        }
        authors = comicBook.authors;
        visibleChapterCount = comicBook.chapterCount;
        coverBigUrl = comicBook.cover_big;

        // Each label is followed by a space, e.g. labels A and B give "A B ", and no categories
        // give an empty string.
        StringBuilder sb = new StringBuilder();
        if (comicBook.categories != null && comicBook.categories.size() > 0) {
            for (Categorie categorie : comicBook.categories) {
                sb.append(categorie.label);
                sb.append(" ");
            }
        }
        categoryAll = sb.toString();

        // showInfo and layout keep their prior value when the extend value is empty, while
        // bookInfo is always taken when extend exists.
        if (null != comicBook.extend) {
            if (!TextUtils.isEmpty(comicBook.extend.showInfo)) {
                showInfo = comicBook.extend.showInfo;
            }

            if (!TextUtils.isEmpty(comicBook.extend.layout)) {
                layout = comicBook.extend.layout;
            }

            bookInfo = comicBook.extend.bookInfo;
        }

        vipStatus = comicBook.vipStatus;
        adType = 10000;

        // Computed last so the tag receives the filled item; the base hideTag returns false, so
        // the tag is cleared only when a subclass overrides hideTag.
        bookTag = BookTag.getBookTag(this);
        if (bookTag != null && hideTag(bookTag)) {
            bookTag = null;
        }
    }
}
