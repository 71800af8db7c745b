/*
 * Runs a one-SKU purchase for the lock page by chaining three LiveData observers on a new
 * BillingViewModel. startDirectPurchase binds the observers and asks the remote server for the
 * lock-page SKU. Once the result-code observer has stored a value, requestOrderFor asks the view
 * model to restore that SKU, and the SKU-list observer keeps the first entry as currentSku and
 * runs any payment that pay() deferred. The pay-result observer dismisses the loading dialog,
 * answers and empties the queued PayCallbacks, and reports each related top-up. unbindObservers
 * detaches everything and resets the shared state.
 */
package app.pay.reward;

import android.app.Activity;

import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.evlerio.reader.DkEnv;
import com.evlerio.reader.ui.general.LoadingCircleView;
import com.mellador.globalreader.payment.PurchaseType;
import com.mellador.globalreader.payment.billingrepo.data.PayResult;
import com.mellador.globalreader.payment.billingrepo.data.SkuItem;
import com.mellador.globalreader.payment.billingrepo.data.Topup;
import com.mellador.pay.R;

import app.util.FgLog;
import f.d.a.dialog.CenterDialog;
import app.util2.OptionalValue;
import app.core.reader.page.callback.PayCallback;
import app.ui.widget.MessageToast;
import app.pay.billing.BillingViewModel;
import app.billing.remote.BillingRemoteServer;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Ordering, paying, reporting the user deposit event
 */
public final class DirectPurchaseController {
    public final Activity activity;

    public final SkuSelectListener listener;

    public BillingViewModel mBillingViewModel;

    public Observer<List<SkuItem>> skuListObserver;
    public Observer<PayResult> payStatusObserver;
    public Observer<Integer> setUpObserver;

    public boolean pendingDirectPay; // 有pending的支付事件等待充值价格列表加载完成
    public SkuItem lastSelectedSku; // 远端查询返回的SKU
    public SkuItem currentSku; // 当前加载成功，支持的档位信息
    /**
     * This dialog cannot be cancelled by back or outside touch. Only the pay-result observer
     * closes it, on any code other than 9000.
     */
    public CenterDialog loadingDialog;

    public String source; // 场景来源

    public HashMap<String, Serializable> statParams = new HashMap<>();

    /**
     * Holds the latest result code from the view model, which is later passed to purchase() as the
     * quantity. Until it is set, requestOrderFor does nothing and pay() defers.
     */
    public OptionalValue<Integer> quantityCounter = new OptionalValue<>();
    public LinkedList<PayCallback> payListeners = new LinkedList<>(); // 用户回调

    public DirectPurchaseController(@NonNull Activity activity, @NonNull SkuSelectListener listener) {
        this.activity = activity;
        this.listener = listener;
        loadingDialog = new CenterDialog(activity);
        loadingDialog.setContentView(new LoadingCircleView(this.activity));
        loadingDialog.setBackCancelable(false);
        loadingDialog.setTouchOutsideCancelable(false);
        source = "";
        statParams = new HashMap<>();
    }

    public void startDirectPurchase() {
        FgLog.INSTANCE.log("DirectMakePurchase", "DirectMakePurchase  create: ");
        bindObservers();
        // Either order of arrival works. If the SKU arrives before the setup result,
        // requestOrderFor returns early, and setUpObserver later retries with lastSelectedSku.
        BillingRemoteServer.INSTANCE.querySkuItem(PurchaseType.LOCK_PAGE, it -> {
            lastSelectedSku = it;
            requestOrderFor(it);
        });
    }

    /**
     * Requires a prior bindObservers, since it uses mBillingViewModel. Queued callbacks are
     * dropped without being called, and state is reset so the controller can be bound again.
     */
    public void unbindObservers() {
        mBillingViewModel.onCleared();
        mBillingViewModel.getSubscriptionSkus().removeObserver(skuListObserver);
        mBillingViewModel.getPayResult().removeObserver(payStatusObserver);
        mBillingViewModel.getResultCode().removeObserver(setUpObserver);
        pendingDirectPay = false;
        lastSelectedSku = null;
        currentSku = null;
        payListeners.clear();
        statParams = new HashMap<>();
        source = "";
        quantityCounter = new OptionalValue<>();
    }

