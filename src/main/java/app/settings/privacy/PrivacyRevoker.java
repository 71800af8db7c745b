/*
 * Sends revoke requests for each identifier on the cached background executor, stops at the first
 * failure, and reports the combined result on the main thread. On success it clears the
 * privacy-accepted flag, schedules clearing of app user data after one second, and notifies the
 * callback. On failure it shows a toast and notifies the callback. The listener is cleared after
 * one result, so it is told at most once.
 */
package app.settings.privacy;

import android.app.ActivityManager;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.evlerio.reader.DkEnv;
import com.mellador.global.R;

import app.reader.curl.AppPreferences;
import app.ui.widget.MessageToast;
import app.net.request.StoreServerConfig;
import app.util2.TaskExecutors;
import app.util2.UiThreads;
import store.webrequest.WebRequests;

import java.util.Map;
import java.util.Set;

public final class PrivacyRevoker {
    public RevokeCallback listener;

    public long timestamp;

    public PrivacyRevoker(long timestamp, RevokeCallback callback) {
        this.timestamp = timestamp;
        this.listener = callback;
    }

    /**
     * 撤销授权。
     *
     * @param identifiersMap 待上报的id类型和id值
     */
    public void revokeAll(final Map<String, String> identifiersMap) {
        final Context context = DkEnv.get().getApplication();
        MessageToast.makeText(context, R.string.privacy_authorize_revoking, Toast.LENGTH_SHORT, Gravity.NO_GRAVITY).show();
        TaskExecutors.submitCached(new Runnable() {
            @Override
            public void run() {
                // Starts true, so an empty map counts as a successful revoke.
                boolean result = true;
                Set<Map.Entry<String, String>> entries = identifiersMap.entrySet();
                for (final Map.Entry<String, String> entry : entries) {
                    String response = WebRequests.postForm(StoreServerConfig.getInstance().baseUrl() + "/collect/privacy/revoke/v1", "json", PrivacyManager.buildRequestBody(entry.getKey(), entry.getValue(), timestamp, true));
                    boolean success = PrivacyManager.isSuccessResponse(response);
                    // Example: with three ids where the second fails, result becomes false, the
                    // loop breaks and the third request is never sent.
                    result = result && success;
                    if (!success) {
                        break;
                    }
                }
                final boolean finalResult = result;
                // onRevokeResult shows toasts and calls UI callbacks, so it is switched back to
                // the main thread.
                UiThreads.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        onRevokeResult(finalResult);
                    }
                });
            }
        });
    }

    public final void onRevokeResult(boolean result) {
        final Context application = DkEnv.get().getApplication();
        if (result) {
            MessageToast.makeText(application, R.string.privacy_authorize_revoke_success, Toast.LENGTH_SHORT, Gravity.NO_GRAVITY).show();
            // 同时将授权结果置为否
            AppPreferences.getInstance().setPrivacyAccepted(false);
            // 删除应用信息
            UiThreads.postToMainDelayed(new Runnable() {
                // The runnable is posted with a 1000 ms delay, so the listener call below runs
                // before user data is cleared.
                @Override
                public void run() {
                    ActivityManager mgr = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
                    if (mgr != null) {
                        mgr.clearApplicationUserData();
                    }
                }
            }, 1000);
            if (listener != null) {
                listener.onSuccess();
            }
        } else {
            MessageToast.makeText(application, R.string.privacy_authorize_revoke_failed, Toast.LENGTH_SHORT, Gravity.NO_GRAVITY).show();
            if (listener != null) {
                listener.onRevokeFailed();
            }
        }
        // Dropping the listener after one outcome means any later result reaches no callback.
        listener = null;
    }
}
