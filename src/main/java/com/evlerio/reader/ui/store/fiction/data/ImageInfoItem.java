/*
 * Represents one image of a multi-image advertisement: base fields come from the advertisement,
 * type and id are then taken from the image, and the tracking strings carry the image's index.
 */
package com.evlerio.reader.ui.store.fiction.data;

import android.text.TextUtils;

import com.evlerio.reader.ui.store.data.AdItem;
import com.evlerio.reader.ui.store.data.FeedItem;
import com.evlerio.reader.ui.store.data.cms.Advertisement;
import com.evlerio.reader.ui.store.data.cms.ImageInfo;

public class ImageInfoItem extends AdItem {
    public final String mImageUrl;
    public final String mTitle;
    public final int mIndex;

    public ImageInfoItem(Advertisement itemInfo,ImageInfo imageInfo, String title, String pageTrackInfo, int index) {
        super(itemInfo, pageTrackInfo);
        this.mImageUrl = imageInfo.imageUrl;
        this.mTitle = title;
        this.mIndex = index;
        this.type = imageInfo.imageType;
        this.id = imageInfo.imageId;
        // Runs after type and id are replaced, so it works from the image's values rather than the
        // advertisement's.
        updateTrackId();
    }

    public String getImageTitle() {
        return mTitle;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    @Override
    public String getTrackValue() {
        // For track 3 and index 1 the position part reads "pos:3.16_1-0"; the click track below
        // uses the same position part after the page info.
        return "pos:" + track + ".16" + "_" + mIndex + "-" + 0 + "*cnt:" + type + "_" + trackId;
    }

    @Override
    public String getClickTrack() {
        return "_r:" + pageTrackInfo + "*pos:" + track + ".16_" + mIndex + "-" + 0;
    }

    @Override
    public boolean areContentsTheSame(FeedItem other) {
        if(!super.areContentsTheSame(other)){
            return false;
        }
        if(!(other instanceof  ImageInfoItem)){
            return false;
        }
        ImageInfoItem otherItem = (ImageInfoItem) other;
        // After the inherited checks, two images match when URL and index both agree; the title is
        // not compared.
        return TextUtils.equals(this.mImageUrl,otherItem.mImageUrl) &&
                this.mIndex == otherItem.mIndex;
    }
}
