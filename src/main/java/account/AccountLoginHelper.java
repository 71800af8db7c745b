/*
 * Base for login flows that shows a non-cancelable loading dialog over the top activity while a
 * registration runs. registerAnonymous shows the dialog and calls AccountActions.register. It then
 * hides the dialog before passing success or failure to the caller's callback.
 */
package account;

import android.app.Activity;
import android.content.Intent;

import java.lang.ref.WeakReference;

import f.d.a.dialog.CenterDialog;
import app.context.weak.ActivityChecks;

import com.evlerio.core.app.AppWrapper;
import com.evlerio.reader.domain.account.AccountType;
import com.evlerio.reader.domain.account.UserAccount;
import com.evlerio.reader.ui.general.LoadingCircleView;

public abstract class AccountLoginHelper {
    public abstract void startLogin(Activity activity);

    public abstract void onActivityResult(int requestCode, int resultCode, AccountType accountType, Intent data, AccountInfo.AccountCallback callback);

    public CenterDialog loadingDialog;

    /**
     * Weak so that the helper does not keep a finished activity alive. showLoading compares it by
     * identity to check whether the cached dialog was built for the current top activity.
     */
    private WeakReference<Activity> loadingOwner;

    public final void hideLoading() {
        if (loadingDialog == null)
            return;
        loadingDialog.dismiss();
    }

    public boolean isLoadingShowing() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    public void registerAnonymous(final UserAccount userAccount, final AccountInfo.AccountCallback callback) {
        showLoading();
        AccountActions.register(userAccount, new AccountInfo.AccountCallback() {
            @Override
            public void onSuccess(AccountInfo account) {
                hideLoading();
                callback.onSuccess(account);
            }

            @Override
            public void onFailure(AccountInfo account, String message) {
                hideLoading();
                callback.onFailure(account, message);
            }
        });
    }

    public final void showLoading() {
        if (isLoadingShowing()) {
            return;
        }
        Activity activity = AppWrapper.getInstance().getTopActivity();
        // With no live top activity no dialog appears, and the registration still goes ahead.
        if (!ActivityChecks.isAlive(activity))
            return;
        // The dialog is reused only for the same activity. A null owner or an activity that has
        // been collected both force a new dialog.
        if (loadingDialog == null || loadingOwner == null || loadingOwner.get() != activity) {
            loadingDialog = new CenterDialog(activity);
            loadingOwner = new WeakReference<>(activity);
            LoadingCircleView loadingView = new LoadingCircleView(activity);
            loadingDialog.setContentView(loadingView);
            loadingDialog.setBackCancelable(false);
            loadingDialog.setTouchOutsideCancelable(false);
        }
        loadingDialog.show();
    }

    public abstract void startLoginFlow(AccountInfo.AccountCallback callback);
}
