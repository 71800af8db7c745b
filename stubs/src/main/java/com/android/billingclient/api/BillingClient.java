// Stand-in for Google Play Billing (com.android.billingclient:billing 3.0): the BillingClient as
// the app calls it. It reaches no store and answers unpaid: setup finishes OK, SKU details carry
// made-up local prices derived from each SKU id, every purchase flow ends with USER_CANCELED, and
// queryPurchases finds nothing. consumeAsync answers OK for any token. Listeners are called on the
// main thread, as Play Billing does.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public class BillingClient {

    /** Response codes with the values Play Billing documents. */
    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_ALREADY_OWNED = 7;
    }

    public @interface SkuType {
        String INAPP = "inapp";
    }

    /**
     * Test hook: only tests (code under src/test) set this. While it is false, and nothing else
     * sets it, every purchase flow ends with USER_CANCELED. While it is true, a purchase flow buys
     * the SKU: the purchase stays owned (queryPurchases lists it) until it is consumed.
     */
    public static volatile boolean paidForTesting = false;

    /** Unconsumed purchases, shared by all clients like the store's record of one user. */
    private static final List<Purchase> ownedPurchases = new ArrayList<>();
    private static final AtomicInteger purchaseCount = new AtomicInteger();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        mainHandler.post(() -> listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        if (!ready) {
            mainHandler.post(() -> listener.onSkuDetailsResponse(disconnected(), null));
            return;
        }
        List<SkuDetails> detailsList = new ArrayList<>();
        for (String sku : params.getSkuList()) {
            detailsList.add(SkuDetails.withLocalPrice(sku, params.getSkuType(), localCurrency()));
        }
        mainHandler.post(() -> listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), detailsList));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        if (paidForTesting) {
            int number = purchaseCount.incrementAndGet();
            String sku = params.getSkuDetails().getSku();
            Purchase purchase = new Purchase("GPA.test-" + number, sku, "test-token-" + sku + "-" + number,
                    Purchase.PurchaseState.PURCHASED);
            synchronized (ownedPurchases) {
                ownedPurchases.add(purchase);
            }
            List<Purchase> purchases = new ArrayList<>();
            purchases.add(purchase);
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                    new BillingResult(BillingResponseCode.OK, ""), purchases));
        } else {
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                    new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled"), null));
        }
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) {
            return new Purchase.PurchasesResult(null);
        }
        synchronized (ownedPurchases) {
            return new Purchase.PurchasesResult(new ArrayList<>(ownedPurchases));
        }
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        String token = params.getPurchaseToken();
        synchronized (ownedPurchases) {
            ownedPurchases.removeIf(purchase -> purchase.getPurchaseToken().equals(token));
        }
        mainHandler.post(() -> listener.onConsumeResponse(new BillingResult(BillingResponseCode.OK, ""), token));
    }

    private static BillingResult disconnected() {
        return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected");
    }

    private static Currency localCurrency() {
        try {
            return Currency.getInstance(Locale.getDefault());
        } catch (IllegalArgumentException e) {
            // A locale without a country has no currency of its own.
            return Currency.getInstance("USD");
        }
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
