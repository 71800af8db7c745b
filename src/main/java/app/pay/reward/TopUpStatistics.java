/*
 * Builds and sends analytics events for top-ups through one shared instance. reportUserTopUp
 * records that a purchase was started, and reportTopUpResult records its outcome. Both map the
 * wait-for-free and ad-unlock sources to "lock_page" for the event's source field, fill in the SKU
 * fields through addSkuParams, and send an extra page-specific event for those two source groups.
 * On success only, the result path also sends top_up_success, adds the SKU id to the purchased
 * set, and passes the price and currency to the AppsFlyer and Facebook trackers.
 */
package app.pay.reward;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlerio.reader.DkEnv;
import com.evlerio.reader.common.AppsflyerManager;
import com.evlerio.reader.statistic.event.StatEvent;
import com.mellador.globalreader.payment.billingrepo.data.SkuItem;

import account.UserSettings;
import app.util3.FacebookTracker;
import app.core.scope.ReaderStatEvents;
import app.core.scope.StatTracker;

import java.io.Serializable;
import java.util.Collections;
import java.util.Map;

public final class TopUpStatistics {
    public static final TopUpStatistics INSTANCE = new TopUpStatistics();

    /**
     * top_up_trans_id is added only for a non-empty id, which lets callers pass "" to leave it
     * out. top_up_method is always google_pay.
     */
    public final void addSkuParams(StatEvent event, SkuItem skuItem,
                              String sourceParam, String transId, String source) {
        event.addEventParam("top_up_type", skuItem.getPlatformProductId());
        event.addEventParam("top_up_cash", skuItem.getPrice());
        event.addEventParam("top_up_coins", skuItem.getCoin());
        event.addEventParam("top_up_bonus", skuItem.getReward());
        event.addEventParam("top_up_currency", skuItem.getCurrency());
        if (!TextUtils.isEmpty(transId)) {
            event.addEventParam("top_up_trans_id", transId);
        }
        event.addEventParam("top_up_method", "google_pay");
        event.addEventParam("top_up_source", sourceParam);
        event.addEventParam("source", source);
    }

    /**
     * Returns true only for the three wait_for_free_* values; every other non-null string returns
     * false.
     */
    public final boolean isWaitForFreePage(String source) {
        switch (source) {
            case "wait_for_free_chance":
            case "wait_for_free_no_chance":
            case "wait_for_free_in_progress":
                return true;
        }
        return false;
    }

    public final boolean isAdUnlockPage(String source) {
        return "ad_unlock_page".equals(source);
    }

