package app.net.request;

import android.text.TextUtils;
import android.util.Log;

import com.evlerio.reader.DkEnv;

import app.context.weak.Payload;
import app.context.weak.TypedRegistry;
import app.util.LocaleUtils;
import app.util2.NamedValue;
import app.util3.network.DownloadPolicy;

/**
 * Global store endpoint configuration.
 *
 * <p>This class owns host/scheme switching and shared store URL builders.
 */
public final class StoreServerConfig implements Payload {
    public static final TypedRegistry<StoreServerConfig> INSTANCE = new TypedRegistry<>();
    public final DkEnv env;
    public final DownloadPolicy configProvider;
    /**
     * Server profile: 2 sandbox, 3 preview, any other value production.
     */
    public int envType = 1;
    /**
     * Resolved sync host.
     */
    public String syncHost = null;
    /**
     * Resolved book/store host.
     */
    public String bookHost = null;
    /**
     * Resolved API host.
     */
    public String apiHost = null;
    /**
     * Baseline host for current profile before optional preference override.
     */
    public String defaultHost = null;
    /**
     * Host value returned by {@link #getHostOverride()}.
     */
    public String hostOverride = null;

    public StoreServerConfig(DkEnv env, DownloadPolicy configProvider) {
        this.env = env;
        this.configProvider = configProvider;
        // VERBOSE logging on the FG_SANDBOX_HOST tag forces the sandbox profile (2). Otherwise the
        // stored preference decides, defaulting to 1.
        int envType = 2;
        if (!android.util.Log.isLoggable("FG_SANDBOX_HOST", Log.VERBOSE)) {
            envType = env.getPrefInt(DkEnv.PrivatePref.STORE, "server_config_key", 1);
        }
        this.envType = envType;
        // Fills every host field for the chosen profile.
        applyServerType(envType);
    }

    /**
     * Returns the singleton config instance.
     */
    public static StoreServerConfig getInstance() {
        return INSTANCE.get();
    }

    /**
     * Initializes global registry payload for config access.
     */
    public static void init(DkEnv env, DownloadPolicy configProvider) {
        INSTANCE.put(new StoreServerConfig(env, configProvider));
    }

    /**
     * Always returns {@code null}.
     *
     * @param keys requested keys.
     */
    public NamedValue<String> fetchResult(String[] keys) {
        if (!configProvider.isEnabled() || (keys.length == 0)) {
            return null;
        }
        return null;
    }

    /**
     * @return default store host of the current profile.
     */
    public String getDefaultHost() {
        return defaultHost;
    }

    /**
     * @return the {@link #hostOverride} field.
     */
    public final String getHostOverride() {
        return hostOverride;
    }

    /**
     * Builds store book-detail page URL.
     *
     * @param bookId store book id.
     * @param source source code.
     * @param sourceId source id.
     * @param track value of the {@code _t} query.
     * @return absolute URL.
     */
    public final String bookUrl(String bookId, int source, String sourceId, String track) {
        // Values are concatenated without encoding. A null track produces "_t=null".
        return baseUrl() + "/hs/book/" + bookId + "?source=" + source + "&source_id=" + sourceId + "&native_immersive=1&_t=" + track + "&native_pull_up_show_bottom_view=0";
    }

    /**
     * Builds store topic page URL.
     */
    public final String getStoreTopicUrl(String channelId, String track) {
        return baseUrl() + "/hs/market/topic/" + channelId + trackSuffix(track);
    }

    /**
     * Builds EULA page URL.
     */
    public String eulaUrl() {
        return baseUrl() + "/novelh5/endUserLicenseAgreement?lang=" + LocaleUtils.locale.toLanguageTag();
    }

    /**
     * Builds privacy page URL.
     */
    public String privacyUrl() {
        return baseUrl() + "/novelh5/privacy?lang=" + LocaleUtils.locale.toLanguageTag();
    }

