/*
 * Decides whether a URI or URL points at a host in PLATFORM_HOSTS, either the host itself or any
 * subdomain of it; null input, a missing host or any thrown error gives false.
 */
package app.util;

import android.net.Uri;
import android.text.TextUtils;

import reader.url.ReaderUrlUtils;

import java.util.Locale;

public class HostChecker {
    public static final String[] PLATFORM_HOSTS = {"intl.platform.example"};

    public static boolean isPlatformUri(Uri uri) {
        if (uri == null) {
            return false;
        }
        try {
            String host = uri.getHost();
            if (TextUtils.isEmpty(host)) {
                return false;
            }
            String lowerHost = host.toLowerCase(Locale.ROOT);
            for (String platformHost : PLATFORM_HOSTS) {
                // The leading dot keeps lookalikes out: "m.intl.platform.example" matches, but
                // "xintl.platform.example" does not.
                if (lowerHost.equals(platformHost) || lowerHost.endsWith("." + platformHost)) {
                    return true;
                }
            }
            return false;
        } catch (Throwable th) {
            return false;
        }
    }

    public static boolean isPlatformUrl(String url) {
        return isPlatformUri(ReaderUrlUtils.parseUri(url));
    }
}
