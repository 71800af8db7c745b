/*
 * Runs the general purchase flow on a new BillingViewModel, tracking readiness with flags instead
 * of holding one SKU. startPurchase binds four observers and requests the default SKU list.
 * Product SKUs go to onSkuListUpdated, which restores them when the setup mode is 0, asks for the
 * default list once more if the list is empty, or otherwise caches it. The first subscription-SKU
 * emission marks billing ready and replays a pay() that came earlier. Pay results show a toast,
 * notify and empty the queued callbacks, and report each related top-up; unbindObservers resets
 * all of this.
 */
package app.pay.reward;

import android.content.Context;

import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.evlerio.reader.DkEnv;
import com.mellador.globalreader.payment.billingrepo.data.PayResult;
import com.mellador.globalreader.payment.billingrepo.data.SkuItem;
import com.mellador.globalreader.payment.billingrepo.data.Topup;
import com.mellador.pay.R;

import app.core.reader.page.callback.PayCallback;
import app.ui.widget.MessageToast;
import app.pay.billing.BillingViewModel;
import app.billing.remote.BillingRemoteServer;

import java.util.LinkedList;
import java.util.List;

/**
 * Ordering, paying, reporting the user deposit event
 */
public final class PurchaseController {

    public final Context context;

    /**
     * Set by the first subscription-SKU emission; only unbindObservers clears it.
     */
    public boolean billingReady;
    public boolean pendingBillingLoad;
    /**
     * Limits the fallback default-SKU request in onSkuListUpdated to once per binding.
     */
    public boolean emptySkuReported;
    public BillingViewModel mBillingViewModel;

    public Observer<Integer> setUpObserver;
    public Observer<List<SkuItem>> skuListObserver;
    public Observer<PayResult> payStatusObserver;
    public Observer<List<SkuItem>> databaseSkuObserver;

    public String source; // 场景来源

    public final LinkedList<SkuItem> skus;
    /**
     * Setup result from the view model. It stays -1 until that result arrives, and only 0 enables
     * restoring SKUs and refreshing purchases.
     */
    public int selectedMode;
    public LinkedList<PayCallback> listeners;

    public PurchaseController(@NonNull Context context) {
        this.context = context;
        source = "";
        skus = new LinkedList<>();
        selectedMode = -1;
        listeners = new LinkedList<>();
    }

    public void startPurchase() {
        bindObservers();
        BillingRemoteServer.INSTANCE.querySkuItemDefault();
    }

    public void unbindObservers() {
        mBillingViewModel.onCleared();
        mBillingViewModel.getProductSkus().removeObserver(databaseSkuObserver);
        mBillingViewModel.getSubscriptionSkus().removeObserver(skuListObserver);
        mBillingViewModel.getPayResult().removeObserver(payStatusObserver);
        mBillingViewModel.getResultCode().removeObserver(setUpObserver);

        pendingBillingLoad = false;
        billingReady = false;
        emptySkuReported = false;
        skus.clear();
        source = "";
        listeners.clear();
        selectedMode = -1;

    }

