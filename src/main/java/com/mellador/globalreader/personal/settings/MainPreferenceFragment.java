/*
 * The top-level settings screen. It is built from an XML preference resource, hides the logout
 * entries unless AccountManager2 reports syncing, and sets the auto-unlock checkbox from stored
 * preferences. Each known preference key records a click on the page track node. Logout opens a
 * confirmation dialog; every other click fades the host activity and then goes to the default
 * handling.
 */
package com.mellador.globalreader.personal.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.evlerio.reader.DkEnv;
import com.evlerio.reader.domain.account.PersonalAccount;
import com.evlerio.reader.statistic.event.StatEvent;
import com.evlerio.reader.ui.reading.AutoPayTipTestingGroup;
import com.mellador.global.R;
import com.mellador.globalreader.personal.AutoUnlockPreference;

import app.context.weak.ActivityChecks;
import app.context.weak.HostActivity;
import account.AccountManager2;
import app.analytics.stat.StatReporter;
import app.core.scope.PageTrackNode;
import f.d.a.dialog.FreeDialog;
import app.settings.account.CheckInCallback;

public class MainPreferenceFragment extends PreferenceFragmentCompat {

    public PageTrackNode mPageTrackNode;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.main_preference_fragment, rootKey);
        // The node labels every click recorded below with the "setting_page" page and the
        // "setting_page_click" event name.
        mPageTrackNode = new PageTrackNode("setting_page");
        mPageTrackNode.setClickEventName("setting_page_click");
        // Both the logout row and its divider are removed together, so neither shows unless
        // AccountManager2 reports syncing.
        if (!AccountManager2.getInstance().isSyncing()) {
            getPreferenceScreen().removePreference(findPreference("pref_logout_divider"));
            getPreferenceScreen().removePreference(findPreference("pref_logout"));
        }

        AutoUnlockPreference autoUnlockPreference = (AutoUnlockPreference) findPreference("pref_auto_unlock");
        // The checkbox is set only when the activity and the preference both exist.
        if (getActivity() != null && autoUnlockPreference != null) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
            // The A/B group only supplies the fallback: a stored "pref_auto_unlock" value always
            // takes precedence over the group's type-A flag.
            boolean defaultValue = AutoPayTipTestingGroup.Companion.pickGroup().isTypeA();
            autoUnlockPreference.setChecked(prefs.getBoolean("pref_auto_unlock", defaultValue));
        }
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        // Each of these keys records its own click name and then falls through to the fade and
        // default handling below.
        if (TextUtils.equals("pref_notification", preference.getKey())) {
            mPageTrackNode.click("setting_notification_button");
        } else if (TextUtils.equals("pref_terms_policy", preference.getKey())) {
            mPageTrackNode.click("setting_terms_user");
        } else if (TextUtils.equals("pref_language", preference.getKey())) {
            mPageTrackNode.click("setting_language");
        } else if (TextUtils.equals("pref_privacy_security", preference.getKey())) {
            mPageTrackNode.click("setting_privacy_security");
        } else if (TextUtils.equals("pref_auto_unlock", preference.getKey())) {
            mPageTrackNode.click("setting_auto_pay");
        } else if (TextUtils.equals("pref_night_mode", preference.getKey())) {
            mPageTrackNode.click("setting_night_mode");
        } else if (TextUtils.equals("pref_logout", preference.getKey())) {
            StatReporter.getInstance().reportEvent("logout_fc_exposure");
            final FreeDialog dialog = new FreeDialog(getContext());
            dialog.setTitleRes(R.string.personal__decide_log_out_title);
            dialog.setDescRes(R.string.personal__decide_log_out_retain_words);
            dialog.setCancelTextRes(R.string.personal__decide_log_out_cancel);
            dialog.setOkTextRes(R.string.personal__decide_log_out_confirm);
            dialog.setOkListener(v -> {
                AccountManager2.getInstance().getAccount(PersonalAccount.class);
                mPageTrackNode.click("setting_logout");
                StatEvent sendEvent = new StatEvent("logout_fc_click");
                sendEvent.addEventParam("page_element_name", "confirm");
                StatReporter.getInstance().sendEvent(sendEvent);
                // Confirming records the click events and then refreshes the account through a
                // CheckInCallback bound to this fragment.
                AccountManager2.getInstance().refreshAccount(new CheckInCallback(MainPreferenceFragment.this));
            });
            // Cancelling sends the same event with "cancel" as the element name, so confirm and
            // cancel can be told apart.
            dialog.setDismissListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatEvent sendEvent = new StatEvent("logout_fc_click");
                    sendEvent.addEventParam("page_element_name", "cancel");
                    StatReporter.getInstance().sendEvent(sendEvent);
                }
            });
            dialog.adjustButtonLayout();
            return true;
        }

        FragmentActivity activity = getActivity();
        // The fade is applied only when the activity is alive and is a HostActivity, and it passes
        // the current night-mode flag.
        if (ActivityChecks.isAlive(activity) && activity instanceof HostActivity) {
            ((HostActivity) activity).setFadeVisible(DkEnv.get().isNightMode(), true);
        }
        return super.onPreferenceTreeClick(preference);
    }
}
