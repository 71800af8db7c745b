package com.mellador.globalreader.payment;

import static com.mellador.globalreader.payment.PayApp.balance;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mellador.pay.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import app.billing.remote.BillingRemoteServer;

/**
 * The coin store and the income lists from the app's start, against the replacement server: a
 * paid top-up (the billing stand-in set to paid) is verified at the server and shows in the coin
 * history; the day's check-in pays a bonus that shows in the bonus history.
 */
@RunWith(RobolectricTestRunner.class)
public class CoinStoreTest {
    private PayApp app;

    @Before
    public void startApp() throws Exception {
        app = PayApp.start();
    }

    @After
    public void stopServer() {
        BillingClient.paidForTesting = false;
        app.server.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        PayApp.waitFor(condition);
    }

    /** The records the history page lists (its load-more row left out). */
    private static int rows(android.app.Activity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.record_list);
        waitFor(() -> list.getAdapter() != null && !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void paidTopUpIsVerifiedAndListedInCoinHistory() throws Exception {
        BillingClient.paidForTesting = true;
        MakePurchaseActivity store = Robolectric.buildActivity(MakePurchaseActivity.class,
                new Intent().putExtra("source", "me")).setup().get();
        waitFor(() -> store.adapter.getSelectedItem() != null && !store.adapter.getSelectedItem().getOriginalJson().isEmpty());
        int coins = store.adapter.getSelectedItem().getCoin();

        store.findViewById(R.id.pay_panel).performClick();
        waitFor(() -> balance(true) > 0);
        assertTrue(balance(true) >= coins);

        CoinIncomeExpensesActivity history = Robolectric.buildActivity(CoinIncomeExpensesActivity.class,
                new Intent().putExtra("BALANCE", balance(true))).setup().get();
        assertEquals(1, rows(history));
        // the list's end asks for more (as its load-more row does when shown): none follow
        history.onLoadMore();
        waitFor(() -> history.getHeaderCount() == 2);
    }

    @Test
    public void checkInBonusIsListedInBonusHistory() throws Exception {
        AtomicInteger reward = new AtomicInteger();
        BillingRemoteServer.punchIn(new BillingRemoteServer.Listener<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                reward.set(data);
            }

            @Override
            public void onFailure() {
                reward.set(-1);
            }
        });
        waitFor(() -> reward.get() != 0);
        assertEquals(5, reward.get());
        assertEquals(5, balance(false));

        BonusIncomeExpensesActivity history = Robolectric.buildActivity(BonusIncomeExpensesActivity.class,
                new Intent().putExtra("BALANCE", 5)).setup().get();
        assertEquals(1, rows(history));

        // The bonus rules: five questions and answers.
        history.findViewById(R.id.bonus_coin_rule).performClick();
        Intent rules = shadowOf(history).getNextStartedActivity();
        assertEquals(PersonalBonusRuleActivity.class.getName(), rules.getComponent().getClassName());
        RecyclerView questions = Robolectric.buildActivity(PersonalBonusRuleActivity.class, rules).setup().get()
                .findViewById(R.id.bonus_rules_rv);
        assertEquals(5, questions.getAdapter().getItemCount());
    }
}
