/*
 * Wraps an audio album advertisement as a feed item. It copies the ad's description, play count
 * and album total, and compares those three fields after the parent's own check, so list diffing
 * can tell whether a row changed.
 */
package com.evlerio.reader.ui.store.audio.data;

import android.text.TextUtils;

import com.evlerio.reader.ui.store.data.AdItem;
import com.evlerio.reader.ui.store.data.FeedItem;
import com.evlerio.reader.ui.store.data.cms.Advertisement;
import com.evlerio.reader.ui.store.data.cms.DataInfo;

public class AudioAlbumItem extends AdItem {
    public int albumCount;
    public String desc;
    public int playCount;

    public AudioAlbumItem(Advertisement ad, String label) {
        super(ad, label);
        this.desc = ad.desc;
        this.playCount = ad.getAudioBookPlayCount();
        DataInfo dataInfo = ad.dataInfo;
        // A missing dataInfo gives an album count of 0 rather than failing.
        this.albumCount = dataInfo == null ? 0 : dataInfo.total;
    }

    @Override
    public boolean areContentsTheSame(FeedItem item) {
        if (!super.areContentsTheSame(item)) {
            return false;
        }
        if (!(item instanceof AudioAlbumItem)) {
            return false;
        }
        AudioAlbumItem other = (AudioAlbumItem) item;
        return this.playCount == other.playCount && this.albumCount == other.albumCount && TextUtils.equals(this.desc, other.desc);
    }
}
