/*
 * Lists the terms, end-user licence and privacy documents, and opens the one that is tapped in
 * WebViewActivity, using a URL taken from StoreServerConfig at click time. Each handled tap and
 * each resume is reported through a page track node, and keys it does not recognise fall through
 * to the superclass.
 */
package com.mellador.globalreader.personal.settings.privacy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.mellador.global.R;
import com.mellador.globalreader.personal.webview.WebViewActivity;

import app.analytics.stat.StatReporter;
import app.net.request.StoreServerConfig;
import app.core.scope.PageTrackNode;
import com.zalratec.util.launcher.ActivityLauncher;

public class TermsPolicyPreferenceFragment extends PreferenceFragmentCompat {

    /**
     * Set in onCreatePreferences; the click and resume handlers assume it is already non-null.
     */
    public PageTrackNode mPageTrackNode;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.terms_preference_fragment, rootKey);
        mPageTrackNode = new PageTrackNode("setting_terms_policy");
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        if(TextUtils.equals("pref_terms_agreement", preference.getKey())){
            startWebViewActivity(StoreServerConfig.getInstance().userAgreementUrl());
            mPageTrackNode.click("setting_terms_user");
            // Returning true marks the tap as handled, so the superclass handler is skipped for
            // the three document keys.
            return true;

        } else if(TextUtils.equals("pref_end_user_license", preference.getKey())){
            startWebViewActivity(StoreServerConfig.getInstance().eulaUrl());
            mPageTrackNode.click("setting_end_user");
            return true;

        } else if(TextUtils.equals("pref_privacy_agreement", preference.getKey())){
            startWebViewActivity(StoreServerConfig.getInstance().privacyUrl());
            mPageTrackNode.click("setting_privacy");
            return true;

        }
        return super.onPreferenceTreeClick(preference);
    }

    /**
     * Passes the URL under the "url" extra and leaves starting the activity to ActivityLauncher.
     */
    private void startWebViewActivity(String url) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("url", url);
        ActivityLauncher.launch(getActivity(), intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records a page view named like "setting_terms_policyexposure", the page name with the
        // suffix appended directly, each time the fragment resumes.
        StatReporter.getInstance().recordPageView(mPageTrackNode.getPageName() + "exposure");
    }
}
