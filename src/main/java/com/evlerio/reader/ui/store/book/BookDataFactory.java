/*
 * Adds a VIP group header to t. The header shows a VIP title image and builds its more link from
 * the result of a.d.
 */
package com.evlerio.reader.ui.store.book;

import android.net.Uri;
import android.text.TextUtils;

import com.evlerio.reader.ui.store.data.GroupItem;
import com.evlerio.reader.ui.store.data.cms.Advertisement;
import com.evlerio.store.R;

import e.f.i.i.t.a0.a;
import e.f.i.i.t.t;

public class BookDataFactory extends t {

    public class VipGroupItem extends GroupItem {
        public VipGroupItem(Advertisement ad, String label) {
            super(ad, label);
            this.mTitleRes = R.drawable.store__feed__vip_title;
        }

        @Override
        public boolean hasMoreData(Advertisement moreData) {
            // moreUrl is overwritten even when the result is empty and false is returned.
            this.moreUrl = a.d(moreData, true);
            if (TextUtils.isEmpty(this.moreUrl)) {
                return false;
            }
            // Uri.encode percent-encodes the topic title, so spaces or ampersands in it can't
            // break the query string.
            this.moreUrl += "&type=android&topic_title=" + Uri.encode(moreData.title);
            return true;
        }
    }
}