    public final void reportTopUpResult(@NonNull SkuItem skuItem,
                                        @NonNull String purchaseSource,
                                        @NonNull String source,
                                        @NonNull String transId,
                                        boolean success,
                                        int errorCode,
                                        String errorMessage,
                                        @Nullable Map<String, Serializable> statParams) {
        StatEvent topUpResult = new StatEvent("top_up_result");
        // whether_success is sent as 1 or 0. fail_reason is added only when a message exists, and
        // the success overload passes null for it.
        topUpResult.addEventParam("whether_success", success ? 1 : 0);
        if (errorMessage != null) {
            topUpResult.addEventParam("fail_reason", errorMessage);
        }
        if (statParams != null) {
            topUpResult.addEventParams(statParams);
        }

        boolean isWaitForFreePage = isWaitForFreePage(source);
        boolean isAdUnlockPage = isAdUnlockPage(source);
        // For example, source "wait_for_free_chance" is reported as source "lock_page", while the
        // extra event's page_type keeps the original value.
        String sourcePage = isWaitForFreePage || isAdUnlockPage ?
                "lock_page" : source;

        addSkuParams(topUpResult, skuItem,
                purchaseSource, transId, sourcePage);

        ReaderStatEvents.reportEvent(topUpResult);

        if (success) {
            // The tracker gets a shorter record, which carries the result code and reason only on
            // failure.
            StatTracker.getInstance().recordEventArgs("topup_result", "success");
        } else {
            StatTracker.getInstance().recordEventArgs("topup_result", "fail",
                    "result", String.valueOf(errorCode),
                    "fail_reason", errorMessage);
        }

        // Everything below runs only for a successful top-up.
        if (!success) {
            return;
        }
        StatEvent topUpSuccess = new StatEvent("top_up_success");
        if (statParams != null) {
            topUpSuccess.addEventParams(statParams);
        }
        addSkuParams(topUpSuccess, skuItem, purchaseSource, transId, sourcePage);
        ReaderStatEvents.reportEvent(topUpSuccess);
        if (isWaitForFreePage) {
            StatEvent waitForFree = new StatEvent("top_up_success_wait_for_free");
            waitForFree.addEventParam("page_type", source);
            addSkuParams(waitForFree, skuItem,
                    purchaseSource, "", sourcePage);
            if (statParams != null) {
                waitForFree.addEventParams(statParams);
            }
            ReaderStatEvents.reportEvent(waitForFree);
        }

        if (isAdUnlockPage) {
            StatEvent adUnlock = new StatEvent("top_up_success_ad_unlock");
            adUnlock.addEventParam("page_type", source);
            addSkuParams(adUnlock, skuItem,
                    purchaseSource, "", sourcePage);
            if (statParams != null) {
                adUnlock.addEventParams(statParams);
            }
            ReaderStatEvents.reportEvent(adUnlock);
        }

        // The SKU price is reported as revenue as it stands, with no quantity applied.
        double totalPrice = skuItem.getPrice();

        UserSettings.getInstance().load();
        // The SKU id is stored as a string in the purchased set.
        DkEnv.get().addPurchasedSet(Collections.singleton(String.valueOf(skuItem.getId())));
        UserSettings.getInstance().post(TopUpStatistics::onPurchaseAcknowledged);

        // A null currency is sent to AppsFlyer as an empty string but passed to Facebook
        // unchanged.
        AppsflyerManager.INSTANCE.reportIapRevenue(totalPrice, skuItem.getCurrency() != null ? skuItem.getCurrency() : "", transId);
        FacebookTracker.logPurchase(totalPrice, skuItem.getCurrency());
    }


    public final void reportUserTopUp(@NonNull SkuItem skuItem,
                                      @NonNull String purchaseSource,
                                      @NonNull String source,
                                      @Nullable Map<String, Serializable> statParams) {
        // Sent when a purchase starts, so unlike the result report it has no transaction id,
        // success flag or failure reason.
        StatEvent userTopUp = new StatEvent("user_top_up");

        boolean isWaitForFreePage = isWaitForFreePage(source);
        boolean isAdUnlockPage = isAdUnlockPage(source);
        String sourcePage = isWaitForFreePage || isAdUnlockPage ?
                "lock_page" : source;
        addSkuParams(userTopUp, skuItem,
                purchaseSource, "", sourcePage);
        if (statParams != null) {
            userTopUp.addEventParams(statParams);
        }
        ReaderStatEvents.reportEvent(userTopUp);

        if (isWaitForFreePage) {
            StatEvent waitForFree = new StatEvent("user_top_up_wait_for_free");
            waitForFree.addEventParam("page_type", source);
            addSkuParams(waitForFree, skuItem,
                    purchaseSource, "", sourcePage);
            if (statParams != null) {
                waitForFree.addEventParams(statParams);
            }
            ReaderStatEvents.reportEvent(waitForFree);
        }
        if (isAdUnlockPage) {
            StatEvent adUnlock = new StatEvent("user_top_up_ad_unlock");
            adUnlock.addEventParam("page_type", source);
            addSkuParams(adUnlock, skuItem,
                    purchaseSource, "", sourcePage);
            if (statParams != null) {
                adUnlock.addEventParams(statParams);
            }
            ReaderStatEvents.reportEvent(adUnlock);
        }
        // Facebook receives the SKU price as the event value, along with its currency.
        FacebookTracker.logEventWithValue("user_top_up", skuItem.getPrice(), skuItem.getCurrency());
    }


    public static void onPurchaseAcknowledged() {
    }
}
