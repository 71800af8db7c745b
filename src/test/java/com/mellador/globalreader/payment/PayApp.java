package com.mellador.globalreader.payment;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.evlerio.reader.domain.account.AnonymousAccount;
import com.mellador.globalreader.AppHost;
import com.mellador.globalreader.payment.billingrepo.data.Balance;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import account.AccountManager2;
import app.billing.remote.BillingRemoteServer;
import app.reader.payment.PaymentStore;
import stubserver.ReplacementServer;

/**
 * Starts the app for a payment test as a user starts it: the replacement server as its
 * API server, the launcher activity up with privacy consent given and the guest registered.
 */
public final class PayApp {
    public ReplacementServer server;
    public Activity main;

    public static PayApp start() throws Exception {
        PayApp host = new PayApp();
        host.server = AppHost.startServer();
        host.main = AppHost.launch(AppHost.launchIntent(null)).get();
        // A first start asks for consent; agreeing starts the app's services, ads among them.
        AppHost.click(host.main, "splash__access_dialog__agree");
        waitFor(() -> !AccountManager2.getInstance().getAccount(AnonymousAccount.class).isEmpty()
                && AppHost.findView(host.main, "surfing__surfing_navigate_view__tab") != null);
        return host;
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        assertTrue(AppHost.waitFor(condition));
    }

    /**
     * 100 coins bought (the billing stand-in's purchase, verified by the server), once the app's
     * balance shows them: a refresh the app began before the purchase answers the old balance, so
     * it asks again until the new one comes.
     */
    public static void buyCoins(String purchaseToken) throws InterruptedException {
        Thread buy = new Thread(() -> BillingRemoteServer.INSTANCE.verifyPurchase("1", "GOOGLE_PLAY", "coins_100", purchaseToken, false));
        buy.start();
        // the verification's answer comes on the main thread, which runs while the test waits
        waitFor(() -> !buy.isAlive());
        waitFor(() -> {
            PaymentStore.getInstance3().post(null);
            return PaymentStore.getInstance3().getLastSyncTime() == 100;
        });
    }

    /** The server's balance (coins, or the bonus), as the Me page asks for it; -2 on failure. */
    public static int balance(boolean coins) {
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
        try {
            waitFor(() -> value.get() != Integer.MIN_VALUE);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return value.get();
    }
}