    public void bindObservers() {
        mBillingViewModel = new BillingViewModel(DkEnv.get().getApplication());

        databaseSkuObserver = it -> onSkuListUpdated(it);

        mBillingViewModel.getProductSkus().observeForever(databaseSkuObserver);

        skuListObserver = it -> {
            billingReady = true;
            // On billing ready when pending, re-try querying order.
            if (pendingBillingLoad) {
                pendingBillingLoad = false;
                retryQueryOrder();
            }
        };

        mBillingViewModel.getSubscriptionSkus().observeForever(skuListObserver);

        setUpObserver = it -> {
            selectedMode = it;
            // Replays the cached list under the new mode. For example, mode 0 with a non-empty
            // cache now restores those SKUs.
            onSkuListUpdated(skus);
        };

        mBillingViewModel.getResultCode().observeForever(setUpObserver);

        payStatusObserver = payResult -> {
            // There is no 9000 case here. 9996 cancels, 0 and 9997 succeed, and anything else
            // fails with a toast.
            if (payResult.getResultCode() == 9996) {
                for (PayCallback cb : listeners) {
                    cb.onCancel();
                }
            } else if (payResult.getResultCode() != 0 && payResult.getResultCode() != 9997) {
                int resultCode = payResult.getResultCode();
                // Codes of 100000 and above are divided by ten, so 100045 is reported as 10004. No
                // verify-error dialog is shown here.
                if (payResult.getResultCode() >= 100000) {
                    resultCode = resultCode / 10;
                }
                MessageToast.makeText(context,
                        R.string.pay_failed_toast,
                        Toast.LENGTH_SHORT,
                        Gravity.NO_GRAVITY).show();
                for (PayCallback cb : listeners) {
                    cb.onFailure(
                            resultCode,
                            mBillingViewModel.toErrorName(
                                    resultCode)
                    );
                }

                // 处理充值上报
                for (Topup topup : payResult.getRelatedTopup()) {
                    SkuItem skuItem = topup.getSkuItem();
                    String transId = topup.getOrderId();
                    reportTopUp(skuItem, transId, false, resultCode,  mBillingViewModel.toErrorName(resultCode));
                }

            } else {
                MessageToast.makeText(context,
                        payResult.getResultCode() == 0 ? R.string.pay_success_toast : R.string.coins_arrived,
                        Toast.LENGTH_SHORT,
                        Gravity.NO_GRAVITY).show();

                for (PayCallback cb : listeners) {
                    cb.onSuccess();
                }
                for (Topup topup : payResult.getRelatedTopup()) {
                    if (!DkEnv.get().checkOrderReported(topup.getOrderId())) {
                        reportTopUp(topup.getSkuItem(), topup.getOrderId(), true);
                    }
                }
                RewardVideoHelper.showRewardVideo(context, null);
            }
            // Emptied after every result, cancels included, so each queued callback hears exactly
            // one outcome.
            listeners.clear();
        };

        mBillingViewModel.getPayResult().observeForever(payStatusObserver);
    }

    public void retryQueryOrder() {
        // Only mode 0 triggers the refresh. In any other mode, a queued pay() gets no purchase
        // request until a later result arrives.
        if (selectedMode == 0) {
            mBillingViewModel.refreshPurchases(false, true);
        }
    }

    public void reportTopUp(SkuItem skuItem, String transId, boolean success,
                             int errorCode, String errorMessage) {
        TopUpStatistics.INSTANCE.reportTopUpResult(
                skuItem, source, source, transId, success, errorCode, errorMessage, null);
    }

    public void reportTopUp(SkuItem skuItem, String transId, boolean success) {
        reportTopUp(skuItem, transId, success, 0, null);
    }

    public void pay(@NonNull String source, @NonNull PayCallback listener) {
        this.source = source;
        listeners.add(listener);

        // When billing is ready the mode is checked right away. Otherwise, the next
        // subscription-SKU emission clears the pending flag and retries.
        if (billingReady) {
            retryQueryOrder();
        } else {
            pendingBillingLoad = true;
        }
    }

    public void onSkuListUpdated(List<SkuItem> skuList) {
        // Mode 0 takes priority. An empty list triggers one default query and, after that, is
        // cached like any other list. The identity check skips setUpObserver's call with skus
        // itself, which would otherwise clear the list before copying it back in.
        if (selectedMode == 0 && !skuList.isEmpty()) {
            mBillingViewModel.restoreSkus(skuList);
        } else if (skuList.isEmpty() && !emptySkuReported) {
            BillingRemoteServer.INSTANCE.querySkuItemDefault();
            emptySkuReported = true;
        } else if (skuList != skus) {
            skus.clear();
            skus.addAll(skuList);
        }
    }
}
