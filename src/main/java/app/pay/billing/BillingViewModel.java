/*
 * Backs the payment screens. The constructor builds a BillingRepository, opens its data source
 * connections, republishes its SKU, purchase-result and billing-setup LiveData for observers, and
 * registers itself as an account state listener. Callers start purchases through purchase, which
 * routes by login state, billing setup code and SKU JSON validity. They recover from failures with
 * refreshPurchases and restoreSkus. toErrorName and toServerErrorName turn error codes into report
 * names, and the verification-error dialog sends its OK click to handleDialogClick. onCleared
 * undoes the constructor's work: it ends the connections, cancels the scope's job and unregisters
 * the listener.
 */
package app.pay.billing;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evlerio.reader.DkActions;
import com.evlerio.reader.DkEnv;
import com.mellador.globalreader.payment.billingrepo.BillingRepository;
import com.mellador.globalreader.payment.billingrepo.data.PayResult;
import com.mellador.globalreader.payment.billingrepo.data.SkuItem;
import com.mellador.pay.R;

import account.AccountInfo;
import account.AccountManager;
import account.AccountStateListener;
import login.LoginLauncher;
import app.core.scope.ReaderStatEvents;
import app.ui.widget.MessageToast;
import app.util.FgLog;
import f.d.a.dialog.FreeDialog;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import java.util.List;

import org.json.JSONObject;

