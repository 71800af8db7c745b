/*
 * Shows a toast for each account-result callback sent to the settings screen. On error it shows
 * the network-failure message; on an empty account it shows the logout-success message and closes
 * the hosting activity.
 */
package app.settings.account;

import android.view.Gravity;
import android.widget.Toast;

import com.mellador.global.R;
import com.mellador.globalreader.personal.settings.MainPreferenceFragment;

import account.AccountInfo;
import app.ui.widget.MessageToast;

public class CheckInCallback implements AccountInfo.AccountResultCallback {

    public final MainPreferenceFragment fragment;

    public CheckInCallback(MainPreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAccountError(AccountInfo info, String error) {
        MessageToast.makeText(fragment.getContext(), R.string.personal__check_in_failed_check_network, Toast.LENGTH_SHORT, Gravity.NO_GRAVITY).show();
    }

    @Override
    public void onAccountEmpty(AccountInfo info) {
        MessageToast.makeText(fragment.getContext(), R.string.logout_success_toast, Toast.LENGTH_SHORT, Gravity.NO_GRAVITY).show();
        // Finishing the activity takes the user out of the settings screen once no account
        // remains; it needs the fragment to still be attached, since getActivity() is used
        // directly.
        fragment.getActivity().finish();
    }

}
