package com.mellador.globalreader.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.evlerio.reader.DkEnv;
import com.evlerio.reader.domain.account.AnonymousAccount;
import com.mellador.globalreader.AppHost;
import com.mellador.globalreader.payment.billingrepo.data.Balance;
import com.mellador.pay.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import account.AccountManager2;
import app.billing.remote.BillingRemoteServer;
import app.net.request.StoreServerConfig;
import app.util3.network.DownloadPolicy;
import stubserver.ReplacementServer;

/**
 * The coin store and the income lists from the app's start, against the replacement server: a
 * paid top-up (the billing stand-in set to paid) is verified at the server and shows in the coin
 * history; the day's check-in pays a bonus that shows in the bonus history.
 */
@RunWith(RobolectricTestRunner.class)
public class CoinStoreTest {
    private ReplacementServer server;

    @Before
    public void startAppAgainstServer() throws Exception {
        server = ReplacementServer.start(0);
        DkEnv.get().setPrefInt(DkEnv.PrivatePref.STORE, "server_config_key", 2);
        DkEnv.get().setPrefString(DkEnv.PrivatePref.STORE, "server_config_url", "127.0.0.1:" + server.port());
        DkEnv.get().commitPrefs();
        StoreServerConfig.init(DkEnv.get(), DownloadPolicy.getConfig());
        AppHost.launch(AppHost.launchIntent(null));
        waitFor(() -> !AccountManager2.getInstance2().getAccount(AnonymousAccount.class).isEmpty());
    }

    @After
    public void stopServer() {
        BillingClient.paidForTesting = false;
        server.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The server's balance (coins, or the bonus), as the Me page asks for it. */
    private static int balance(boolean coins) throws InterruptedException {
        AtomicInteger value = new AtomicInteger(Integer.MIN_VALUE);
        BillingRemoteServer.queryBalance(coins, new BillingRemoteServer.Listener<Balance>() {
            @Override
            public void onSuccess(Balance data) {
                value.set(data == null ? -1 : data.getBalance());
            }

            @Override
            public void onFailure() {
                value.set(-2);
            }
        });
        waitFor(() -> value.get() != Integer.MIN_VALUE);
        return value.get();
    }

    private static int rows(android.app.Activity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.record_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list.getAdapter().getItemCount();
    }

    @Test
    public void paidTopUpIsVerifiedAndListedInCoinHistory() throws Exception {
        BillingClient.paidForTesting = true;
        MakePurchaseActivity store = Robolectric.buildActivity(MakePurchaseActivity.class,
                new Intent().putExtra("source", "me")).setup().get();
        waitFor(() -> store.adapter.getSelectedItem() != null);
        int coins = store.adapter.getSelectedItem().getCoin();

        store.findViewById(R.id.pay_panel).performClick();
        waitFor(() -> {
            try {
                return balance(true) > 0;
            } catch (InterruptedException e) {
                return false;
            }
        });
        assertTrue(balance(true) >= coins);

        CoinIncomeExpensesActivity history = Robolectric.buildActivity(CoinIncomeExpensesActivity.class,
                new Intent().putExtra("BALANCE", balance(true))).setup().get();
        assertEquals(1, rows(history));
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
    }
}
