/*
 * Supplies the app-specific reader environment. It keeps small values in the GLOBAL private
 * preferences: reported order ids, the push registration id, an unacknowledged-purchase flag, the
 * merge-dialog show time and the day the continue-reading card was closed. Its startup hooks start
 * the account, statistics, tracking and device services. Other code reaches the one environment
 * through getInstance, which casts whatever DkEnv.get returns.
 */
package app.env;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.evlerio.common.runtime.interfaces.IUnauthorized;
import com.evlerio.reader.DkEnv;
import com.evlerio.reader.DkReaderEnv;
import com.evlerio.reader.common.AppsflyerManager;
import com.evlerio.reader.domain.account.PersonalAccount;

import app.launch.LaunchActivity;
import app.util.AdvertisingIdHelper;
import app.util3.FacebookTracker;
import app.util3.report.LogoutReporter;
import app.reader.curl.AppPreferences;
import app.settings.privacy.PrivacyManager;
import f.d.a.proxy.BroadcastProxy;
import account.AccountManager;
import account.AccountManager2;
import account.UserSettings;

import java.io.File;
import java.util.Set;

public abstract class WonderReaderEnv extends DkReaderEnv implements IUnauthorized {
    /**
     * Holds the reported order ids. It stays null until the first checkOrderReported call loads it
     * from preferences, and each new id is written back as the whole set.
     */
    public Set<String> reportedOrders;

    public WonderReaderEnv(Application application) {
        // Data lives under a "wonderfic" folder in both internal files storage and app-specific
        // external storage; getExternalFilesDir can return null when external storage is
        // unavailable.
        super(application, new File(application.getFilesDir(), "wonderfic"),
                application.getExternalFilesDir("wonderfic"));
    }

    /**
     * Throws ClassCastException if the registered environment is not a WonderReaderEnv.
     */
    public synchronized static WonderReaderEnv getInstance() {
        return (WonderReaderEnv) DkEnv.get();
    }

    @Override
    public synchronized boolean checkOrderReported(String orderId) {
        if (reportedOrders == null) {
            reportedOrders = getPrefStringSet(PrivatePref.GLOBAL, "reported_orders");
        }
        if (reportedOrders.contains(orderId)) {
            return true;
        }
        reportedOrders.add(orderId);
        setPrefStringSet(PrivatePref.GLOBAL, "reported_orders", reportedOrders);
        return false;
    }

    public synchronized int getContinueReadCloseDay() {
        return getPrefInt(PrivatePref.GLOBAL, "continue_read_close_day", 0);
    }

    public void initDeviceServices(Context context) {
        FacebookTracker.initFacebook(context);
    }

    public synchronized void saveContinueReadCloseDay() {
        // Saves today's local day number, which ContinueReadCard compares against to keep its card
        // hidden for the rest of the day; unlike the other setters here, this one calls
        // commitPrefs right after writing.
        setPrefInt(PrivatePref.GLOBAL, "continue_read_close_day", UserSettings.currentDayLocal());
        commitPrefs();
    }

    @Override
    public synchronized int getDeviceIdVersion() {
        return 3;
    }

    @Override
    public long getMergeDialogLastShowTime() {
        return getPrefLong(PrivatePref.GLOBAL, "accounts_merge_dialog_show_time", 0);
    }

    @Override
    public String getPushRegId() {
        return getPrefString(PrivatePref.GLOBAL, "push_reg_id", "");
    }

    @Override
    public Class<? extends Activity> getReaderActivityClass() {
        return LaunchActivity.class;
    }

    @Override
    public boolean hasUnAcknowledgePurchase() {
        return getPrefBoolean(PrivatePref.GLOBAL, "un_acknowledge_purchase", false);
    }

    @Override
    public void initSingletons() {
        // Base singletons are set up first, and only then is Facebook tracking started with the
        // application context.
        super.initSingletons();
        initDeviceServices(getApplication());
    }

    @Override
    public void initSingletonsInBackground() {
        // The advertising id prefetch and the privacy approval report start before the base
        // class's background initialization.
        AdvertisingIdHelper.prefetch(getApplication());
        PrivacyManager.getInstance().reportApprovalIfAccepted();
        super.initSingletonsInBackground();
    }

    @Override
    public void initTracking(Application application) {
        AppsflyerManager.INSTANCE.initAppsFlyer(application);
    }

    @Override
    public boolean isNightMode() {
        return AppPreferences.getInstance().isNightMode();
    }

    @Override
    public void onUnauthorized() {
        // Only an account signed in through a third party is logged out and reported with the
        // reason "Unauthorized"; any other account stays signed in.
        final PersonalAccount account = AccountManager2.getInstance().getAccount(PersonalAccount.class);
        if (account.isThirdPartyLoggedIn()) {
            account.logout(null);
            LogoutReporter.reportLogout(DkEnv.get().getApplication(), "Unauthorized");
        }
    }

    @Override
    public void setNightMode(boolean night) {
        AppPreferences.getInstance().setNightMode(night);
    }

    @Override
    public void setPushRegId(String regId) {
        setPrefString(PrivatePref.GLOBAL, "push_reg_id", regId);
    }

    @Override
    public void setUnAcknowledgePurchase(boolean b){
        setPrefBoolean(PrivatePref.GLOBAL, "un_acknowledge_purchase", b);
    }

    @Override
    public void startupAccountManager(Application application) {
        // The account manager is initialized before this instance is registered with
        // BroadcastProxy under IUnauthorized, the interface whose onUnauthorized this class
        // implements.
        AccountManager2.init(application);
        BroadcastProxy.register(IUnauthorized.class, this);
    }

    @Override
    public void startupStatManager(AccountManager accountManager, DkReaderEnv env, UserSettings userSettings) {
        WonderStatManager.startup(accountManager, env, userSettings);
    }

    @Override
    public void updateMergeDialogShowTime(long mergeDialogLastShowTime) {
        setPrefLong(PrivatePref.GLOBAL, "accounts_merge_dialog_show_time", mergeDialogLastShowTime);
    }

    @Override
    public String getMiAppId() {
        return "YOUR_MI_APP_ID";
    }

    @Override
    public String getMiAppKey() {
        return "YOUR_MI_APP_KEY";
    }

    @Override
    public int getVersionCode() {
        return 11600;
    }
}
