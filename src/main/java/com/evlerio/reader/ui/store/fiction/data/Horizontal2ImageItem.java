/*
 * Splits one advertisement into one ImageInfoItem per image, pairs each with a space-separated
 * word of the title, and exposes them by position and as one joined tracking string.
 */
package com.evlerio.reader.ui.store.fiction.data;

import com.evlerio.reader.ui.store.data.AdItem;
import com.evlerio.reader.ui.store.data.FeedItem;
import com.evlerio.reader.ui.store.data.cms.Advertisement;
import com.evlerio.reader.ui.store.data.cms.ImageInfo;

import java.util.ArrayList;
import java.util.List;

public class Horizontal2ImageItem extends AdItem {
    public final int SPAN = 2;
    public List<ImageInfoItem> mImageItemList;

    public Horizontal2ImageItem(Advertisement itemInfo, String pageTrackInfo) {
        super(itemInfo, pageTrackInfo);
        // SPAN only sets the starting capacity; the list holds as many entries as the
        // advertisement has images.
        mImageItemList = new ArrayList<>(SPAN);
        String[] titles = itemInfo.title.split(" ");
        List<ImageInfo> imageInfoList = itemInfo.getImages();
        for (int i = 0; i < imageInfoList.size(); i++) {
            // Titles are matched by index: with title "A B" and three images, the third image gets
            // an empty title.
            mImageItemList.add(new ImageInfoItem(itemInfo, imageInfoList.get(i), i < titles.length ? titles[i] : "", pageTrackInfo, i));
        }
    }

    @Override
    public boolean areContentsTheSame(FeedItem other) {
        // Only the image lists are compared here; the inherited advertisement fields are not
        // consulted.
        if (!(other instanceof Horizontal2ImageItem)) {
            return false;
        }
        Horizontal2ImageItem otherBook = (Horizontal2ImageItem) other;
        return this.mImageItemList.equals(otherBook.mImageItemList);
    }

    public ImageInfoItem getItem(int position) {
        // Out-of-range positions give null instead of throwing.
        if (position < 0 || position >= mImageItemList.size()) {
            return null;
        }

        return mImageItemList.get(position);
    }

    @Override
    public String getTrackValue() {
        StringBuilder builder = new StringBuilder();
        for (FeedItem item : mImageItemList) {
            builder.append(item.getTrackValue()).append('!');
        }

        // Each child value is followed by '!' and the last one is cut off, so children "a" and "b"
        // give "a!b"; an empty list gives "".
        return builder.length() == 0 ? "" : builder.substring(0, builder.length() - 1);
    }
}