    /**
     * Builds user-agreement page URL.
     */
    public String userAgreementUrl() {
        return baseUrl() + "/novelh5/userAgreement?lang=" + LocaleUtils.locale.toLanguageTag();
    }

    /**
     * @return API host.
     */
    public String getApiHost() {
        return apiHost;
    }

    /**
     * Builds store landing URL.
     */
    public String storeUrl() {
        return baseUrl() + "/novelh5/store";
    }

    /**
     * @return book/store host.
     */
    public String getBookHost() {
        return bookHost;
    }

    /**
     * @return sync host.
     */
    public String getSyncHost() {
        return syncHost;
    }

    /**
     * Converts track token to optional query suffix.
     */
    public final String trackSuffix(String track) {
        // Null or empty gives "". For example, "abc" gives "?track=abc".
        return TextUtils.isEmpty(track) ? "" : "?track=" + track;
    }

    /**
     * Returns base URL with active scheme and resolved host.
     */
    public String baseUrl() {
        return baseUrlWithScheme();
    }

    /**
     * The recommendation endpoints live on the same resolved host.
     */
    public String recommendBaseUrl() {
        return baseUrl();
    }

    /**
     * Resolves preferred host with override fallback.
     */
    public String getHost() {
        // Same resolution as resolveHost. The preference is read again on every call.
        String override = overrideHostFromPref();
        return TextUtils.isEmpty(override) ? this.defaultHost : override;
    }

    /**
     * @return active scheme prefix.
     */
    public final String scheme() {
        return this.isHttps() ? "https://" : "http://";
    }

    /**
     * @return true for HTTPS profile.
     */
    public boolean isHttps() {
        return this.envType == 1;
    }

    /**
     * Inverse HTTPS marker.
     */
    public boolean isNotHttps() {
        return !isHttps();
    }

    /**
     * Applies host profile for runtime env type.
     */
    public void applyServerType(int serverType) {
        // Also updates envType, so scheme() and the override rule follow the new profile. Hosts
        // are bare names, and syncHost includes a "/sync" path.
        this.envType = serverType;
        switch (this.envType) {
            case 2:
                this.defaultHost = "sandbox-reader.api.example";
                this.syncHost = "sandbox-reader.api.example/sync";
                this.bookHost = "sandbox-reader.api.example";
                this.apiHost = "sandbox-reader.api.example";
                break;
            case 3:
                this.defaultHost = "preview-reader.api.example";
                this.syncHost = "preview-reader.api.example/sync";
                this.bookHost = "preview-reader.api.example";
                this.apiHost = "preview-reader.api.example";
                break;
            default:
                this.defaultHost = "reader.api.example";
                this.syncHost = "reader.api.example/sync";
                this.bookHost = "reader.api.example";
                this.apiHost = "reader.api.example";
                break;
        }
    }

    /**
     * Reads host override string from preferences when on HTTP profile.
     */
    public final String overrideHostFromPref() {
        // HTTPS profiles ignore the override and always use defaultHost.
        if (this.isHttps()) {
            return "";
        }

        if (TextUtils.isEmpty(this.env.getPrefString(DkEnv.PrivatePref.STORE, "server_config_url", ""))) {
            return "";
        }

        String hostOverride = this.env.getPrefString(DkEnv.PrivatePref.STORE, "server_config_url", "");
        if (hostOverride.startsWith("http://")) {
            hostOverride = hostOverride.substring("http://".length());
        } else if (hostOverride.startsWith("https://")) {
            hostOverride = hostOverride.substring("https://".length());
        }
        return hostOverride;
    }

    /**
     * Effective host resolution used by URL builders.
     */
    public final String resolveHost() {
        // Does not update the hostOverride field.
        String override = overrideHostFromPref();
        return TextUtils.isEmpty(override) ? this.defaultHost : override;
    }

    /**
     * Internal helper for base URL composition.
     */
    public final String baseUrlWithScheme() {
        return scheme() + resolveHost();
    }
}
