/*
 * Supplies this reader app's environment settings on top of WonderReaderEnv: fixed feature flags,
 * package and version details read from the package manager with built-in fallbacks, and small
 * pieces of state kept in the GLOBAL private preferences. getInstance and createInstance give
 * access to the one shared object. Splash timing lives in memory, while daily splash counts, task
 * hints, purchased book ids and wait-to-unlock flags are stored under fixed preference keys. The
 * paired get and set (or add and mark) methods for each key are the only code here that touches
 * that key.
 */
package app.launch;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.evlerio.reader.DkEnv;
import com.mellador.globalreader.MainActivity;

import account.AccountManager2;
import account.UserSettings;
import app.ads.RedeemAdController;
import app.analytics.stat.StatReporter;
import app.env.WonderReaderEnv;
import app.reader.payment.FictionManager;
import account.AccountManager;
import app.reader.payment.PaymentStore;
import reader.cloudconfig.CloudConfigManager;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class WonderAppConfig extends WonderReaderEnv {

    /**
     * Starts at zero, so the first needShowSplash call in a process returns true; it is never
     * persisted, so a new process starts over.
     */
    public long lastSplashTime = 0;

    public WonderAppConfig(Application application) {
        super(application);
    }

    public synchronized static WonderAppConfig getInstance() {
        // The cast throws ClassCastException if the registered environment is some other
        // WonderReaderEnv subclass.
        return (WonderAppConfig) WonderReaderEnv.get();
    }

    public static void createInstance(Application application) {
        if (null == getInstance()) {
            // The new object is not kept here; getInstance finds it only if WonderReaderEnv.get()
            // returns it afterwards.
            new WonderAppConfig(application);
        }
    }

    @Override
    public String getAppName() {
        return "WonderFic";
    }

    @Override
    public void initAdManager(DkEnv env, AccountManager2 accountManager2,
                              StatReporter statReporter,
                              PaymentStore paymentStore,
                              CloudConfigManager cloudConfigManager) {
        // Hands the application plus every supplied collaborator to the ad controller unchanged.
        RedeemAdController.launch(getApplication(),
            env, accountManager2,
            statReporter,
            paymentStore, cloudConfigManager);
    }

    @Override
    public Class<? extends Activity> getReaderActivityClass() {
        return MainActivity.class;
    }

    @Override
    public int getServerCode() {
        return 100;
    }

    @Override
    public String getPackageName() {
        PackageManager packageManager = appContext.getPackageManager();
        try {
            // Any failure in this lookup is swallowed, and the constant below is returned instead.
            PackageInfo packageInfo = packageManager.getPackageInfo(appContext.getPackageName(), 0);
            return packageInfo.packageName;
        } catch (Throwable e) {
        }
        return "com.mellador.globalreader";
    }

    @Override
    public synchronized String getVersionName() {
        PackageManager packageManager = appContext.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(appContext.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Throwable e) {
        }

        return "1.0.0";
    }

    @Override
    public int getVersionCode() {
        PackageManager packageManager = appContext.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(appContext.getPackageName(), 0);
            // Uses the int versionCode field, so the value is the package's int version code; if
            // the lookup fails, the constant below is returned.
            return packageInfo.versionCode;
        } catch (Throwable e) {
        }
        return 100210331;
    }

    @Override
    public void initSingletonsInBackground() {
        // The wait-to-unlock FictionManager is installed before the superclass's background singletons start.
        FictionManager.Companion.init(this, AccountManager.getInstance());
        super.initSingletonsInBackground();
    }

    @Override
    public boolean hasRewardTask() {
        return true;
    }

    @Override
    public boolean disablePdfFlowMode() {
        return true;
    }

    @Override
    public boolean needShowSplashAd() {
        return false;
    }

    @Override
    public boolean needShowSplash() {
        // Strictly greater than one hour: a splash set at 10:00 gives false at 10:30 and at
        // exactly 11:00, and true from 11:00:00.001.
        return (System.currentTimeMillis() - lastSplashTime) > TimeUnit.HOURS.toMillis(1);
    }

    @Override
    public void setShowSplash() {
        lastSplashTime = System.currentTimeMillis();
    }

    @Override
    public void setTaskHintShown(String tag) {
        // The key is the prefix plus the tag, so tag "read" uses "task_hint_read" and a null tag
        // uses "task_hint_null".
        setPrefBoolean(DkEnv.PrivatePref.GLOBAL, "task_hint_" + tag, true);
    }
    
    @Override
    public boolean taskHintShown(String tag) {
        return getPrefBoolean(DkEnv.PrivatePref.GLOBAL, "task_hint_" + tag, false);
    }

    // Stored counts are only used when they carry today's marker; otherwise start empty.
    public final JSONObject getSplashShowTimes() {
        String exclusiveJsonStr = getPrefString(DkEnv.PrivatePref.GLOBAL, "splash_show_times", "");
        try {
            if (TextUtils.isEmpty(exclusiveJsonStr)) {
                return new JSONObject();
            }
            JSONObject allJsonObj = new JSONObject(exclusiveJsonStr);
            // The marker key for the current day is the day string plus "_today"; a stored object
            // from an earlier day lacks it and is discarded.
            String todayMarker = allJsonObj.optString(UserSettings.currentDayLocal() + "_today", "");
            if (!TextUtils.isEmpty(todayMarker)) {
                return allJsonObj;
            }
            return new JSONObject();
        } catch (Throwable e) { }
        return new JSONObject();
    }

    @Override
    public void addTodaySplashShowTimes(String pageTag) {
        JSONObject jsonObject = getSplashShowTimes();
        int currentPageCount = jsonObject.optInt(pageTag, 0);
        try {
            // Writes today's marker so the next read keeps these counts. Example:
            // {"D_today":"1","home":2} plus "home" becomes "home":3; on day D2 the read returns
            // {}, so the result is {"D2_today":"1","home":1}.
            jsonObject.put(UserSettings.currentDayLocal() + "_today", "1");
            jsonObject.put(pageTag, currentPageCount + 1);
            // Stores the whole object back, so each stored object holds at most one day's counts
            // and marker.
            setPrefString(DkEnv.PrivatePref.GLOBAL, "splash_show_times", jsonObject.toString());
        } catch (Throwable ignore) {}
    }

    @Override
    public int getTodaySplashShowTimes(String pageTag) {
        JSONObject jsonObject = getSplashShowTimes();
        // Returns 0 for a tag never counted today.
        return jsonObject.optInt(pageTag, 0);
    }

    @Override
    public void addPurchasedSet(Set<String> storeBook) {
        // Merges into a fresh HashSet, so the set returned by getPurchasedSet is not changed in
        // place; ids already present collapse, and a null argument throws at addAll.
        Set<String> previousSet = new HashSet<>(getPurchasedSet());
        previousSet.addAll(storeBook);
        setPrefStringSet(DkEnv.PrivatePref.GLOBAL, "purchased_list", previousSet);
    }

    @Override
    public Set<String> getPurchasedSet() {
        return getPrefStringSet(DkEnv.PrivatePref.GLOBAL, "purchased_list");
    }

    @Override
    public boolean isWaitToUnlockHintShown() {
        return getPrefBoolean(DkEnv.PrivatePref.GLOBAL, "wait_to_unlock", false);
    }

    @Override
    public void markWaitToUnlockHintShown() {
        setPrefBoolean(DkEnv.PrivatePref.GLOBAL, "wait_to_unlock", true);
    }

    @Override
    public String getWaitToUnlockState() {
        // An empty string means no state has been saved.
        return getPrefString(DkEnv.PrivatePref.GLOBAL, "wait_to_unlock_state", "");
    }

    @Override
    public void setWaitToUnlockState(String value) {
        setPrefString(DkEnv.PrivatePref.GLOBAL, "wait_to_unlock_state", value);
    }

    @Override
    public Set<String> getWaitToUnlockShownBooks() {
        return getPrefStringSet(DkEnv.PrivatePref.GLOBAL, "wait_to_unlock_shown_books");
    }

    @Override
    public void setWaitToUnlockShownBooks(Set<String> value) {
        // Replaces the stored set as a whole; callers add a book by passing the old set plus the
        // new id.
        setPrefStringSet(DkEnv.PrivatePref.GLOBAL, "wait_to_unlock_shown_books", value);
    }

    @Override
    public boolean hasShowRecommendWaitItemCard() {
        return getPrefBoolean(DkEnv.PrivatePref.GLOBAL, "wait_to_unlock_recommend_card_show", false);
    }

    @Override
    public void setShowRecommendWaitItemCard(boolean value) {
        setPrefBoolean(DkEnv.PrivatePref.GLOBAL, "wait_to_unlock_recommend_card_show", value);
    }
}
