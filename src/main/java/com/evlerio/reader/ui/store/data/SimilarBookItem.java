/*
 * Feed list item built from an advertisement that, in its build step, fetches similar books from
 * the web service and wraps each non-null result in a FictionItem. The fetched books go into a
 * separate nested list, mListFiction, rather than into this item's own list. Callers read them
 * through getListFiction, which stays null until build sees a 200 status.
 */
package com.evlerio.reader.ui.store.data;

import com.evlerio.reader.common.webservices.WebQueryResult;
import com.evlerio.reader.ui.store.data.cms.Advertisement;
import com.evlerio.reader.ui.store.data.cms.Fiction;
import com.evlerio.reader.ui.store.fiction.data.FictionItem;

import app.reader.ui.store.feed.build.ItemBuildContext;

import java.util.List;

public class SimilarBookItem extends ListItem<FictionItem> {

    public ListItem<FictionItem> mListFiction;

    public final Advertisement mAd;

    public SimilarBookItem(Advertisement ad, String track) {
        super(ad, track, ad.getShowCount());
        mAd = ad;
    }

    @Override
    public boolean areContentsTheSame(FeedItem item) {
        return false;
    }

    @Override
    public String getTrackValue() {
        return "";
    }

    @Override
    public boolean build(final ItemBuildContext context) throws Exception {
        // Passes the ad's extend module when extend exists, else an empty string, and requests as
        // many books as the ad's show count.
        WebQueryResult result = context.getWebService().fetchSimilarBooks(getAd().extend != null ? getAd().extend.module : "", getAd().getShowCount());
        if (result.mStatusCode == 200) {
            setListFiction((List) result.mValue);
        }
        // Returns true even when the status is not 200, in which case the nested list is left
        // unset.
        return true;
    }

    private void setListFiction(List<Fiction> fictions) {
        // The nested list reuses this item's ad and tracking info, and gets the fetched list's
        // size as its third argument, a size that counts null entries skipped below.
        mListFiction = new ListItem<>(mAd, pageTrackInfo, fictions.size());
        for (int i = 0; i < fictions.size(); i++) {
            if (fictions.get(i) != null) {
                // Passes the index i from the fetched list, so a skipped null leaves a gap in the
                // positions the remaining items receive.
                FictionItem fictionItem = new FictionItem(fictions.get(i), pageTrackInfo, mAd, i);
                mListFiction.addItem(fictionItem);
            }
        }
    }

    public Advertisement getAd() {
        return mAd;
    }

    public ListItem<FictionItem> getListFiction() {
        return mListFiction;
    }
}
