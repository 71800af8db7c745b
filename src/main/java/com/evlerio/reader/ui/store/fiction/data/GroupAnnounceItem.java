/*
 * Wraps one advertisement together with the AnnounceItem it belongs to; two such items match only
 * when their own inherited fields and the parent announcements compare equal, and a tracking value
 * is produced only when exchange is 1.
 */
package com.evlerio.reader.ui.store.fiction.data;

import com.evlerio.reader.ui.store.data.AdItem;
import com.evlerio.reader.ui.store.data.FeedItem;
import com.evlerio.reader.ui.store.data.cms.Advertisement;

/**
 * 公告-adv
 */
public class GroupAnnounceItem extends AdItem {

    public AnnounceItem announceItem;

    public GroupAnnounceItem(Advertisement itemInfo, String pageTrackInfo,AnnounceItem announceItem) {
        super(itemInfo, pageTrackInfo);
        this.announceItem = announceItem;
    }

    @Override
    public boolean areContentsTheSame(FeedItem other) {
        if (!super.areContentsTheSame(other)){
            return false;
        }

        if(!(other instanceof  GroupAnnounceItem)){
            return false;
        }

        GroupAnnounceItem otherItem = (GroupAnnounceItem) other;
        // Delegates to the parent AnnounceItem's own comparison, so this row counts as changed
        // whenever that comparison fails.
        if(!announceItem.areContentsTheSame(otherItem.announceItem)){
            return false;
        }
        return true;
    }

    /** 仅当exchange为1时上报统计值 */
    @Override
    public String getTrackValue() {
        if (exchange == 1) {
            return "pos:" + track + FeedItem.getExtraTrack(17, 0, 0)
                    + "*cnt:" + type + "_" + trackId;
        } else {
            return "";
        }
    }

}
