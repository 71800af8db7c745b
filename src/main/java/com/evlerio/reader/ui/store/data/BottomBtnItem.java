/*
 * Turns an ad's extend buttons into one anonymous GroupItem per button, each knowing its index in
 * the list. The raw buttons are kept as well, and they decide content equality.
 */
package com.evlerio.reader.ui.store.data;

import android.text.TextUtils;

import com.evlerio.reader.ui.store.data.cms.Advertisement;
import com.evlerio.reader.ui.store.data.cms.Extend;

import java.util.ArrayList;
import java.util.List;

//底部按钮，处理点击埋点
public class BottomBtnItem extends AdItem {

    public List<Extend.Buttons> btns = new ArrayList<>();

    public List<GroupItem> groupItems = new ArrayList<>();

    public BottomBtnItem(Advertisement ad, String pageTrackInfo) {
        super(ad, pageTrackInfo);

        if (null != ad.extend && null != ad.extend.buttons) {
            btns.addAll(ad.extend.buttons);
            int i = 0;
            for (final Extend.Buttons buttons : ad.extend.buttons) {
                // pos is a per-iteration final copy, so each anonymous item captures its own
                // index.
                final int pos = i++;
                // hasMoreData stores this button's url as moreUrl and reports whether it is
                // non-empty.
                GroupItem groupItem = new GroupItem(ad, pageTrackInfo) {
                    @Override
                    public boolean hasMoreData(Advertisement ad) {
                        moreUrl = buttons.url;
                        return !TextUtils.isEmpty(moreUrl);
                    }

                    @Override
                    public String getTrackValue() {
                        // A button without a more-link reports an empty track value; otherwise the
                        // value joins the slot track, the extra track for its index, cnt 9 and the
                        // button label.
                        String trackPosItem = "";
                        if (hasMore) {
                            trackPosItem = trackPosItem + getExtraTrack(0, pos, 0);
                        }

                        if (trackPosItem.isEmpty()) {
                            return "";
                        } else {
                            return "pos:" + track + trackPosItem + "*cnt:" + 9 + "_" + buttons.label;
                        }
                    }
                };
                groupItems.add(groupItem);
            }
        }
    }

    @Override
    public boolean areContentsTheSame(FeedItem item) {
        if (!super.areContentsTheSame(item))
            return false;

        if (!(item instanceof BottomBtnItem))
            return false;

        BottomBtnItem o = (BottomBtnItem) item;

        return btns.equals(o.btns);
    }
}
