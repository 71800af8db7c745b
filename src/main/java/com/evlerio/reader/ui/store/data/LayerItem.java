/*
 * Wraps an advertisement for an overlay layer, copying its once, gift_code, layer_key and
 * layerStyle extension values, and carries a payload of any type set through setData. isClosed and
 * signCode together decide, from a stored preference, whether a one-time layer was already closed.
 */
package com.evlerio.reader.ui.store.data;

import android.text.TextUtils;

import com.evlerio.reader.DkEnv;
import com.evlerio.reader.ui.store.data.cms.Advertisement;

public class LayerItem<T> extends AdItem {
    public T data;
    public int once;
    public Integer gift_code;
    public String layer_key;
    public String layerStyle;

    public static final String IS_LAYER_CLOSED = "ch-layer";

    public LayerItem(Advertisement advertisement, String trackPathSrc) {
        super(advertisement, trackPathSrc);
        this.once = advertisement.extend.once;
        this.gift_code = advertisement.extend.gift_code;
        this.layer_key = advertisement.extend.layer_key;
        this.layerStyle = advertisement.extend.layerStyle;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isClosed() {
        // Only layers with once == 1 read the stored flag, and a missing key reads as false; every
        // other once value counts as not closed.
        if (once == 1) {
            return DkEnv.get().getPrefBoolean(DkEnv.PrivatePref.STORE, signCode(), false);
        } else {
            return false;
        }
    }

    /**
     * Key for the closed flag, taken from the first available of gift_code, layer_key, bannerUrl,
     * then adId; e.g. gift_code 7 gives "ch-layer__7" even when layer_key is set.
     */
    public String signCode() {
        if (gift_code != null) {
            return IS_LAYER_CLOSED + "__" + gift_code;
        } else if (!TextUtils.isEmpty(layer_key)) {
            return IS_LAYER_CLOSED + "__" + layer_key;
        } else if (!TextUtils.isEmpty(bannerUrl)) {
            return IS_LAYER_CLOSED + "__" + bannerUrl;
        } else {
            return IS_LAYER_CLOSED + "__" + adId;
        }
    }
}
