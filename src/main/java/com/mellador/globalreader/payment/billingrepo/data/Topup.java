/*
 * Holds the immutable result of one in-app purchase: the order id, the SkuItem that was bought and
 * an integer result code.
 */
package com.mellador.globalreader.payment.billingrepo.data;

/**
 * IAP purchase result
 */
public final class Topup {
    public final String mOrderId;
    public final SkuItem mSkuItem;
    public final int mResultCode;

    public Topup(String orderId, SkuItem skuItem, Integer resultCode) {
        this.mOrderId = orderId;
        this.mSkuItem = skuItem;
        // A null resultCode is replaced by 10001, so the int field always has a value; a non-null
        // Integer is unboxed as it is.
        this.mResultCode = resultCode == null ? 10001 : resultCode;
    }

    public final String getOrderId() {
        return this.mOrderId;
    }

    public final int getResultCode() {
        return this.mResultCode;
    }

    public final SkuItem getSkuItem() {
        return this.mSkuItem;
    }

}
