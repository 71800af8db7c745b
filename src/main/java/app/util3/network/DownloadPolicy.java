package app.util3.network;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evlerio.reader.DkEnv;

/**
 * Network state and the rules for using it. The app may use the network only after the user has
 * allowed web access; a download also needs Wi-Fi when the Wi-Fi-only setting is on. init makes
 * the one instance that get, getInstance and getConfig return.
 */
public class DownloadPolicy {
    private static DownloadPolicy instance = null;

    private final ConnectivityManager connectivityManager;

    private DownloadPolicy(Context context) {
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static synchronized void init(Application application) {
        if (instance == null) {
            instance = new DownloadPolicy(application);
        }
    }

    public static DownloadPolicy get() {
        return instance;
    }

    public static DownloadPolicy getInstance() {
        return instance;
    }

    public static DownloadPolicy getConfig() {
        return instance;
    }

    private NetworkInfo getConnectedNetwork() {
        NetworkInfo info = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected() ? info : null;
    }

    public boolean isConnected() {
        return getConnectedNetwork() != null;
    }

    public boolean isNetworkAvailable() {
        return isConnected();
    }

    public boolean isWifiConnected() {
        NetworkInfo info = getConnectedNetwork();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public boolean isOnMobileData() {
        NetworkInfo info = getConnectedNetwork();
        return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * Whether the user has allowed the app to go online (the privacy consent).
     */
    public boolean isAllowed() {
        return DkEnv.get().isWebAccessEnabled();
    }

    public boolean isEnabled() {
        return isAllowed() && isConnected();
    }

    public boolean canDownload() {
        return isEnabled() && !(isOnMobileData() && DkEnv.get().getIsOnlyWifiUploadDownload());
    }

    /**
     * Whether chapter downloads show ads. This build serves no ads (its ad SDK is a stand-in), so a
     * download never waits for one.
     */
    public boolean isAdEnabled() {
        return false;
    }

    /**
     * Whether the running download must wait until an ad is watched.
     */
    public boolean isAdRequired() {
        return isAdEnabled();
    }
}
