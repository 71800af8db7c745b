/*
 * Runs the coin store screen: it binds the views, asks the remote billing server for the items
 * that can be bought, shows them in a selectable list and starts a purchase when the pay panel is
 * tapped. Results come back through BillingViewModel LiveData: product lists feed handleSkuList,
 * subscription lists go straight into the adapter, a result code sets selectedTab and re-runs
 * handleSkuList, and pay results drive the loading dialog, toasts, tracking reports and finishing.
 * updateHint and refreshCountdown keep the bonus hint and the first-charge countdown in step with
 * the selected item and with UserSettings visibility. onCreate must create centerDialog and call
 * setContentView before initViews registers observers that use them.
 */
package com.mellador.globalreader.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlerio.reader.DkEnv;
import com.evlerio.reader.theme.view.ThemeTextView;
import com.evlerio.reader.ui.general.LoadingCircleView;
import com.evlerio.reader.ui.general.TitleBar;
import com.evlerio.reader.ui.store.view.countdownview.CountdownView;
import com.mellador.globalreader.payment.adapters.SkuDetailsAdapter;
import com.mellador.globalreader.payment.billingrepo.data.SkuItem;
import com.mellador.globalreader.payment.billingrepo.data.Topup;
import com.mellador.pay.R;

import account.AccountInfo;
import account.AccountManager;
import account.AccountStateListener;
import account.UserSettings;
import reader.cloudconfig.CloudConfig;
import reader.cloudconfig.CloudConfigManager;
import app.store.firstcharge.FirstChargeManager;
import app.ui.widget.MessageToast;
import f.d.a.dialog.CenterDialog;
import f.d.a.dialog.TrackedActivity;
import com.zalratec.util.launcher.ActivityLauncher;
import app.pay.reward.RewardVideoHelper;
import app.pay.reward.TopUpStatistics;
import app.billing.remote.BillingRemoteServer;
import app.pay.billing.BillingViewModel;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MakePurchaseActivity extends TrackedActivity implements View.OnClickListener, AccountStateListener {
    /**
     * Backing store for findCachedView, keyed by view id, so each id that is found goes through
     * findViewById only once.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Set in initViews; every later read null-checks it and throws
     * UninitializedPropertyAccessException if initViews has not run yet.
     */
    public SkuDetailsAdapter adapter;
    public TitleBar titleBar;
    /**
     * Loading dialog built in onCreate. While it is showing, finish() is ignored, and the
     * pay-result observer either adjusts or dismisses it.
     */
    public CenterDialog centerDialog;
    public ThemeTextView hintTextView;
    public ThemeTextView bonusLimitedView;
    public ThemeTextView countdownTips;
    public CountdownView countdownView;
    public BillingViewModel billingViewModel;
    /**
     * Turns true the first time an empty product list triggers the default query, so a second
     * empty list is put into the adapter instead of querying again.
     */
    public boolean emptyListShown;
    /**
     * Stays -1 until the view model's result code arrives. It is passed to purchase, and when it
     * is 0, non-empty lists go to restoreSkus instead of the adapter.
     */
    public int selectedTab = -1;

    /**
     * Attaches the adapter through a linear layout manager whose vertical scrolling is switched
     * off.
     */
    public final void setupSkuList(RecyclerView recyclerView, SkuDetailsAdapter adapter) {
        recyclerView.setLayoutManager(
                new LinearLayoutManager(this) {
                    @Override
                    public boolean canScrollVertically() {
                        // Returning false stops the RecyclerView itself from scrolling vertically.
                        return false;
                    }
                });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Binds all views, wires the countdown, the clickable rule text and the pay panel, creates the
     * adapter and the view model, and registers four LiveData observers. It must run after
     * setContentView, and after centerDialog exists, because the pay observer uses it.
     */
    public final void initViews() {
        View titleBarView = findViewById(R.id.title_bar);
        // Checks the findViewById result so that a missing id fails here with the id named, not
        // later at the cast.
        Intrinsics.checkNotNullExpressionValue(titleBarView, "findViewById(R.id.title_bar)");
        titleBar = (TitleBar) titleBarView;
        titleBar.setTitle(R.string.store);
        View hintView = findViewById(R.id.general__make_purchase_activity_hint);
        Intrinsics.checkNotNullExpressionValue(hintView, "findViewById(R.id.genera…e_purchase_activity_hint)");
        hintTextView = (ThemeTextView) hintView;

        View bonusView = findViewById(R.id.bonus_limited_rule);
        Intrinsics.checkNotNullExpressionValue(bonusView, "findViewById(R.id.bonus_limited_rule)");
        bonusLimitedView = (ThemeTextView) bonusView;
        View timeView = findViewById(R.id.limited_time_left);
        Intrinsics.checkNotNullExpressionValue(timeView, "findViewById(R.id.limited_time_left)");
        countdownTips = (ThemeTextView) timeView;
        View countdownView = findViewById(R.id.first_charge_count_down_view);
        Intrinsics.checkNotNullExpressionValue(countdownView, "findViewById(R.id.first_charge_count_down_view)");
        this.countdownView = (CountdownView) countdownView;
        // When the countdown reaches zero, it is hidden with INVISIBLE, which keeps its layout
        // space, and the tip text goes back to the plain recharge text.
        MakePurchaseActivity.this.countdownView.setOnCountdownEndListener(cv -> {
            CountdownView mCountdownView = MakePurchaseActivity.this.countdownView;
            // Each null check on a field throws UninitializedPropertyAccessException with the
            // field's name. Here the field was assigned just above, so the check only guards a
            // later reset.
            if (mCountdownView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCountdownView");
                throw null;
            }
            mCountdownView.setVisibility(View.INVISIBLE);
            ThemeTextView mCountdownTips = MakePurchaseActivity.this.countdownTips;
            if (mCountdownTips == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCountdownTips");
                throw null;
            }
            mCountdownTips.setText(MakePurchaseActivity.this.getResources().getText(R.string.reading__chapter_need_pay_view__recharge));
        });
        // The countdown appears only when UserSettings reports visible. Otherwise it is stopped
        // and both views are removed with GONE.
        UserSettings userSettings = UserSettings.getInstance();
        if (userSettings.isVisible()) {
            // If time is already left, the countdown starts at once. Otherwise the first-charge
            // status is fetched first, and the countdown starts inside the callback.
            if (FirstChargeManager.INSTANCE.getCountdownMillis() > 0) {
                CountdownView mCountdownView = MakePurchaseActivity.this.countdownView;
                if (mCountdownView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mCountdownView");
                    throw null;
                }
                mCountdownView.setVisibility(View.VISIBLE);
                ThemeTextView mCountdownTips = MakePurchaseActivity.this.countdownTips;
                if (mCountdownTips == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mCountdownTips");
                    throw null;
                }
                mCountdownTips.setVisibility(View.VISIBLE);
                CountdownView mCountdownView2 = MakePurchaseActivity.this.countdownView;
                if (mCountdownView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mCountdownView");
                    throw null;
                }
                mCountdownView2.start(FirstChargeManager.INSTANCE.getCountdownMillis());
            } else {
                // This callback shows and starts the countdown with whatever remaining time the
                // manager reports afterwards, without re-checking it. The similar callback in
                // updateHint does check it.
                BillingRemoteServer.INSTANCE.fetchFirstChargeStatus(() -> {
                    CountdownView mCountdownView = MakePurchaseActivity.this.countdownView;
                    if (mCountdownView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mCountdownView");
                        throw null;
                    }
                    mCountdownView.setVisibility(View.VISIBLE);
                    ThemeTextView mCountdownTips = MakePurchaseActivity.this.countdownTips;
                    if (mCountdownTips == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mCountdownTips");
                        throw null;
                    }
                    mCountdownTips.setVisibility(View.VISIBLE);
                    CountdownView mCountdownView2 = MakePurchaseActivity.this.countdownView;
                    if (mCountdownView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mCountdownView");
                        throw null;
                    }
                    mCountdownView2.start(FirstChargeManager.INSTANCE.getCountdownMillis());
                });
            }
        } else {
            CountdownView mCountdownView = MakePurchaseActivity.this.countdownView;
            if (mCountdownView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCountdownView");
                throw null;
            }
            mCountdownView.stop();
            CountdownView mCountdownView2 = MakePurchaseActivity.this.countdownView;
            if (mCountdownView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCountdownView");
                throw null;
            }
            mCountdownView2.setVisibility(View.GONE);
            ThemeTextView mCountdownTips2 = MakePurchaseActivity.this.countdownTips;
            if (mCountdownTips2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCountdownTips");
                throw null;
            }
            mCountdownTips2.setVisibility(View.GONE);
        }
        CloudConfig cloudConfig = CloudConfigManager.getInstance().getCloudConfig();
        // topupBonusExpireTime serves both as the plural quantity and as the format argument. For
        // example, 7 picks the plural form for 7 and also writes 7 into the text.
        String ruleItem = MakePurchaseActivity.this.getResources().getQuantityString(R.plurals.general__make_purchase_rule_item_detail,
                cloudConfig.topupBonusExpireTime, cloudConfig.topupBonusExpireTime);
        Intrinsics.checkNotNullExpressionValue(ruleItem, "resources.getQuantityStr…BonusExpireTime\n        )");
        // The span covers the first occurrence of the address in the rule text, from its index to
        // that index plus 26, the length of the searched text. SPAN_INCLUSIVE_INCLUSIVE also
        // extends it over text inserted at either end.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(ruleItem);
        // The address inside the rule text becomes a link that opens a mail chooser
        spannableStringBuilder.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                Intrinsics.checkNotNullParameter(widget, "widget");
                String[] addresses = {"helpdesk@books-app.example"};
                // ACTION_SEND with the message/rfc822 type, wrapped in a chooser, lets the user
                // pick a mail app. The recipient goes in EXTRA_EMAIL as an array.
                Intent email = new Intent(Intent.ACTION_SEND);
                email.putExtra(Intent.EXTRA_EMAIL, addresses);
                email.setType("message/rfc822");
                Intent mailer = Intent.createChooser(email, "");
                ActivityLauncher.launch(MakePurchaseActivity.this, mailer);
                // Records the link tap on the tracking node.
                MakePurchaseActivity.this.getTrackNode().click("email_click");
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the linked part bold, underlined and in the accent colour instead of the
                // default link look.
                Intrinsics.checkNotNullParameter(ds, "ds");
                ds.setColor(MakePurchaseActivity.this.getResources().getColor(R.color.dkcommon__ff0876));
                ds.setFakeBoldText(true);
                ds.setUnderlineText(true);
            }
        }, StringsKt.indexOf(ruleItem, "helpdesk@books-app.example", 0, false),
                StringsKt.indexOf(ruleItem, "helpdesk@books-app.example", 0, false) + 26, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the text draws
        // but onClick never fires.
        bonusLimitedView.setMovementMethod(LinkMovementMethod.getInstance());
        bonusLimitedView.setText(spannableStringBuilder);

        // The pay panel is the only view given this activity as its click listener, which is why
        // onClick never checks the view it receives.
        LinearLayout payPanel = (LinearLayout) findCachedView(R.id.pay_panel);
        payPanel.setOnClickListener(this);

        adapter = new SkuDetailsAdapter(1);
        SkuDetailsAdapter skuDetailsAdapter = MakePurchaseActivity.this.adapter;
        if (skuDetailsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        // Selecting a row records the product id as a click and refreshes the hint for that item.
        // A null item from getItem ends the handler with nothing changed.
        skuDetailsAdapter.setListener(new SkuDetailsAdapter.OnSkuSelectedListener() {
            @Override
            public void onSkuSelected(int position) {
                SkuDetailsAdapter skuDetailsAdapter = MakePurchaseActivity.this.adapter;
                if (skuDetailsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                SkuItem item = skuDetailsAdapter.getItem(position);
                if (item == null) {
                    return;
                }
                MakePurchaseActivity.this.getTrackNode().click(item.getPlatformProductId());
                MakePurchaseActivity.this.updateHint(item);
            }
        });
        RecyclerView mRecyclerView = (RecyclerView) findCachedView(R.id.sku_list);
        Intrinsics.checkNotNullExpressionValue(mRecyclerView, "sku_list");
        SkuDetailsAdapter skuDetailsAdapter2 = MakePurchaseActivity.this.adapter;
        if (skuDetailsAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        setupSkuList(mRecyclerView, skuDetailsAdapter2);
        // AndroidViewModelFactory builds the view model with the application, and a provider
        // scoped to this activity hands back the same instance across configuration changes.
        BillingViewModel billingViewModel = new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(BillingViewModel.class);
        Intrinsics.checkNotNullExpressionValue(billingViewModel, "ViewModelProvider(this).…ingViewModel::class.java)");
        this.billingViewModel = billingViewModel;
        BillingViewModel billingViewModel2 = MakePurchaseActivity.this.billingViewModel;
        if (billingViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBillingViewModel");
            throw null;
        }
        // Product lists go through handleSkuList, which may restore them, re-query, or display
        // them.
        billingViewModel2.getProductSkus().observe(this, it -> {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            MakePurchaseActivity.this.handleSkuList(it);
        });
        BillingViewModel billingViewModel3 = MakePurchaseActivity.this.billingViewModel;
        if (billingViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBillingViewModel");
            throw null;
        }
        // Subscription lists skip handleSkuList and replace the adapter items directly, then
        // refresh the hint. A null list is ignored.
        billingViewModel3.getSubscriptionSkus().observe(this, skuItemList -> {
            if (skuItemList != null) {
                SkuDetailsAdapter itemsAdapter = MakePurchaseActivity.this.adapter;
                if (itemsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                itemsAdapter.setItems(skuItemList);
                SkuDetailsAdapter selectedAdapter = MakePurchaseActivity.this.adapter;
                if (selectedAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                MakePurchaseActivity.this.updateHint(selectedAdapter.getSelectedItem());
            }
        });
        BillingViewModel billingViewModel4 = MakePurchaseActivity.this.billingViewModel;
        if (billingViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBillingViewModel");
            throw null;
        }
        // The code becomes selectedTab, and the adapter's current items are run through
        // handleSkuList again. So a code of 0 with items present sends those items to restoreSkus.
        billingViewModel4.getResultCode().observe(this, it -> {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            selectedTab = it;
            SkuDetailsAdapter mAdapter = MakePurchaseActivity.this.adapter;
            if (mAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            List<SkuItem> mItems = mAdapter.getItems();
            MakePurchaseActivity.this.handleSkuList(mItems);
        });

        BillingViewModel billingViewModel5 = MakePurchaseActivity.this.billingViewModel;
        if (billingViewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBillingViewModel");
            throw null;
        }
        // Result 9000 keeps the loading dialog up and only adjusts its buttons. Every other code
        // dismisses the dialog first, and that dismissal is what lets the later finish() call go
        // through.
        billingViewModel5.getPayResult().observe(this, payResult -> {
            if (payResult.getResultCode() == 9000) {
                centerDialog.adjustButtonLayout();
                return;
            }
            centerDialog.dismiss();
            switch (payResult.getResultCode()) {
                // Success returns RESULT_OK with pay_status true to the caller and shows a toast.
                // It then reports each order not yet reported, shows the reward video and finishes
                // the screen from its callback.
                case 0: {
                    Intent result = new Intent();
                    result.putExtra("pay_status", true);
                    MakePurchaseActivity.this.setResult(Activity.RESULT_OK, result);
                    MessageToast.makeText(MakePurchaseActivity.this, R.string.pay_success_toast, Toast.LENGTH_SHORT, Gravity.NO_GRAVITY).show();
                    List<Topup> topups = payResult.getRelatedTopup();
                    for (Topup topup : topups) {
                        String orderId = topup.getOrderId();
                        DkEnv ins = DkEnv.get();
                        // checkOrderReported skips orders already reported, so an order that
                        // appears in two results is reported only once.
                        if (!ins.checkOrderReported(orderId)) {
                            reportPurchase(topup.getSkuItem(), orderId, true);
                        }
                    }
                    RewardVideoHelper.showRewardVideo(MakePurchaseActivity.this, () -> MakePurchaseActivity.this.finish());
                    break;
                }
                // Handled like success, except that no activity result is set and the screen does
                // not finish. The reward video gets a null callback.
                case 9997: {
                    MessageToast.makeText(MakePurchaseActivity.this, R.string.coins_arrived, Toast.LENGTH_SHORT, Gravity.NO_GRAVITY).show();
                    List<Topup> topups = payResult.getRelatedTopup();
                    for (Topup topup : topups) {
                        String orderId = topup.getOrderId();
                        DkEnv ins = DkEnv.get();
                        if (!ins.checkOrderReported(orderId)) {
                            reportPurchase(topup.getSkuItem(), orderId, true);
                        }
                    }
                    RewardVideoHelper.showRewardVideo(MakePurchaseActivity.this, null);
                    break;
                }
                // 9996 does nothing beyond the dialog dismissal above.
                case 9996:
                    break;
                default: {
                    // For example, 100023 becomes 10002 and opens the verify error dialog with
                    // true, while 10002 arriving directly opens it with false. Codes below 10000
                    // show no dialog. Every related top-up is then reported as failed with the
                    // reduced code and its error name, without the already-reported check.
                    int resultCode = payResult.getResultCode();
                    // Codes from 100000 up carry one extra trailing digit
                    if (payResult.getResultCode() >= 100000) {
                        resultCode = resultCode / 10;
                        billingViewModel5.showVerifyErrorDialog(MakePurchaseActivity.this, true);
                    } else if (payResult.getResultCode() >= 10000) {
                        billingViewModel5.showVerifyErrorDialog(MakePurchaseActivity.this, false);
                    }
                    List<Topup> topups = payResult.getRelatedTopup();
                    for (Topup topup : topups) {
                        reportPurchase(topup.getSkuItem(), topup.getOrderId(), false,
                                resultCode, billingViewModel5.toErrorName(resultCode));
                    }
                    break;
                }
            }
        });

    }

    /**
     * Hands the item, selectedTab and the tracking page name to the view model's purchase. The
     * top-up attempt is reported as soon as purchase returns, whatever the later pay result is.
     */
    public final void startPayment(SkuItem skuItem) {
        BillingViewModel billingViewModel = this.billingViewModel;
        if (billingViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBillingViewModel");
            throw null;
        }
        billingViewModel.purchase(this, skuItem, selectedTab, getTrackNode().getPageName());
        TopUpStatistics topUpStatistics = TopUpStatistics.INSTANCE;
        String pageName = getTrackNode().getPageName();
        Intrinsics.checkNotNullExpressionValue(pageName, "mTrackNode.pageName");
        String source = getTrackNode().getSource();
        Intrinsics.checkNotNullExpressionValue(source, "mTrackNode.source");
        topUpStatistics.reportUserTopUp(skuItem, pageName, source, getTrackParams());
    }

    /**
     * There are three cases. If selectedTab is 0 and the list has items, restoreSkus handles them
     * and the adapter is left alone. The first empty list triggers the default query and sets the
     * flag. Any other list, including a later empty one, replaces the adapter items, and the hint
     * follows the adapter's selected item.
     */
    public final void handleSkuList(List<SkuItem> skuItemList) {
        if ((selectedTab == 0) && (!skuItemList.isEmpty())) {
            BillingViewModel billingViewModel = this.billingViewModel;
            if (billingViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBillingViewModel");
                throw null;
            }
            billingViewModel.restoreSkus(skuItemList);
        } else if (skuItemList.isEmpty() && !emptyListShown) {
            BillingRemoteServer.INSTANCE.querySkuItemDefault();
            emptyListShown = true;
        } else {
            SkuDetailsAdapter skuDetailsAdapter = MakePurchaseActivity.this.adapter;
            if (skuDetailsAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            skuDetailsAdapter.setItems(skuItemList);
            SkuDetailsAdapter skuDetailsAdapter2 = MakePurchaseActivity.this.adapter;
            if (skuDetailsAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            updateHint(skuDetailsAdapter2.getSelectedItem());
        }
    }

    /**
     * Hides the hint for a null item. For an item with a non-zero reward, it shows a total of the
     * coins plus the bonus. When visible, it then sets the countdown according to whether the item
     * is a first-charge item.
     */
    public final void updateHint(SkuItem item) {
        if (item == null) {
            ThemeTextView themeTextView = MakePurchaseActivity.this.hintTextView;
            if (themeTextView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mHintTextView");
                throw null;
            }
            themeTextView.setVisibility(View.GONE);
            return;
        }
        // A zero reward hides the hint but does not return, so the countdown section below still
        // runs.
        if (item.getReward() == 0) {
            ThemeTextView themeTextView2 = MakePurchaseActivity.this.hintTextView;
            if (themeTextView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mHintTextView");
                throw null;
            }
            themeTextView2.setVisibility(View.GONE);
        } else {
            ThemeTextView themeTextView3 = MakePurchaseActivity.this.hintTextView;
            if (themeTextView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mHintTextView");
                throw null;
            }
            themeTextView3.setVisibility(View.VISIBLE);
            UserSettings userSettings = UserSettings.getInstance();
            // When visible, the bonus comes from firstChargeAward, although the hint's visibility
            // was decided by reward. Example: coin 100 and firstChargeAward 20 give the format
            // arguments 120, the coin text for 100 and the bonus text for 20.
            if (userSettings.isVisible()) {
                String coinText = getResources().getQuantityString(R.plurals.coin_amount, item.getCoin(), item.getCoin());
                Intrinsics.checkNotNullExpressionValue(coinText, "resources.getQuantityStr…nt, item.coin, item.coin)");
                String bonusText = getResources().getQuantityString(R.plurals.bonus_amount, item.getFirstChargeAward(), item.getFirstChargeAward());
                Intrinsics.checkNotNullExpressionValue(bonusText, "resources.getQuantityStr…d, item.firstChargeAward)");
                TextView textView = MakePurchaseActivity.this.hintTextView;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mHintTextView");
                    throw null;
                }
                String string = MakePurchaseActivity.this.getResources().getString(
                        R.string.general__make_purchase_total);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(\n   …tal\n                    )");
                // Arrays.copyOf with length 3 passes the same three values as the varargs array.
                String format = String.format(string, Arrays.copyOf(new Object[]{
                        item.getFirstChargeAward() + item.getCoin(), coinText, bonusText}, 3));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                textView.setText(format);
            } else {
                // When not visible, the bonus is reward instead. Example: coin 100 and reward 30
                // give a total of 130.
                String coinText = getResources().getQuantityString(R.plurals.coin_amount, item.getCoin(), item.getCoin());
                Intrinsics.checkNotNullExpressionValue(coinText, "resources.getQuantityStr…nt, item.coin, item.coin)");
                String bonusText = getResources().getQuantityString(R.plurals.bonus_amount, item.getReward(), item.getReward());
                Intrinsics.checkNotNullExpressionValue(bonusText, "resources.getQuantityStr…item.reward, item.reward)");
                TextView textView = MakePurchaseActivity.this.hintTextView;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mHintTextView");
                    throw null;
                }
                String string = MakePurchaseActivity.this.getResources().getString(
                        R.string.general__make_purchase_total);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(\n   …tal\n                    )");
                String format = String.format(string, Arrays.copyOf(
                        new Object[]{item.getReward() + item.getCoin(), coinText, bonusText}, 3));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                textView.setText(format);
            }
        }
        // Countdown handling for the selected item; nothing here changes when UserSettings is not
        // visible.
        UserSettings userSettings = UserSettings.getInstance();
        if (userSettings.isVisible()) {
            if (item.isFirstChargeItem()) {
                // Shows the countdown with the limited-time text but does not call start. Any
                // running count comes from initViews or refreshCountdown.
                if (FirstChargeManager.INSTANCE.getCountdownMillis() > 0) {
                    CountdownView mCountdownView = MakePurchaseActivity.this.countdownView;
                    if (mCountdownView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mCountdownView");
                        throw null;
                    }
                    mCountdownView.setVisibility(View.VISIBLE);

                    ThemeTextView mCountdownTips = MakePurchaseActivity.this.countdownTips;
                    if (mCountdownTips == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mCountdownTips");
                        throw null;
                    }
                    mCountdownTips.setText(MakePurchaseActivity.this.getResources().getText(R.string.general__reading_limited_time_left_text));
                } else {
                    CountdownView mCountdownView = MakePurchaseActivity.this.countdownView;
                    if (mCountdownView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mCountdownView");
                        throw null;
                    }
                    // INVISIBLE keeps the layout space. The fetch callback starts and shows the
                    // countdown only if time remains after the status is refreshed.
                    mCountdownView.setVisibility(View.INVISIBLE);
                    ThemeTextView mCountdownTips = MakePurchaseActivity.this.countdownTips;
                    if (mCountdownTips == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mCountdownTips");
                        throw null;
                    }
                    mCountdownTips.setText(MakePurchaseActivity.this.getResources().getText(R.string.reading__chapter_need_pay_view__recharge));
                    BillingRemoteServer.INSTANCE.fetchFirstChargeStatus(() -> {
                        if (FirstChargeManager.INSTANCE.getCountdownMillis() > 0) {
                            CountdownView mCountdownView2 = MakePurchaseActivity.this.countdownView;
                            if (mCountdownView2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mCountdownView");
                                throw null;
                            }
                            mCountdownView2.start(FirstChargeManager.INSTANCE.getCountdownMillis());
                            CountdownView mCountdownView3 = MakePurchaseActivity.this.countdownView;
                            if (mCountdownView3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mCountdownView");
                                throw null;
                            }
                            mCountdownView3.setVisibility(View.VISIBLE);
                            ThemeTextView mCountdownTips2 = MakePurchaseActivity.this.countdownTips;
                            if (mCountdownTips2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mCountdownTips");
                                throw null;
                            }
                            mCountdownTips2.setText(MakePurchaseActivity.this.getResources().getText(R.string.general__reading_limited_time_left_text));
                        }
                    });
                }
            } else {
                // Items that are not first-charge items hide the countdown and show the plain
                // recharge text.
                CountdownView mCountdownView = MakePurchaseActivity.this.countdownView;
                if (mCountdownView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mCountdownView");
                    throw null;
                }
                mCountdownView.setVisibility(View.INVISIBLE);
                ThemeTextView mCountdownTips = MakePurchaseActivity.this.countdownTips;
                if (mCountdownTips == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mCountdownTips");
                    throw null;
                }
                mCountdownTips.setText(MakePurchaseActivity.this.getResources().getText(R.string.reading__chapter_need_pay_view__recharge));
            }
        }
    }

    /**
     * Called from onResume. When visible, it shows both views and restarts the countdown from the
     * manager's current remaining time; otherwise it stops the countdown and removes both views.
     */
    public final void refreshCountdown() {
        UserSettings userSettings = UserSettings.getInstance();
        if (userSettings.isVisible()) {
            CountdownView mCountdownView2 = MakePurchaseActivity.this.countdownView;
            if (mCountdownView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCountdownView");
                throw null;
            }
            mCountdownView2.setVisibility(View.VISIBLE);
            ThemeTextView mCountdownTips2 = MakePurchaseActivity.this.countdownTips;
            if (mCountdownTips2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCountdownTips");
                throw null;
            }
            mCountdownTips2.setVisibility(View.VISIBLE);
            CountdownView mCountdownView3 = MakePurchaseActivity.this.countdownView;
            if (mCountdownView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCountdownView");
                throw null;
            }
            mCountdownView3.start(FirstChargeManager.INSTANCE.getCountdownMillis());
        } else {
            CountdownView mCountdownView4 = MakePurchaseActivity.this.countdownView;
            if (mCountdownView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCountdownView");
                throw null;
            }
            mCountdownView4.stop();
            CountdownView mCountdownView5 = MakePurchaseActivity.this.countdownView;
            if (mCountdownView5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCountdownView");
                throw null;
            }
            mCountdownView5.setVisibility(View.GONE);
            ThemeTextView mCountdownTips3 = MakePurchaseActivity.this.countdownTips;
            if (mCountdownTips3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCountdownTips");
                throw null;
            }
            mCountdownTips3.setVisibility(View.GONE);
        }
    }

    /**
     * Overload for successful results: it passes result code 0 and no error name.
     */
    private void reportPurchase(SkuItem skuItem, String orderId, boolean success) {
        reportPurchase(skuItem, orderId, success, 0, null);
    }

    /**
     * Forwards the outcome to TopUpStatistics, together with the page name and source from the
     * tracking node and the track params.
     */
    public final void reportPurchase(SkuItem skuItem, String orderId, boolean success, int resultCode, String error) {
        TopUpStatistics topUpStatistics = TopUpStatistics.INSTANCE;
        String pageName = getTrackNode().getPageName();
        Intrinsics.checkNotNullExpressionValue(pageName, "mTrackNode.pageName");
        String source = getTrackNode().getSource();
        Intrinsics.checkNotNullExpressionValue(source, "mTrackNode.source");
        topUpStatistics.reportTopUpResult(skuItem, pageName, source, orderId, success,
                resultCode, error, getTrackParams());
    }

    @Override
    public void onAccountChanged(AccountInfo account) {
        // An account change re-queries the default items. The new lists arrive through the
        // observers registered in initViews.
        BillingRemoteServer.INSTANCE.querySkuItemDefault();
    }

    @Override
    public void onAccountLoggedIn(AccountInfo account) {
        // A login re-queries the default items in the same way as an account change.
        BillingRemoteServer.INSTANCE.querySkuItemDefault();
    }

    @Override
    public void finish() {
        // While the loading dialog is showing, finish is ignored, so the screen cannot close
        // during a payment. The pay-result observer dismisses the dialog before it calls finish.
        if (centerDialog.isShowing()) {
            return;
        }
        super.finish();
    }

    @Override
    public void onClick(View v) {
        // With no item selected, no payment starts, but the pay button click is still recorded.
        SkuDetailsAdapter skuDetailsAdapter = MakePurchaseActivity.this.adapter;
        if (skuDetailsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        SkuItem skuItem = skuDetailsAdapter.getSelectedItem();
        if (skuItem != null) {
            startPayment(skuItem);
        }
        getTrackNode().click("pay_button");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters. The layout must exist before initViews looks up views, centerDialog
        // before any observer can use it, and the queries may start before the observers
        // subscribe, because LiveData gives its latest value to observers that register later.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_purchase);
        setStatusBarStyle(false);
        centerDialog = new CenterDialog(this);
        centerDialog.setCustomView(new LoadingCircleView(this));
        // Neither the back key nor an outside tap can cancel the loading dialog, so only a pay
        // result closes it.
        centerDialog.setBackCancelable(false);
        centerDialog.setTouchOutsideCancelable(false);
        BillingRemoteServer.INSTANCE.querySkuItemDefault();
        BillingRemoteServer.INSTANCE.refreshFirstCharge();
        initViews();
        AccountManager.getInstance().addStateListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BillingViewModel billingViewModel = this.billingViewModel;
        if (billingViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBillingViewModel");
            throw null;
        }
        // Removes the pay-result observers and unregisters the account listener added in onCreate.
        billingViewModel.getPayResult().removeObservers(this);
        AccountManager.getInstance().removeStateListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the countdown each time the screen comes back to the foreground, so the
        // remaining time is current.
        refreshCountdown();
    }

    // Looks a view up by id once and keeps it in the cache afterwards
    public View findCachedView(int id) {
        // A view that is not found returns null and is not cached, so the next call searches for
        // it again.
        Map<Integer, View> map = viewCache;
        View it = map.get(id);
        if (it == null) {
            View view = this.findViewById(id);
            if (view == null) {
                return null;
            }
            map.put(id, view);
            it = view;
        }
        return it;
    }

    @Override
    public String getPageName() {
        // Fixed page name for this screen.
        return "coins_store";
    }
}
