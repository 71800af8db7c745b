/*
 * The settings host activity. It shows the app version and an upgrade button above a fragment
 * container that starts with MainPreferenceFragment. A back-stack listener hides the version and
 * button whenever another fragment covers the container. The upgrade tap starts an update check,
 * and the update flow's activity result is recorded as a yes or no click.
 */
package com.mellador.globalreader.personal.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evlerio.reader.DkEnv;
import com.evlerio.reader.DkReaderEnv;
import com.evlerio.reader.ui.general.TitleBar;
import com.mellador.global.R;

import app.analytics.stat.StatReporter;
import f.d.a.dialog.TrackedActivity;
import app.settings.account.InAppUpdater;

public class SettingsActivity extends TrackedActivity implements View.OnClickListener {

    public TitleBar titleBar;
    public TextView versionText;

    public View upgradeButton;
    public Fragment mainFragment;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal__settings_activity);
        // Clicks recorded through trackNode in this activity go out under "setting_page_click".
        trackNode.setClickEventName("setting_page_click");
        setStatusBarStyle(false);
        titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.settings);
        versionText = findViewById(R.id.version_text);
        versionText.setText(DkEnv.get().getVersionName());
        upgradeButton = findViewById(R.id.upgrade_btn);
        upgradeButton.setOnClickListener(this);

        FragmentManager fragmentManager = getSupportFragmentManager();
        if (savedInstanceState == null) {
            mainFragment = new MainPreferenceFragment();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // replace installs the main fragment on first creation; a recreated activity keeps its restored fragments.
            transaction.replace(R.id.container, mainFragment);
            transaction.commit();
        } else if (!(fragmentManager.findFragmentById(R.id.container) instanceof MainPreferenceFragment)) {
            versionText.setVisibility(View.GONE);
            upgradeButton.setVisibility(View.GONE);
        }

        // The version text and upgrade button show only while the main fragment is in the
        // container. The listener fires only on back-stack changes, so the first state comes from
        // the layout or, after recreation, from the restored fragment.
        fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                Fragment topFragment = fragmentManager.findFragmentById(R.id.container);
                if (topFragment instanceof MainPreferenceFragment) {
                    versionText.setVisibility(View.VISIBLE);
                    upgradeButton.setVisibility(View.VISIBLE);
                } else {
                    versionText.setVisibility(View.GONE);
                    upgradeButton.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The upgrade button is the only view that uses this listener. Each tap starts an update
        // check, records the click and writes 1 to the store preference "server_config_key".
        InAppUpdater.checkForUpdate(this, false);
        trackNode.click("version_updating");
        DkReaderEnv.get().setPrefInt(DkEnv.PrivatePref.STORE, "server_config_key", 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10010 is handled: RESULT_OK records "version_updating_yes",
        // RESULT_CANCELED records "version_updating_no", and other codes are ignored.
        if (requestCode == 10010) {
            switch (resultCode) {
                case RESULT_OK:
                    trackNode.click("version_updating_yes");
                    break;
                case RESULT_CANCELED:
                    trackNode.click("version_updating_no");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reported on every resume, so returning from a child settings screen counts as another
        // exposure.
        StatReporter.getInstance().reportEvent("setting_page_exposure");
    }

    @Override
    public String getPageName() {
        return "setting_page";
    }
}
