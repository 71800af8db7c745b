/*
 * Runs Google or Facebook sign-in and reports each step to analytics. A tap creates the matching
 * AccountLoginHelper and starts its flow. The result comes back through onActivityResult, or
 * through the relogin callback that Facebook registers up front. Both routes end in
 * AccountManager2 completing or failing its pending callbacks. The signingIn flag and accountType
 * field are shared by these paths: the flag blocks a second flow, and the type labels every stat
 * event.
 */
package com.mellador.globalreader.personal;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.account.AccountType;
import com.evlerio.reader.statistic.event.StatEvent;
import com.evlerio.reader.theme.view.ThemeTextView;
import com.mellador.global.R;

import app.image.glide.ImageLoader;
import account.AccountInfo;
import account.AccountLoginHelper;
import account.AccountManager2;
import account.FacebookLogin;
import account.GoogleLogin;
import app.core.scope.ReaderStatEvents;
import app.ui.widget.MessageToast;
import app.util.LocaleUtils;
import f.d.a.dialog.TrackedActivity;

public class SignInActivity extends TrackedActivity implements View.OnClickListener {

    public View signInPanel;
    public View facebookSignInButton;

    public AccountLoginHelper signInProvider;
    /**
     * Set when a flow starts. It is cleared on cancel, success or failure, so while it is true any
     * further tap only shows a toast.
     */
    public boolean signingIn;

    /**
     * Lowercased into each stat label. With the default the label is "google" until a Facebook tap
     * changes it.
     */
    public AccountType accountType = AccountType.GOOGLE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal__signin_activity);

        signInPanel = findViewById(R.id.sign_in_panel);
        signInPanel.setOnClickListener(this);
        facebookSignInButton = findViewById(R.id.facebook_sign_in_button);
        facebookSignInButton.setOnClickListener(this);
        // Indonesian and Spanish locales get a 42sp button text size, and Tagalog gets 32sp. Other
        // languages keep the layout's sizes.
        if ("id".equalsIgnoreCase(LocaleUtils.language) || "es".equalsIgnoreCase(LocaleUtils.language)) {
            ((ThemeTextView) findViewById(R.id.facebook_sign_in_text)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dkcommon__42sp));
            ((ThemeTextView) findViewById(R.id.sign_in_btn)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dkcommon__42sp));
        }
        if ("tl".equalsIgnoreCase(LocaleUtils.language)) {
            ((ThemeTextView) findViewById(R.id.facebook_sign_in_text)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dkcommon__32sp));
            ((ThemeTextView) findViewById(R.id.sign_in_btn)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dkcommon__32sp));
        }
        // The Facebook button is hidden only when both hold: the account has never logged in with
        // Facebook and the device runs below Android 9 (API 28). A previous Facebook login keeps
        // the button on any version.
        if (!Account.AccountPrefs.isFacebookLogined() && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            facebookSignInButton.setVisibility(View.GONE);
        }

        // When the page was opened with the "Unauthorized" track source, a toast explains why
        // sign-in is needed.
        if ("Unauthorized".equals(getTrackNode().getSource())) {
            MessageToast.makeTextWithGravity(this, R.string.unauthorized_toast, Toast.LENGTH_SHORT, Gravity.NO_GRAVITY).show();
        }
        ImageView iconView = findViewById(R.id.signin_logo);
        ImageLoader.loadResource(R.drawable.logo)
                .transform(new CircleCrop())
                .into(iconView);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sign_in_panel) {
            if (signingIn) {
                MessageToast.makeTextWithGravity(this, R.string.user_account_sign_in_toast, Toast.LENGTH_SHORT, Gravity.NO_GRAVITY).show();
            } else {
                signingIn = true;
                accountType = AccountType.GOOGLE;
                // A new GoogleLogin is built on each tap, so onActivityResult always talks to the
                // provider of the latest flow.
                signInProvider = new GoogleLogin(this);
                signInProvider.startLogin(this);
                ReaderStatEvents.reportLogin(getTrackNode().getSource(), accountType.name().toLowerCase());
            }
        } else if (v.getId() == R.id.facebook_sign_in_button) {
            if (signingIn) {
                MessageToast.makeTextWithGravity(this, R.string.user_account_sign_in_toast, Toast.LENGTH_SHORT, Gravity.NO_GRAVITY).show();
            } else {
                signingIn = true;
                accountType = AccountType.FACEBOOK;
                signInProvider = new FacebookLogin(this);
                // Facebook registers the relogin callback before startLogin, so its result can
                // arrive through that callback as well as through onActivityResult.
                signInProvider.startLoginFlow(createReloginCallback());
                signInProvider.startLogin(this);
                ReaderStatEvents.reportLogin(getTrackNode().getSource(), accountType.name().toLowerCase());
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result is reported as "user_back" no matter which provider is active. It
        // fails the pending account's callbacks and re-enables the buttons without asking the
        // provider.
        if (resultCode == RESULT_CANCELED) {
            ReaderStatEvents.reportLoginResult(getTrackNode().getSource(), accountType.name().toLowerCase(), false, "user_back");
            AccountManager2.getInstance().failPendingCallbacks(AccountManager2.getInstance().getPendingAccount(), "user_back");
            signingIn = false;
        } else if (signInProvider != null) {
            // Any other result goes to the provider only if a flow was started. The provider then
            // calls the callback below.
            signInProvider.onActivityResult(requestCode, resultCode, accountType, data, createReloginCallback());
        }
    }

    /**
     * On success it completes pending callbacks, clears signingIn and closes the page. On failure
     * it fails them with the provider's message, clears signingIn and stays open with a toast so
     * the user can retry.
     */
    public final AccountInfo.AccountCallback createReloginCallback() {
        return new AccountInfo.AccountCallback() {
            @Override
            public void onSuccess(AccountInfo info) {
                ReaderStatEvents.reportLoginSuccess(getTrackNode().getSource(), accountType.name().toLowerCase());
                AccountManager2.getInstance().completePendingCallbacks(info);
                signingIn = false;
                finish();
            }

            @Override
            public void onFailure(AccountInfo info, String errorMsg) {
                ReaderStatEvents.reportLoginResult(getTrackNode().getSource(), accountType.name().toLowerCase(), false, errorMsg);
                AccountManager2.getInstance().failPendingCallbacks(info, errorMsg);
                signingIn = false;
                MessageToast.makeTextWithGravity(SignInActivity.this, R.string.general__shared__relogin_failed, Toast.LENGTH_SHORT, Gravity.NO_GRAVITY).show();
            }
        };
    }

    /**
     * While the provider's loading indicator is showing, finish does nothing, so neither back
     * navigation nor the success path can close the page mid-flow.
     */
    @Override
    public void finish() {
        boolean showing = false;
        if (signInProvider != null) {
            if (signInProvider.isLoadingShowing()) {
                showing = true;
            }
        }
        if (!showing) {
            // When the page does close and AccountManager2 is not syncing, leftover pending
            // callbacks are failed with "login_cancel". Callers waiting on sign-in therefore get a
            // result instead of waiting forever.
            if (!AccountManager2.getInstance().isSyncing()) {
                AccountManager2.getInstance().failPendingCallbacks(AccountManager2.getInstance().getPendingAccount(), "login_cancel");
            }
            super.finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        trackEvent(new StatEvent("log_in_page_view"));
    }

    @Override
    public String getPageName() {
        return "sign_in";
    }
}