    public void bindObservers() {
        // Each bind creates a fresh view model, so every bind should be paired with one
        // unbindObservers on that same model.
        mBillingViewModel = new BillingViewModel(DkEnv.get().getApplication());

        skuListObserver = it -> {
            // Expects a non-empty list and uses only its first entry as the SKU to sell.
            currentSku = it.get(0);
            listener.onSkuLoaded(currentSku);
            if (pendingDirectPay) {
                pendingDirectPay = false;
                payWithSku(currentSku);
            }
        };

        mBillingViewModel.getSubscriptionSkus().observeForever(skuListObserver);

        setUpObserver = it -> {
            quantityCounter.setValue(it);
            if (lastSelectedSku != null) {
                requestOrderFor(lastSelectedSku);
            }
        };

        mBillingViewModel.getResultCode().observeForever(setUpObserver);

        payStatusObserver = payResult -> {
            // Code 9000 keeps the dialog open and only adjusts its button layout. Every other code
            // dismisses it and is then sorted into cancel (9996), success (0 or 9997) or failure
            // (anything else).
            if (payResult.getResultCode() == 9000) {
                loadingDialog.adjustButtonLayout();
            } else {
                loadingDialog.dismiss();
                if (payResult.getResultCode() == 9996) {
                    for (PayCallback cb : payListeners) {
                        cb.onCancel();
                    }
                } else if (payResult.getResultCode() != 0 && payResult.getResultCode() != 9997) {
                    int resultCode = payResult.getResultCode();
                    // Codes of 100000 and above are divided by ten before reporting, so 100230
                    // becomes 10023, and they show the verify-error dialog with true. Codes from
                    // 10000 to 99999 keep their value and show it with false.
                    if (payResult.getResultCode() >= 100000) {
                        resultCode /= 10;
                        mBillingViewModel.showVerifyErrorDialog(activity, true);
                    } else if (payResult.getResultCode() >= 10000) {
                        mBillingViewModel.showVerifyErrorDialog(activity, false);
                    }
                    for (PayCallback cb : payListeners) {
                        cb.onFailure(resultCode, mBillingViewModel.toErrorName(resultCode));
                    }
                    // 处理充值上报
                    for (Topup topup : payResult.getRelatedTopup()) {
                        SkuItem skuItem = topup.getSkuItem();
                        String transId = topup.getOrderId();
                        reportTopUp(skuItem, transId, false, resultCode,  mBillingViewModel.toErrorName(resultCode));
                    }

                } else {
                    // Code 0 shows the payment-success toast; 9997 shows the coins-arrived toast.
                    MessageToast.makeText(activity,
                            payResult.getResultCode() == 0 ? R.string.pay_success_toast : R.string.coins_arrived,
                            Toast.LENGTH_SHORT,
                            Gravity.NO_GRAVITY).show();

                    for (PayCallback cb : payListeners) {
                        cb.onSuccess();
                    }
                    for (Topup topup : payResult.getRelatedTopup()) {
                        // Skips orders that the environment already marks as reported, so a
                        // repeated success result is not counted twice.
                        if (!DkEnv.get().checkOrderReported(topup.getOrderId())) {
                            reportTopUp(topup.getSkuItem(), topup.getOrderId(), true);
                        }
                    }
                    RewardVideoHelper.showRewardVideo(activity, null);
                }
                // Emptied after every result except 9000, so each queued callback is answered
                // exactly once per pay() call.
                payListeners.clear();
            }
        };

        mBillingViewModel.getPayResult().observeForever(payStatusObserver);
    }


    public void reportTopUp(SkuItem skuItem, String transId, boolean success,
                             int errorCode, String errorMessage) {
        TopUpStatistics.INSTANCE.reportTopUpResult(
                skuItem, source, source, transId, success, errorCode, errorMessage, statParams);
    }

    public void reportTopUp(SkuItem skuItem, String transId, boolean success) {
        reportTopUp(skuItem, transId, success, 0, null);
    }

    public void pay(@NonNull String source,
                    @NonNull Map<String, Serializable> statParams,
                    @NonNull PayCallback listener) {
        this.source = source;
        // Stat parameters accumulate across calls until unbindObservers replaces the map. Every
        // queued listener is answered by the next final result.
        this.statParams.putAll(statParams);
        payListeners.add(listener);

        // Defers until both the setup value and a loaded SKU exist. The SKU-list observer then
        // clears the flag and pays.
        if (!quantityCounter.isSet() || currentSku == null) {
            pendingDirectPay = true;
            return;
        }

        payWithSku(currentSku);
    }

    public void payWithSku(SkuItem skuItem) {
        // When no quantity is set, neither the purchase nor the user_top_up event happens.
        Integer quantity = quantityCounter.getValue();
        if (quantity != null) {
            mBillingViewModel.purchase(activity, skuItem, quantity, "direct_pay");
            TopUpStatistics.INSTANCE.reportUserTopUp(skuItem, source, source, statParams);
        }
    }

    public void requestOrderFor(SkuItem skuItem) {
        // Does nothing until the setup observer has stored a value; setUpObserver re-calls this
        // with lastSelectedSku once it has.
        if (!quantityCounter.isSet()) {
            return;
        }
        mBillingViewModel.restoreSkus(Collections.singletonList(skuItem));
    }

    public interface SkuSelectListener {
        void onSkuLoaded(SkuItem defaultSubscriptionSkuItem);
    }
}
