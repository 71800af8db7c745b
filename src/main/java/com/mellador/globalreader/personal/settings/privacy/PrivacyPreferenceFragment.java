/*
 * Backs the privacy settings screen, where a checkbox shows whether the privacy terms are accepted
 * and a second entry switches push on or off to match the personalized-service flag. A click on
 * the privacy checkbox first checks the network. It then builds a dialog whose confirm builds a
 * second dialog, and that second confirm asks PrivacyManager to revoke acceptance. Each dismiss,
 * and the offline path, reset the checkbox from AppPreferences, and each resume and handled click
 * is reported through the page track node.
 */
package com.mellador.globalreader.personal.settings.privacy;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.mellador.global.R;

import app.settings.privacy.PrivacyDialog;
import app.settings.privacy.PrivacyManager;
import app.settings.privacy.PrivacyPreferenceCallback;
import app.util3.network.DownloadPolicy;
import app.analytics.stat.StatReporter;
import app.push.PushManager;
import app.core.scope.PageTrackNode;
import app.reader.curl.AppPreferences;
import app.ui.widget.MessageToast;

public class PrivacyPreferenceFragment extends PreferenceFragmentCompat {

    public static final String TAG = "PrivacyPrefFrag";

    /**
     * Created in onCreatePreferences, so it is null before then; the click and resume handlers
     * depend on it.
     */
    public PageTrackNode mPageTrackNode;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.privacy_preference_fragment, rootKey);
        mPageTrackNode = new PageTrackNode("setting_privacy_security");
        // The checkbox stores nothing itself: it shows the acceptance that AppPreferences keeps.
        updatePrivacyCheckStatus(findPreference("pref_privacy"));
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        if(TextUtils.equals("pref_privacy", preference.getKey())){
            // The cast assumes the "pref_privacy" entry in the preference XML is a
            // CheckBoxPreference; any other type would throw ClassCastException.
            CheckBoxPreference checkBoxPreference = (CheckBoxPreference) preference;
            onPrivacyPreferenceClick(checkBoxPreference);
            mPageTrackNode.click("setting_privacy_button");
            // Returning true consumes the click, so the superclass handler does not run for the
            // privacy entry.
            return true;

        } else if(TextUtils.equals("pref_personalized_service", preference.getKey())){
            // Push follows the stored personalized-service flag as read at click time; unlike the
            // privacy branch, this one falls through to the superclass handler.
            PushManager.getInstance().setPushEnabled(AppPreferences.getInstance().isPersonalizedService());
            mPageTrackNode.click("user_experience_program_button");
        }

        return super.onPreferenceTreeClick(preference);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The suffix is appended with no separator, e.g. "setting_privacy_security" becomes
        // "setting_privacy_securityexposure", and it is recorded on every resume.
        StatReporter.getInstance().recordPageView(mPageTrackNode.getPageName() + "exposure");
    }

    private void onPrivacyPreferenceClick(CheckBoxPreference checkBoxPreference) {
        Log.d(TAG, "onPrivacyPreferenceClick: " + " preference: " + checkBoxPreference);
        // When offline, nothing is revoked: a toast is shown and the checkbox is put back to the
        // stored acceptance, undoing the toggle the click already made.
        if (!DownloadPolicy.getInstance().isNetworkAvailable()) {
            MessageToast.makeText(getContext(),
                    R.string.privacy_authorize_network_error, Toast.LENGTH_SHORT,
                    Gravity.NO_GRAVITY).show();
            updatePrivacyCheckStatus(checkBoxPreference);
            return;
        }
        // The first dialog's confirm leads to the second dialog, and dismissing it resyncs the
        // checkbox so it never shows an unconfirmed change.
        PrivacyDialog privacyDialog = new PrivacyDialog(getContext(), 1);
        privacyDialog.setDismissListener(view -> {
            updatePrivacyCheckStatus(checkBoxPreference);
        });
        privacyDialog.setOkListener(view -> alertAgain(checkBoxPreference));
        privacyDialog.adjustButtonLayout();
    }

    public final void updatePrivacyCheckStatus(CheckBoxPreference preference) {
        // The checkbox mirrors AppPreferences rather than its own state; the preference passed in
        // must be non-null.
        preference.setChecked(AppPreferences.getInstance().isPrivacyAccepted());
    }

    private void alertAgain(CheckBoxPreference checkBoxPreference) {
        PrivacyDialog privacyDialog = new PrivacyDialog(getContext(), 2);
        privacyDialog.setDismissListener(view -> {
            updatePrivacyCheckStatus(checkBoxPreference);
        });
        // The callback carries both the fragment and the checkbox so the revocation result can
        // update the checkbox later.
        privacyDialog.setOkListener(view -> PrivacyManager.getInstance().revokePrivacy(new PrivacyPreferenceCallback(PrivacyPreferenceFragment.this, checkBoxPreference)));
        privacyDialog.adjustButtonLayout();
    }
}
