/*
 * A bottom-anchored purchase dialog that shows at most three SKUs in a three-column grid, lets the
 * user pick one and buy it through BillingViewModel, and reports each outcome to TopUpStatistics.
 * The constructor builds the views and registers four observeForever observers on the view model's
 * LiveData. When UserSettings.isVisible() is true, it also drives a first-charge countdown.
 * Product SKUs pass through updateSkuList, which may restore, re-query or display them, and the
 * setup result code sets payMode before replaying that list. Pay results drive a non-cancelable
 * loading dialog, toasts, the ActivityResultListener callback and a reward video. onReset removes
 * every observer.
 */
package app.pay.loadmore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import f.d.a.dialog.CenterDialog;
import com.zalratec.util.launcher.ActivityLauncher;
import account.UserSettings;
import app.core.scope.ReaderStatEvents;
import app.store.firstcharge.FirstChargeManager;
import app.ui.widget.MessageToast;
import app.context.weak.HostActivity.ActivityResultListener;
import app.core.view.BaseDialog;
import app.pay.reward.RewardVideoHelper;
import app.pay.reward.TopUpStatistics;
import app.pay.billing.BillingViewModel;
import app.billing.remote.BillingRemoteServer;

import com.evlerio.reader.DkEnv;
import com.evlerio.reader.theme.view.ThemeTextView;
import com.evlerio.reader.ui.general.LoadingCircleView;
import com.evlerio.reader.ui.store.view.countdownview.CountdownView;
import com.mellador.globalreader.payment.MakePurchaseActivity;
import com.mellador.globalreader.payment.PurchaseType;
import com.mellador.globalreader.payment.adapters.SkuDetailsAdapter;
import com.mellador.globalreader.payment.billingrepo.data.PayResult;
import com.mellador.globalreader.payment.billingrepo.data.SkuItem;
import com.mellador.globalreader.payment.billingrepo.data.Topup;
import com.mellador.pay.R;

