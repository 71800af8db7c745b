/*
 * Turns a ranking advertisement into rows of two fictions each, along with the ad's title. When
 * the ad has data, the constructor hands the inherited preferAd to createHorizontalFictionItem.
 * That method picks the fiction list, keeps at most ten, sorts them by hot value and pairs them
 * into Horizontal2FictionItem rows.
 */
package com.evlerio.reader.ui.store.data;

import com.evlerio.reader.ui.store.data.cms.Advertisement;
import com.evlerio.reader.ui.store.data.cms.Data;
import com.evlerio.reader.ui.store.data.cms.Fiction;
import com.evlerio.reader.ui.store.fiction.data.FictionItem;
import com.evlerio.reader.ui.store.fiction.data.Horizontal2FictionItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RankingItem extends AdItem {
    public List<Horizontal2FictionItem> fictionItems = new ArrayList<>();
    public String mTitle;

    public RankingItem(Advertisement data, String pageTrackInfo) {
        super(data, pageTrackInfo);

        addHorizontal2Item(data, pageTrackInfo);
    }

    private void addHorizontal2Item(final Advertisement item, final String trackPathSrc) {
        if (item.hasData()) {
            mTitle = item.title;
            createHorizontalFictionItem(preferAd, trackPathSrc);
        }
    }

    @Override
    public String getTrackValue() {
        return "";
    }

    public List<Horizontal2FictionItem> getFictionItems() {
        return fictionItems;
    }

    public void createHorizontalFictionItem(Advertisement ad, String trackPathInfo) {
        if (!ad.hasData()) {
            return;
        }

        List<Fiction> data = new ArrayList<>();

        // Use the nested advertisement's list when the first element wraps the fictions
        List<Data> elements = ad.dataInfo.datas;
        // The first element decides the source: if it is an Advertisement that is not a Fiction,
        // the fictions are read from its nested list, otherwise the list is used as is.
        if ((!elements.isEmpty() && elements.get(0) instanceof Fiction) || !(elements.get(0) instanceof Advertisement)) {

        } else {
            elements = ((Advertisement) elements.get(0)).dataInfo.datas;
        }

        for (Data datum : elements) {
            if (datum instanceof Fiction) {
                data.add((Fiction) datum);
            } else {
                continue;
            }

            // Only Fiction entries count toward the limit of 10; other entries are skipped.
            if (data.size() == 10) {
                break;
            }
        }

        Collections.sort(data, new Comparator<Fiction>() {
            @Override
            public int compare(Fiction o1, Fiction o2) {
                // Highest hot value comes first; Collections.sort is stable, so fictions with
                // equal hot values keep their order.
                return o2.hot - o1.hot;
            }
        });

        int offset = 0;
        Horizontal2FictionItem item = null;
        for (Fiction feed : data) {
            // A new row starts at each even offset, and offset is raised before the FictionItem is
            // made, so positions run from 1: five fictions give rows [1,2], [3,4], [5].
            if (offset % 2 == 0) {
                item = new Horizontal2FictionItem(ad, trackPathInfo);
                fictionItems.add(item);
            }
            offset++;
            item.addItem(new FictionItem(feed, trackPathInfo, ad, offset));
        }

    }

    public String getTitle() {
        return mTitle;
    }
}
