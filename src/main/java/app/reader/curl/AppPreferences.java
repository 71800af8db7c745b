/*
 * Stores reader settings in the app's default SharedPreferences, one key per setting. Each getter
 * supplies a default when its key is absent, and each setter writes the key back. A shared
 * instance comes from getInstance, which a holder class creates on first use, so the application
 * from DkEnv must exist by then. The privacy and language setters write with commit, which blocks
 * until the value is stored. The night mode, auto unlock and menu button setters use apply, which
 * stores in the background.
 */
package app.reader.curl;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evlerio.reader.DkEnv;
import com.evlerio.reader.ui.reading.AutoPayTipTestingGroup;

// AppPreferences — 应用偏好设置的集中管理器。
// 使用单例模式存储和读取用户偏好（如夜间模式、语言、推送）。
public class AppPreferences {
    public SharedPreferences prefs;

    /**
     * The holder's static field is built when SingletonHolder is first initialized, so the first
     * call constructs the instance and later calls reuse it. The public constructor can still
     * create extra instances over the same preference file.
     */
    public static AppPreferences getInstance() {
        return SingletonHolder.getInstance();
    }

    public AppPreferences() {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(
                DkEnv.get().getApplication());
    }

    public void setPrivacyAccepted(boolean privacyAccepted) {
        prefs.edit().putBoolean("pref_privacy", privacyAccepted).commit();
    }

    public boolean isAutoUnlock() {
        // Until pref_auto_unlock is stored, the default is recomputed on every call from the
        // picked test group, so the result follows whatever pickGroup returns.
        return prefs.getBoolean("pref_auto_unlock",
                AutoPayTipTestingGroup.Companion.pickGroup().isTypeA());
    }

    public void setLanguageIndex(int languageIndex) {
        prefs.edit().putInt("pref_language_index", languageIndex).commit();
    }

    public void setNightMode(boolean nightMode) {
        prefs.edit().putBoolean("pref_night_mode", nightMode).apply();
    }

    public String getLanguageCode() {
        return prefs.getString("pref_language_code", "");
    }

    public int getLanguageIndex() {
        // -1 marks that no language index has been saved.
        return prefs.getInt("pref_language_index", -1);
    }

    public void setLanguageCode(String languageCode) {
        prefs.edit().putString("pref_language_code", languageCode).commit();
    }

    public String getLanguageCountry() {
        return prefs.getString("pref_language_country", "");
    }

    public void setLanguageCountry(String languageCountry) {
        prefs.edit().putString("pref_language_country", languageCountry).commit();
    }

    public boolean isPushEnabled() {
        return prefs.getBoolean("pref_push", true);
    }

    public boolean isShowMenuButton() {
        return prefs.getBoolean("pref_show_menu_button", true);
    }

    public boolean isPrivacyAccepted() {
        return prefs.getBoolean("pref_privacy", false);
    }

    public void setAutoUnlock(boolean autoUnlock) {
        prefs.edit().putBoolean("pref_auto_unlock", autoUnlock).apply();
    }

    public boolean isPersonalizedService() {
        return prefs.getBoolean("pref_personalized_service", true);
    }

    public boolean isNightMode() {
        return prefs.getBoolean("pref_night_mode", false);
    }

    public void setShowMenuButton(boolean showMenuButton) {
        prefs.edit().putBoolean("pref_show_menu_button", showMenuButton).apply();
    }

    public static final class SingletonHolder {
        public static final AppPreferences INSTANCE = new AppPreferences();

        public static AppPreferences getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }
}