public final class BillingViewModel extends AndroidViewModel implements AccountStateListener {
    public final String tag = "BillingViewModel";
    /**
     * Job on the main dispatcher; cancelling its context in onCleared stops any coroutine still
     * running in this scope.
     */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getMain()));
    public final BillingRepository billingRepository;
    /**
     * Billing setup code from the repository; purchase treats a code of 3 as billing unavailable,
     * matching the name toErrorName gives 3.
     */
    public LiveData<Integer> resultCode;
    public final LiveData<List<SkuItem>> productSkus;
    public final LiveData<List<SkuItem>> subscriptionSkus;
    public final LiveData<PayResult> payResult;

    public BillingViewModel( Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        BillingRepository billingRepository = new BillingRepository(application);
        this.billingRepository = billingRepository;
        // Connections opened here are closed in onCleared. onAccountLoggedIn may reopen them.
        billingRepository.startDataSourceConnections();
        this.productSkus = billingRepository.getSkuListDatabaseLiveData();
        this.subscriptionSkus = billingRepository.getSkuDetailsLiveData();
        this.payResult = billingRepository.getPayResultLiveData();
        this.resultCode = billingRepository.getBillingSetupLiveData();
        // Registered only after every LiveData field is assigned; onCleared removes it again.
        this.registerListener();
    }

    public final LiveData<Integer> getResultCode() {
        return this.resultCode;
    }

    public final LiveData<List<SkuItem>> getProductSkus() {
        return this.productSkus;
    }

    public final LiveData<List<SkuItem>> getSubscriptionSkus() {
        return this.subscriptionSkus;
    }

    public final LiveData<PayResult> getPayResult() {
        return this.payResult;
    }

    public final void registerListener() {
        AccountManager.getInstance().addStateListener(this);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        Log.d(tag, "onCleared");
        this.billingRepository.endDataSourceConnections();
        JobKt.cancel(this.scope.getCoroutineContext(), null);
        AccountManager.getInstance().removeStateListener(this);
    }

    /**
     * Returns true only when the string parses as a JSON object; any parse exception, including
     * the one for an empty string, is logged together with the string and yields false.
     */
    public final boolean isValidJson(String string) {
        Intrinsics.checkNotNullParameter(string, "s");
        try {
            new JSONObject(string);
            return true;
        }
        catch (Exception exception) {
            FgLog.INSTANCE.log(tag, Intrinsics.stringPlus("invalid string result : ", string));
            exception.printStackTrace();
            return false;
        }
    }

    // Codes from 10000 up are server verification errors, the rest are billing client codes
    public final String toErrorName(int code) {
        // Example: 10020 goes to toServerErrorName and yields verify_order_fail; 3 yields
        // billing_unavailable, -3 yields service_timeout, and unlisted codes such as 0 or 7 fall
        // through to unknown.
        return code >= 10000 ? this.toServerErrorName(code) : (code != -3 ? (code != -2 ? (code != -1 ? (code != 8 ? (code != 9999 ? (code != 6 ? (code != 5 ? (code != 4 ? (code != 3 ? (code != 2 ? (code != 1 ? "unknown" : "user_back") : "service_unavailable") : "billing_unavailable") : "item_unavailable") : "developer_error") : "ERROR") : "auto_verify_failed") : "item_not_owned") : "service_disconnected") : "feature_not_supported") : "service_timeout");
    }

    /**
     * When no user is logged in, this opens login and returns without touching billing. When
     * logged in, code 3 shows the unavailable dialog and reports the failure. Otherwise a SKU
     * whose original JSON is non-empty and valid starts the purchase flow. Any other SKU triggers
     * a re-query of the current subscription SKU list, which is skipped while that list is null,
     * then a failure toast and a report carrying the SKU text.
     */
    public final void purchase(Activity activity, SkuItem skuItem, int resultCode, String from) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(skuItem, "skuItem");
        Intrinsics.checkNotNullParameter(from, "from");
        if (AccountManager.getInstance().isLoggedIn()) {
            if (resultCode == 3) {
                this.showBillingUnavailableDialog(activity);
                ReaderStatEvents.reportGpayFail(from, resultCode, "billing_unavailable", "");
            } else if (!TextUtils.isEmpty(skuItem.getOriginalJson()) && this.isValidJson(skuItem.getOriginalJson())) {
                this.billingRepository.launchPurchaseFlow(activity, skuItem);
            } else {
                List<SkuItem> list = this.subscriptionSkus.getValue();
                if (list != null) {
                    this.restoreSkus(list);
                }

                MessageToast.makeToast(activity, R.string.pay_failed_toast, 0, 0).show();
                ReaderStatEvents.reportGpayFail(from, resultCode, "sku_item_unavailable", skuItem.toString());
            }
        } else {
            LoginLauncher.launch(activity, "me_pay_now");
        }

    }

    /**
     * Passes both flags unchanged to the repository's async purchase query; handleDialogClick
     * calls it with queryProduct false.
     */
    public final void refreshPurchases(boolean queryProduct, boolean refreshData) {
        this.billingRepository.queryPurchasesAsync(queryProduct, refreshData);
    }

    public final void restoreSkus(List<SkuItem> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.billingRepository.querySkuDetailsAsync(list);
    }

    public final void showBillingUnavailableDialog(Activity activity) {
        FreeDialog dialog = new FreeDialog(activity);
        dialog.setBackCancelable(true);
        dialog.setTitleResStyled(R.string.billing_unavailable_title, true);
        dialog.setDescRes(R.string.billing_unavailable_message);
        dialog.setOkTextRes(R.string.got_it);
        dialog.setTouchOutsideCancelable(true);
        dialog.adjustButtonLayout();
    }

    /**
     * The flag is read before it is set. The first dialog without a product result therefore shows
     * the plain title and a refresh button. Later dialogs, or any with a product result, show the
     * repeat title and a button leading to the personal page. The captured choice reaches
     * handleDialogClick as hasAgain.
     */
    public final void showVerifyErrorDialog(Activity activity, boolean hasProductResult) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        boolean hasUnAcknowledge = DkEnv.get().hasUnAcknowledgePurchase() || hasProductResult;
        DkEnv.get().setUnAcknowledgePurchase(true);
        FreeDialog dialog = new FreeDialog(activity);
        dialog.setBackCancelable(true);
        dialog.setTitleResStyled(hasUnAcknowledge ? R.string.verify_error_again_title : R.string.verify_error_title, true);
        dialog.setOkTextRes(hasUnAcknowledge ? R.string.go_me : R.string.refresh);
        dialog.setCancelTextRes(R.string.general__shared__cancel);
        // Outside taps do not close this dialog, so the user must pick OK or cancel.
        dialog.setTouchOutsideCancelable(false);
        dialog.setOkListener(view -> handleDialogClick(hasUnAcknowledge, this, hasProductResult, activity, view));
        dialog.adjustButtonLayout();
    }


    @Override
    public void onAccountChanged(AccountInfo accountInfo) {
    }

    @Override
    public void onAccountLoggedIn(AccountInfo accountInfo) {
        // Reconnects only if a user is logged in.
        if (AccountManager.getInstance().isLoggedIn()) {
            this.billingRepository.startDataSourceConnections();
        }
    }

    /**
     * Codes go in steps of ten from 10000, 20000 and 30000. Any other code, such as 10001 or
     * 40000, maps to unknown_error.
     */
    public final String toServerErrorName(int code) {
        switch (code) {
            case 10000: {
                return "verify_common_error";
            }
            case 10010: {
                return "order_has_handled";
            }
            case 10020: {
                return "verify_order_fail";
            }
            case 10030: {
                return "paid_state_error";
            }
            case 10040: {
                return "acknowledge_order_error";
            }
            case 10050: {
                return "fiction_not_find";
            }
            case 10060: {
                return "is_free";
            }
            case 10070: {
                return "not_enough_coin";
            }
            case 10080: {
                return "has_paid";
            }
            case 20000: {
                return "param_error";
            }
            case 20010: {
                return "product_id_error";
            }
            case 20020: {
                return "user_id_error";
            }
            case 20030: {
                return "fiction_id_error";
            }
            case 30000: {
                return "internal_server_error";
            }
            case 30010: {
                return "product_info_error";
            }
            case 30020: {
                return "price_error";
            }
            default: {
                return "unknown_error";
            }
        }
    }

    /**
     * OK handler of the verify-error dialog. Without hasAgain it retries the purchase query,
     * passing hasProductResult as refreshData. With it, the reader activity starts in a new,
     * cleared task with the show-personal action, so the current activity stack is dropped.
     */
    public static final void handleDialogClick(final boolean hasAgain, final BillingViewModel viewModel, final boolean hasProductResult, final Activity activity, final View view) {
        Intrinsics.checkNotNullParameter(activity, "$activity");
        if (!hasAgain) {
            viewModel.refreshPurchases(false, hasProductResult);
        } else {
            Intent intent = new Intent(activity, DkEnv.get().getReaderActivityClass());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setAction(DkActions.SHOW_PERSONAL.getAction());
            activity.startActivity(intent);
        }

    }
}