import androidx.lifecycle.Observer;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MakePurchaseDialog extends BaseDialog implements View.OnClickListener {
    private final String source;

    /**
     * Called with requestCode and RESULT_OK both after a normal success (code 0) and when the
     * result code is 9997; it is never called on failures.
     */
    private final ActivityResultListener resultListener;

    private SkuDetailsAdapter skuAdapter;

    /**
     * Kept as fields because removeObserver in onReset needs the same instances that were passed
     * to observeForever; a fresh lambda would not match and would stay registered.
     */
    private Observer<List<SkuItem>> databaseSkuObserver;
    private Observer<List<SkuItem>> subsSkuObserver;
    private Observer<Integer> setUpObserver;
    private Observer<PayResult> payStatusObserver;

    private ThemeTextView dialogTitleView;
    private final ThemeTextView rewardHintView;
    private BillingViewModel billingViewModel;

    private final int requestCode;
    private final Map<String, Serializable> statParams;
    private CenterDialog loadingDialog;

    private ThemeTextView firstChargeTimeLeftView;
    private CountdownView countdownView;

    /**
     * Limits the LOCK_PAGE re-query on an empty SKU list to one per dialog. A second empty list is
     * then shown as empty instead of querying again.
     */
    private boolean lockPageShown = false;

    // -1 表示默认值
    private int payMode = -1;

    public MakePurchaseDialog(@NonNull Activity activity, @NonNull ActivityResultListener listener,
                              int requestCode, @NonNull String source,
                              @NonNull Map<String, Serializable> statParams) {
        super(activity);
        this.resultListener = listener;
        this.requestCode = requestCode;
        this.source = source;
        this.statParams = statParams;

        UserSettings.getInstance().isVisible();

        setContentView(R.layout.dialog_make_purchase);
        loadingDialog = new CenterDialog(getContext());
        loadingDialog.setCustomView(new LoadingCircleView(getContext()));
        // The loading dialog can't be dismissed by back or outside touches; only dismiss in
        // payStatusObserver removes it.
        loadingDialog.setBackCancelable(false);
        loadingDialog.setTouchOutsideCancelable(false);
        setGravity(Gravity.BOTTOM);
        setEnterAnimation(R.anim.dkcommon__push_down_in);
        setExitAnimation(R.anim.dkcommon__push_down_out);

        BillingRemoteServer.INSTANCE.querySkuItems(PurchaseType.LOCK_PAGE);
        setupViews();
        rewardHintView = (ThemeTextView) findViewById(R.id.general__make_purchase_hint);
        firstChargeTimeLeftView = (ThemeTextView) findViewById(R.id.first_charge_time_left);
        countdownView = (CountdownView) findViewById(R.id.first_charge_dialog_count_down_view);
        // When the timer runs out, it is hidden but keeps its space (INVISIBLE), and the label
        // falls back to the plain recharge text.
        countdownView.setOnCountdownEndListener(cv -> {
            countdownView.setVisibility(View.INVISIBLE);
            firstChargeTimeLeftView.setText(getContext().getResources().getText(R.string.reading__chapter_need_pay_view__recharge));
        });

        // If FirstChargeManager still has time left, the timer is started at once. Otherwise both
        // views are hidden and the status is fetched, and the callback reveals and starts the
        // timer only if time became available. stop() runs first so the countdown begins from a
        // stopped state.
        if(UserSettings.getInstance().isVisible()){
            countdownView.stop();
            if (FirstChargeManager.INSTANCE.getCountdownMillis() > 0) {
                countdownView.setVisibility(View.VISIBLE);
                firstChargeTimeLeftView.setVisibility(View.VISIBLE);
                countdownView.start(FirstChargeManager.INSTANCE.getCountdownMillis());
            }else {
                countdownView.setVisibility(View.GONE);
                firstChargeTimeLeftView.setVisibility(View.GONE);
                BillingRemoteServer.INSTANCE.fetchFirstChargeStatus(() -> {
                        if (FirstChargeManager.INSTANCE.getCountdownMillis() > 0) {
                            countdownView.setVisibility(View.VISIBLE);
                            firstChargeTimeLeftView.setVisibility(View.VISIBLE);
                            countdownView.start(FirstChargeManager.INSTANCE.getCountdownMillis());
                        }
                });
            }

        } else {
            countdownView.stop();
            countdownView.setVisibility(View.GONE);
            firstChargeTimeLeftView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        // Reports one exposure of this card each time the dialog is shown.
        ReaderStatEvents.reportFloatCardExposure("pay_page", "float_card_top_up");
    }

    /**
     * Returns the first three items for the three grid columns, or the list itself when it has
     * three or fewer. For example, five items become items 0 to 2. subList returns a view backed
     * by the caller's list, not a copy.
     */
    private List<SkuItem> takeTopSkus(List<SkuItem> items) {
        if (items.size() > 3) {
            return items.subList(0, 3);
        } else {
            return items;
        }
    }

    public String getSource() {
        return source;
    }

    private void setupViews() {
        ((Button) findViewById(R.id.btn_pay)).setOnClickListener(this);
        findViewById(R.id.more).setOnClickListener(this);

        skuAdapter = new SkuDetailsAdapter(2);
        // Selecting a cell refreshes the reward hint and timer for that SKU; a null item leaves
        // them unchanged.
        skuAdapter.setListener(new SkuDetailsAdapter.OnSkuSelectedListener() {
            @Override
            public void onSkuSelected(int position) {
                SkuItem item = skuAdapter.getItem(position);

                if (item != null) {
                    updateRewardText(item);
                }
            }
        });

        RecyclerView skuList = (RecyclerView) findViewById(R.id.sku_list);
        Context context = getContext();
        skuList.setLayoutManager(new GridLayoutManager(context, 3));
        skuList.setAdapter(skuAdapter);

        billingViewModel = new BillingViewModel(DkEnv.get().getApplication());
        // Product SKUs go through updateSkuList, so what happens to them depends on payMode and on
        // whether the list is empty.
        databaseSkuObserver = (List<SkuItem> skuItems) -> {
            updateSkuList(skuItems);
        };
        billingViewModel.getProductSkus()
                .observeForever(databaseSkuObserver);
        // Subscription SKUs skip updateSkuList and are displayed directly, trimmed to three; a
        // null list is ignored.
        subsSkuObserver = (List<SkuItem> skuItems) -> {
            if (skuItems != null) {
                List<SkuItem> topSkus = takeTopSkus(skuItems);
                skuAdapter.setItems(topSkus);
                updateRewardText(skuAdapter.getSelectedItem());
            }
        };
        billingViewModel.getSubscriptionSkus()
                .observeForever(subsSkuObserver);

        // payMode stays -1 until the first setup result arrives. The current adapter items are
        // then run through updateSkuList again, so a mode of 0 can trigger restoreSkus for SKUs
        // that were already shown.
        setUpObserver = (Integer setUpResult) -> {
            payMode = setUpResult;
            updateSkuList(skuAdapter.getItems());
        };
        billingViewModel.getResultCode().observeForever(setUpObserver);

        // Code 9000 keeps the loading dialog up and only adjusts its layout, returning before the
        // dismiss below. Every other code dismisses it first.
        payStatusObserver = (PayResult result) -> {
            if (result.getResultCode() == 9000) {
                loadingDialog.adjustButtonLayout();
                return;
            }

            loadingDialog.dismiss();

            // Among non-zero codes, 9997 is handled like a success with a different toast, 9996 is
            // dropped without any report, and all others are reported as failures.
            if (result.getResultCode() != 0) {
                int errorCode = result.getResultCode();
                if (result.getResultCode() == 9997) {
                    MessageToast.makeText(getActivity(), R.string.coins_arrived, Toast.LENGTH_SHORT, Gravity.NO_GRAVITY).show();
                    resultListener.onActivityResult(requestCode, Activity.RESULT_OK, null);

                    // Success is reported only for orders that checkOrderReported has not already
                    // seen, so a repeated result does not double-count.
                    for (Topup topup : result.getRelatedTopup()) {
                        if (!DkEnv.get().checkOrderReported(topup.getOrderId())) {
                            trackPurchase(topup.getSkuItem(), topup.getOrderId(), true, 0, null);
                        }
                    }

                    // No callback is passed here, so the dialog stays open after the video, unlike
                    // on the code 0 path.
                    RewardVideoHelper.showRewardVideo(getContext(), null);
                } else if (result.getResultCode() != 9996) {
                    // Codes of 100000 and above are divided by ten before being reported, for
                    // example 123450 becomes 12345, and the verify dialog is shown with true.
                    // Codes from 10000 to 99999 show it with false. Lower codes get no dialog,
                    // only the failure report.
                    if (result.getResultCode() >= 100000) {
                        errorCode /= 10;
                        billingViewModel.showVerifyErrorDialog(getActivity(), true);
                    } else if (result.getResultCode() >= 10000) {
                        billingViewModel.showVerifyErrorDialog(getActivity(), false);
                    }

                    // Each related top-up is reported as a failure with the same code and name;
                    // there is no already-reported check here.
                    for (Topup topup : result.getRelatedTopup()) {
                        SkuItem skuItem = topup.getSkuItem();
                        String orderId = topup.getOrderId();
                        trackPurchase(skuItem, orderId, false, errorCode,
                                billingViewModel.toErrorName(errorCode));
                    }
                }
                return;
            }

            // 购买完成事件
            MessageToast.makeText(getActivity(), R.string.pay_success_toast, Toast.LENGTH_SHORT, Gravity.NO_GRAVITY).show();
            // Code 0 path: toast, result callback, then deduplicated success reports.
            resultListener.onActivityResult(requestCode, Activity.RESULT_OK, null);

            for (Topup topup : result.getRelatedTopup()) {
                if (!DkEnv.get().checkOrderReported(topup.getOrderId())) {
                    trackPurchase(topup.getSkuItem(), topup.getOrderId(), true, 0, null);
                }
            }

            // After the video, onBackPressed closes this dialog. The loading dialog was already
            // dismissed above, so the back press is not swallowed.
            RewardVideoHelper.showRewardVideo(getContext(), ()->{
                onBackPressed();
            });
        };
        billingViewModel.getPayResult()
                .observeForever(payStatusObserver);

        dialogTitleView = (ThemeTextView) findViewById(R.id.store_purchase_title);
        // The title switches to the first top-up wording when UserSettings.isVisible() is true.
        dialogTitleView.setText(UserSettings.getInstance().isVisible() ? getContext().getResources().getString(R.string.general__reading_dialog_first_top_up)
                : getContext().getResources().getString(R.string.store));
    }

    private void startPurchase(SkuItem selectedItem) {
        // payMode is passed as it stands, so a purchase started before any setup result uses -1.
        billingViewModel.purchase(getActivity(), selectedItem, payMode, source);
        // The top-up attempt is reported when the purchase starts, separately from the result
        // reported later by the pay observer.
        TopUpStatistics.INSTANCE.reportUserTopUp(selectedItem, "float_card_top_up", source, statParams);
    }

    /**
     * There are three cases. With payMode 0 and a non-empty list, the SKUs are handed to
     * restoreSkus and are not displayed here. An empty list that has not been re-queried triggers
     * one LOCK_PAGE query. Anything else is trimmed and displayed, including an empty list after
     * that one query.
     */
    private void updateSkuList(List<SkuItem> skuInfos) {
        if (payMode == 0
                && !skuInfos.isEmpty()) {
            billingViewModel.restoreSkus(skuInfos);
        } else if (skuInfos.isEmpty() && !lockPageShown) {
            BillingRemoteServer.INSTANCE.querySkuItems(PurchaseType.LOCK_PAGE);
            lockPageShown = true;
        } else {
            List<SkuItem> topSkus = takeTopSkus(skuInfos);
            skuAdapter.setItems(topSkus);
            updateRewardText(skuAdapter.getSelectedItem());
        }
    }

    /**
     * The hint is hidden for a null item or a zero reward. When isVisible() is true, the bonus and
     * total use getFirstChargeAward instead of getReward. For example, coin 100 with award 50
     * shows a total of 150, while the visibility check still tests getReward.
     */
    private void updateRewardText(SkuItem item) {
        if (item == null) {
            rewardHintView.setVisibility(View.INVISIBLE);
            return;
        } else {
            if (item.getReward() == 0) {
                rewardHintView.setVisibility(View.INVISIBLE);
            } else {
                rewardHintView.setVisibility(View.VISIBLE);
                if(UserSettings.getInstance().isVisible()) {

                    String coinText = getActivity().getResources().getQuantityString(R.plurals.coin_amount, item.getCoin(), item.getCoin());
                    String bonusText = getActivity().getResources().getQuantityString(R.plurals.bonus_amount, item.getFirstChargeAward(), item.getFirstChargeAward());
                    rewardHintView.setText(String.format(getActivity().getResources().getString(R.string.general__make_purchase_total), item.getFirstChargeAward()+item.getCoin(), coinText, bonusText));

                } else {
                    String coinText = getActivity().getResources().getQuantityString(R.plurals.coin_amount, item.getCoin(), item.getCoin());
                    String bonusText = getActivity().getResources().getQuantityString(R.plurals.bonus_amount, item.getReward(), item.getReward());
                    rewardHintView.setText(String.format(getActivity().getResources().getString(R.string.general__make_purchase_total), item.getReward()+item.getCoin(), coinText, bonusText));
                }

            }
        }

        // item cannot be null here, because the null case returned above. The timer is shown for a
        // first-charge item with time left. Without time left it is hidden and the status is
        // re-fetched. Any other item hides it and shows the recharge label.
        if (UserSettings.getInstance().isVisible()) {
            if (item.isFirstChargeItem()) {
                if (FirstChargeManager.INSTANCE.getCountdownMillis() > 0) {
                    countdownView.setVisibility(View.VISIBLE);
                    firstChargeTimeLeftView.setText(getContext().getResources().getText(R.string.general__reading_limited_time_left_text));
                } else {
                    countdownView.setVisibility(View.INVISIBLE);
                    firstChargeTimeLeftView.setText(getContext().getResources().getText(R.string.reading__chapter_need_pay_view__recharge));
                    BillingRemoteServer.INSTANCE.fetchFirstChargeStatus(()-> {
                            if (FirstChargeManager.INSTANCE.getCountdownMillis() > 0) {
                                countdownView.start(FirstChargeManager.INSTANCE.getCountdownMillis());
                                countdownView.setVisibility(View.VISIBLE);
                                firstChargeTimeLeftView.setText(getContext().getResources().getText(R.string.general__reading_limited_time_left_text));
                            }
                    });
                }
            } else {
                countdownView.setVisibility(View.INVISIBLE);
                firstChargeTimeLeftView.setText(getContext().getResources().getText(R.string.reading__chapter_need_pay_view__recharge));
            }
        }
    }

    /**
     * Every report uses the fixed "float_card_top_up" card name, this dialog's source and its stat
     * params.
     */
    private void trackPurchase(SkuItem item, String orderId,
                               boolean success, int reason, String reasonName) {
        TopUpStatistics.INSTANCE.reportTopUpResult(item, "float_card_top_up", getSource(), orderId,
                success, reason, reasonName, statParams);
    }

    @Override
    public void onClick(@NonNull View v) {
        int id = v.getId();

        // Does nothing when no SKU is selected.
        if (id == R.id.btn_pay) {
            SkuItem selectedItem = skuAdapter.getSelectedItem();
            if (selectedItem != null) {
                startPurchase(selectedItem);
            }
        } else if (id == R.id.more) {
            // Opens the full purchase screen with source "pay_page" and a LinkedHashMap copy of
            // the stat params as a Serializable extra. It reuses this dialog's requestCode, then
            // dismisses the dialog.
            Intent intent = new Intent(getActivity(), MakePurchaseActivity.class);
            intent.putExtra("source", "pay_page");
            LinkedHashMap<String, Serializable> map = new LinkedHashMap<>(statParams);
            intent.putExtra("params", map);
            ActivityLauncher.startActivityForResult(getActivity(), intent, requestCode);
            dismiss();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back is consumed while the loading dialog is up, so the purchase screen cannot be left
        // mid-payment.
        if (loadingDialog.isShowing()) {
            return true;
        }

        if (isShowing()) {
            dismiss();
            return true;
        }

        return super.onBackPressed();
    }

    @Override
    public void onReset() {
        // Clears the view model and then detaches all four observers. Because they were added with
        // observeForever, nothing removes them except these calls.
        super.onReset();

        billingViewModel.onCleared();
        billingViewModel.getProductSkus()
                .removeObserver(databaseSkuObserver);
        billingViewModel.getSubscriptionSkus()
                .removeObserver(subsSkuObserver);
        billingViewModel.getPayResult()
                .removeObserver(payStatusObserver);
        billingViewModel.getResultCode()
                .removeObserver(setUpObserver);
    }

    /**
     * Gives navigation-back the same rules as the back key.
     */
    public boolean onNavigateBack() {
        return onBackPressed();
    }

}
