/*
 * A notification settings screen from an XML preference resource. On any preference click it
 * records the push tap and pushes the stored push setting to PushManager.
 */
package com.mellador.globalreader.personal.settings;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.mellador.global.R;

import app.push.PushManager;
import app.core.scope.PageTrackNode;
import app.reader.curl.AppPreferences;

public class NotificationPreferenceFragment extends PreferenceFragmentCompat {

    public PageTrackNode mPageTrackNode;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.noti_preference_fragment, rootKey);
        mPageTrackNode = new PageTrackNode("setting_notification");
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        if (TextUtils.equals("pref_push", preference.getKey())) {
            mPageTrackNode.click("setting_notification_button");
        }
        // This runs for every clicked key, not just "pref_push". It copies whatever value
        // AppPreferences holds into PushManager before the default handling.
        PushManager.getInstance().setPushEnabled(AppPreferences.getInstance().isPushEnabled());
        return super.onPreferenceTreeClick(preference);
    }
}
