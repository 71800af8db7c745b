package com.mellador.globalreader.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.LiveData;

import com.android.billingclient.api.BillingClient;
import com.mellador.globalreader.payment.billingrepo.BillingRepository;
import com.mellador.globalreader.payment.billingrepo.data.PayResult;
import com.mellador.globalreader.payment.billingrepo.data.SkuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;

/**
 * The coin store's pay path as MakePurchaseActivity drives it (through BillingRepository, the
 * repository behind BillingViewModel), against the Play Billing stand-in. The start chain is not
 * in the build yet, so the repository is entered directly with a plain Application.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class PayJobsTest {

    /** Runs main-looper work until the value arrives (values are posted from background coroutines). */
    private static <T> T await(LiveData<T> data) throws InterruptedException {
        for (int i = 0; i < 100 && data.getValue() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return data.getValue();
    }

    @Test
    public void unpaidPurchaseEndsCancelledWithStandInPrices() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        BillingRepository repository = new BillingRepository(application);
        repository.startDataSourceConnections();
        assertEquals(Integer.valueOf(BillingClient.BillingResponseCode.OK), await(repository.getBillingSetupLiveData()));

        SkuItem item = new SkuItem();
        item.setPlatformProductId("coins_100");
        item.setId(1);
        repository.querySkuDetailsAsync(Collections.singletonList(item));
        List<SkuItem> priced = await(repository.getSkuDetailsLiveData());
        assertNotNull(priced);
        assertTrue(priced.get(0).getPrice() > 0);
        assertFalse(priced.get(0).getOriginalJson().isEmpty());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        repository.launchPurchaseFlow(activity, priced.get(0));
        PayResult result = await(repository.getPayResultLiveData());
        assertEquals(BillingClient.BillingResponseCode.USER_CANCELED, result.getResultCode());
    }
}
