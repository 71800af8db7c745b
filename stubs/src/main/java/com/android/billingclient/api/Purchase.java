// Stand-in for Google Play Billing: Purchase, one bought SKU with its order id and token. Only
// the stand-in BillingClient makes purchases, and only while a test has set paidForTesting.
package com.android.billingclient.api;

import java.util.List;

public class Purchase {

    public @interface PurchaseState {
        int PURCHASED = 1;
        int PENDING = 2;
    }

    private final String orderId;
    private final String sku;
    private final String purchaseToken;
    private final int purchaseState;

    Purchase(String orderId, String sku, String purchaseToken, int purchaseState) {
        this.orderId = orderId;
        this.sku = sku;
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSku() {
        return sku;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    /** Every product is consumable and nothing acknowledges, so a purchase is never acknowledged. */
    public boolean isAcknowledged() {
        return false;
    }

    public static class PurchasesResult {
        private final List<Purchase> purchasesList;

        PurchasesResult(List<Purchase> purchasesList) {
            this.purchasesList = purchasesList;
        }

        /** Null when the client was not connected. */
        public List<Purchase> getPurchasesList() {
            return purchasesList;
        }
    }
}
