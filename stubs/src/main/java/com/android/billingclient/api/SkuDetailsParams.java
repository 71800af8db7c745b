// Stand-in for Google Play Billing: SkuDetailsParams, the SKU ids and type a details query asks for.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/**
 * The list accessors here are setSkuList and getSkuList; Play Billing names them setSkusList and
 * getSkusList.
 */
public final class SkuDetailsParams {
    private final List<String> skuList;
    private final String skuType;

    private SkuDetailsParams(List<String> skuList, String skuType) {
        this.skuList = skuList;
        this.skuType = skuType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public List<String> getSkuList() {
        return skuList;
    }

    public String getSkuType() {
        return skuType;
    }

    public static final class Builder {
        private List<String> skuList = new ArrayList<>();
        private String skuType;

        private Builder() {
        }

        public Builder setSkuList(List<String> skuList) {
            this.skuList = new ArrayList<>(skuList);
            return this;
        }

        public Builder setType(String skuType) {
            this.skuType = skuType;
            return this;
        }

        public SkuDetailsParams build() {
            return new SkuDetailsParams(skuList, skuType);
        }
    }
}
