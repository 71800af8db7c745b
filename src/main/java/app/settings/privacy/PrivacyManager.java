/*
 * A singleton that coordinates privacy consent with the store server. Approval stores the approval
 * time and schedules a delayed agreement report through PrivacyAgreeReporter. Revocation reuses a
 * stored revoke time or creates one, gathers the device and account identifiers, and hands them to
 * PrivacyRevoker. The static buildRequestBody and isSuccessResponse are shared by the reporter and
 * the revoker to build each request's JSON and to judge each response.
 */
package app.settings.privacy;

import android.os.Build;
import android.text.TextUtils;

import com.evlerio.core.app.AppWrapper;
import com.evlerio.reader.DkEnv;
import com.evlerio.reader.DkReaderEnv;
import com.evlerio.reader.domain.account.PersonalAccount;
import com.evlerio.reader.domain.account.User;

import account.AccountManager2;
import app.reader.curl.AppPreferences;
import app.util.AdvertisingIdHelper;
import app.util.AnonymousIdUtil;
import app.util.LocaleUtils;
import app.util2.UiThreads;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivacyManager {

    public PrivacyManager() {
    }

    /**
     * Holder idiom: the JVM initialises the nested class on the first getInstance call, which
     * creates INSTANCE exactly once.
     */
    public static class SingletonHolder {
        public static final PrivacyManager INSTANCE = new PrivacyManager();
    }

    public static PrivacyManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 当用户同意授权时记录授权时间，用于授权关系上报使用。
     */
    public void onPrivacyApproved() {
        // The same value is both stored and reported, so a later reportApprovalIfAccepted sends an
        // identical timestamp.
        long currentTimeMillis = System.currentTimeMillis();
        DkReaderEnv.get().setPrefLong(DkEnv.PrivatePref.PERSONAL, "privacy_approved_time", currentTimeMillis);
        reportApprovalAsync(currentTimeMillis);
    }

    /**
     * 判断是否上报用户授权关系
     */
    public void reportApprovalIfAccepted() {
        if (isPrivacyApproved()) {
            // If consent is recorded but no time was stored, this reads 0, and the reporter then
            // sends nothing.
            long timestamp = DkReaderEnv.get().getPrefLong(DkEnv.PrivatePref.PERSONAL, "privacy_approved_time", 0L);
            reportApprovalAsync(timestamp);
        }
    }

    public final void reportApprovalAsync(long timestamp) {
        Map<String, String> map = new HashMap<>();
        // 增加google firebase ID
        String firebaseAppInstanceId = DkEnv.get().getFirebaseAppInstanceId();
        // When this id is empty, the map stays empty and the reporter loops over nothing.
        if (!TextUtils.isEmpty(firebaseAppInstanceId)) {
            map.put("5_2", firebaseAppInstanceId);
        }

        final PrivacyAgreeReporter reporter = new PrivacyAgreeReporter(timestamp);

        // After 3000 ms the report starts on the main thread; the reporter itself moves each
        // network call onto a background executor.
        int delayTime = 3000;
        UiThreads.postToMainDelayed(new Runnable() {
            @Override
            public void run() {
                reporter.reportPrivacyAgreement(map);
            }
        }, delayTime);
    }

    /**
     * 发起授权撤销。
     *
     * @param revokeCallback 撤销结果回调
     */
    public void revokePrivacy(RevokeCallback revokeCallback) {
        // The revoke time is kept across attempts, so a retry after failure sends the same
        // timestamp. Nothing here clears it.
        long timestamp = DkReaderEnv.get().getPrefLong(DkEnv.PrivatePref.PERSONAL, "privacy_revoke_time", 0L);
        if (timestamp == 0) {
            timestamp = System.currentTimeMillis();
            DkReaderEnv.get().setPrefLong(DkEnv.PrivatePref.PERSONAL, "privacy_revoke_time", timestamp);
        }

        PrivacyRevoker revoker = new PrivacyRevoker(timestamp, revokeCallback);
        Map<String, String> map = collectIdentifiers();
        revoker.revokeAll(map);
    }

    public final Map<String, String> collectIdentifiers() {
        Map<String, String> map = new HashMap<>();
        // 匿名设备标识符
        String anonymousId = AnonymousIdUtil.getAnonymousId(DkReaderEnv.get().getApplication());
        // Unlike the Firebase ids below, the anonymous and advertising ids are added with no
        // emptiness check.
        map.put("1_0", anonymousId);

        // 广告标识符
        String advertisingId = AdvertisingIdHelper.getAdvertisingId(AppWrapper.get());
        map.put("3_0", advertisingId);

        // 账号
        if (AccountManager2.getInstance().hasAccount(PersonalAccount.class)) {
            User user = AccountManager2.getInstance().getUser();
            if (user != null) {
                map.put("7_0", user.mUserId);
            }
        }

        // google Firebase Installation ID
        String firebaseInstallationId = DkEnv.get().getFirebaseInstallationId();
        if (!TextUtils.isEmpty(firebaseInstallationId)) {
            map.put("5_1", firebaseInstallationId);
        }

        // google Firebase APP Instance ID
        String firebaseAppInstanceId = DkEnv.get().getFirebaseAppInstanceId();
        if (!TextUtils.isEmpty(firebaseAppInstanceId)) {
            map.put("5_2", firebaseAppInstanceId);
        }
        return map;
    }

    /**
     * Builds one request per identifier, e.g. {"pkg":…, "timestamp":…, "idType":"1_0",
     * "idContent":…, "miuiVersion":…, "apkVersion":…, "language":…, "region":…}, adding
     * "idStatus":1 only when revoke is true. It returns an empty string if JSON building throws.
     */
    public static String buildRequestBody(String idType, String idContent, long timestamp, boolean revoke) {
        JSONObject json = new JSONObject();
        try {
            json.put("pkg", DkEnv.get().getPackageName());
            json.put("timestamp", timestamp);
            json.put("idType", idType);
            json.put("idContent", idContent);
            json.put("miuiVersion", Build.VERSION.INCREMENTAL);
            json.put("apkVersion", DkEnv.get().getVersionName());
            json.put("language", LocaleUtils.language);
            json.put("region", LocaleUtils.region);
            if (revoke) {
                json.put("idStatus", 1);
            }
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean isSuccessResponse(String jsonString) {
        try {
            JSONObject json = new JSONObject(jsonString);
            String data = json.optString("data");
            // Only the exact string "success" under "data" counts. A missing "data" gives "" and
            // unparsable text throws JSONException; both yield false.
            return "success".equals(data);
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * PrivacyRevoker sets this flag false after a successful revoke, which stops later approval
     * reports.
     */
    public boolean isPrivacyApproved() {
        return AppPreferences.getInstance().isPrivacyAccepted();
    }
}
