/*
 * Passes a revoke outcome to the privacy settings screen: both outcomes refresh the checkbox
 * through the fragment, and success also turns push off first.
 */
package app.settings.privacy;

import androidx.preference.CheckBoxPreference;

import com.mellador.globalreader.personal.settings.privacy.PrivacyPreferenceFragment;

import app.push.PushManager;

public class PrivacyPreferenceCallback implements RevokeCallback {

    public final PrivacyPreferenceFragment fragment;

    public final CheckBoxPreference preference;

    public PrivacyPreferenceCallback(PrivacyPreferenceFragment fragment, CheckBoxPreference preference) {
        this.fragment = fragment;
        this.preference = preference;
    }

    @Override
    public void onRevokeFailed() {
        fragment.updatePrivacyCheckStatus(preference);
    }

    @Override
    public void onSuccess() {
        // Push is disabled before the refresh, so the checkbox is redrawn after consent is gone.
        PushManager.getInstance().setPushEnabled(false);
        fragment.updatePrivacyCheckStatus(preference);
    }
}
