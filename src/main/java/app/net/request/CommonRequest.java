/*
 * Builds HTTP requests for a web API: resolveUrl adds a scheme, and appendCommonParams or
 * buildUrlWithTimestamp appends client query parameters. The build methods then wrap the URL in a
 * GET, JSON POST or form POST Request. When secure is true, each Request-building method calls the
 * subclass's signRequest once the Request is built. executeRequest later prepends device cookies
 * and adds Accept-Encoding before handing the request to WebApiClient. appendHeader is the shared
 * helper for merging header values, and it puts the newest value first.
 */
package app.net.request;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import app.net.client.Request;
import app.net.client.Request.RequestBuilder;
import app.net.client.Response;
import app.net.client.WebApiClient;
import app.util.LocaleUtils;
import app.util2.DeviceFlags;
import app.util2.NamedValue;

import com.evlerio.reader.DkEnv;
import com.evlerio.reader.common.webservices.WebSession;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public abstract class CommonRequest extends WebApiClient {
    public CommonRequest(WebSession session) {
        super(session);
    }

    @Override
    public Response executeRequest(Request request) throws Exception {
        appendHeader(request, "Cookie", String.format("platform=android;")
                + String.format("device_model=%s;device_name=%s;os_version=%s;",
                Build.MODEL, Build.DEVICE, Build.VERSION.RELEASE));
        if (DeviceFlags.isVendorRom()) {
            appendHeader(request, "Cookie", "_m=1;");
            // An empty incremental build string would only produce an empty cookie value, so that
            // cookie is skipped.
            if (!TextUtils.isEmpty(Build.VERSION.INCREMENTAL)) {
                appendHeader(request, "Cookie", String.format("mi_version=%s;", Build.VERSION.INCREMENTAL));
            }
        }
        // This is added after the cookies and just before delegation, so every request sent
        // through this client advertises gzip and deflate.
        request.addHeader("Accept-Encoding", "gzip,deflate");
        return super.executeRequest(request);
    }

    /**
     * The build methods call this only when secure is true, and only after the URL and body are
     * final, so a signature can cover the common query parameters.
     */
    public abstract void signRequest(Request request) throws Exception;

    @Override
    public String readString(Response response, String charset) throws Exception {
        // Adds no behavior: WebApiClient reads the response with the given charset.
        return super.readString(response, charset);
    }

    /**
     * Uses '&' whenever '?' or '#' occurs anywhere in url, else '?'. For example "host/a" becomes
     * "host/a?timestamp=...&platform=android". Each call stamps the current time in milliseconds.
     */
    public String appendCommonParams(String url) {
        return new StringBuilder(url)
                .append(url.contains("?") || url.contains("#") ? "&" : "?")
                .append("timestamp=")
                .append(System.currentTimeMillis())
                .append("&version_name=")
                .append(DkEnv.get().getVersionName())
                .append("&version_code=")
                .append(DkEnv.get().getVersionCode())
                .append("&server_code=")
                .append(DkEnv.get().getServerCode())
                .append("&r=")
                .append(LocaleUtils.region)
                .append("&l=")
                .append(LocaleUtils.language)
                .append("&pkg=")
                .append(DkEnv.get().getPackageName())
                .append("&client_info=")
                .append(DkEnv.get().getDeviceId())
                .append("&promotionChannel=")
                .append(DkEnv.get().getDistChannel())
                .append("&platform=")
                .append("android").toString();
    }

    /**
     * Replaces the header with a single value: value followed by the existing values, concatenated
     * with no separator. With "a=1;" present, adding "b=2;" gives "b=2;a=1;". With no existing
     * values only value remains.
     */
    public void appendHeader(Request request, String name, String value) {
        StringBuilder sb = new StringBuilder(value);
        List<String> headerValues = request.getHeaderValues(name);
        if (headerValues != null) {
            for (String existing : headerValues) {
                sb.append(existing);
            }
        }
        request.setHeader(name, sb.toString());
    }

    /**
     * Same parameters as appendCommonParams, but the caller fixes the timestamp and no platform
     * parameter is added.
     */
    public String buildUrlWithTimestamp(boolean secure, String url, long timestamp) {
        // Resolving first means the returned URL always starts with a scheme before the query is
        // appended.
        url = resolveUrl(secure, url);
        StringBuilder builder = new StringBuilder(url);
        String separator = url.contains("?") || url.contains("#") ? "&" : "?";
        return builder.append(separator)
                .append("timestamp=")
                .append(timestamp)
                .append("&version_name=")
                .append(DkEnv.get().getVersionName())
                .append("&version_code=")
                .append(DkEnv.get().getVersionCode())
                .append("&server_code=")
                .append(DkEnv.get().getServerCode())
                .append("&r=")
                .append(LocaleUtils.region)
                .append("&l=")
                .append(LocaleUtils.language)
                .append("&pkg=")
                .append(DkEnv.get().getPackageName())
                .append("&client_info=")
                .append(DkEnv.get().getDeviceId())
                .append("&promotionChannel=")
                .append(DkEnv.get().getDistChannel()).toString();
    }

    /**
     * Extra params go through buildQueryUrl, so they follow the common parameters, and signing
     * sees the finished URL.
     */
    public Request buildGetRequest(boolean secure, String url, String... params) throws Exception {
        url = buildQueryUrl(secure, url, params);
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.setUrl(url);
        requestBuilder.setMethod("GET");
        Request request = requestBuilder.build();
        if (secure) {
            signRequest(request);
        }
        return request;
    }

    public String buildCommonUrl(boolean secure, String url) {
        return appendCommonParams(resolveUrl(secure, url));
    }

    /**
     * params holds name/value pairs, each appended as "&name=value" with the value URL-encoded. The
     * separator is always '&' because appendCommonParams already opened the query. An odd length throws
     * ArrayIndexOutOfBoundsException, and null adds nothing.
     */
    public String buildQueryUrl(boolean secure, String url, String... params) {
        url = appendCommonParams(resolveUrl(secure, url));
        if (params != null) {
            for (int i = 0; i < params.length; i += 2) {
                // Names are appended as given and only values are encoded, so the pair ("q", "a
                // b") adds "&q=a%20b".
                StringBuilder stringBuilder = new StringBuilder(url);
                stringBuilder.append("&");
                stringBuilder.append(params[i]);
                stringBuilder.append("=");
                stringBuilder.append(Uri.encode(params[i + 1]));
                url = stringBuilder.toString();
            }
        }
        return url;
    }

    public Request buildJsonPostRequest(boolean secure, String url, JSONObject body) throws Exception {
        // body must be non-null. Its JSON text is sent as bytes in the platform default charset,
        // which on Android is UTF-8.
        url = appendCommonParams(resolveUrl(secure, url));
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.setUrl(url);
        requestBuilder.setMethod("POST");
        requestBuilder.setBody(body.toString().getBytes());
        Request request = requestBuilder.build();
        if (secure) {
            signRequest(request);
        }
        return request;
    }

    public Request buildPostRequest(boolean secure, String url, String... params) throws Exception {
        url = appendCommonParams(resolveUrl(secure, url));
        JSONObject body = new JSONObject();
        // Unlike buildQueryUrl, params must not be null here. A repeated name overwrites the
        // earlier value, so the last pair wins.
        for (int i = 0; i < params.length; i += 2) {
            // Values are stored as JSON strings, so ("count", "3") gives {"count":"3"}. An
            // odd-length array throws ArrayIndexOutOfBoundsException before any request is built.
            body.put(params[i], params[i + 1]);
        }
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.setUrl(url);
        requestBuilder.setMethod("POST");
        requestBuilder.setBody(body.toString().getBytes());
        Request request = requestBuilder.build();
        if (secure) {
            signRequest(request);
        }
        return request;
    }

    public Request buildFormPostRequest(boolean secure, String url, String... params) throws Exception {
        String fullUrl = appendCommonParams(resolveUrl(secure, url));
        // A LinkedList keeps the pairs in the given order and keeps duplicate names as separate
        // entries, unlike the JSON body of buildPostRequest. params must be non-null and hold an
        // even number of strings.
        LinkedList<NamedValue<String>> formParams = new LinkedList<>();
        for (int i = 0; i < params.length; i += 2) {
            formParams.add(new NamedValue<>(params[i], params[i + 1]));
        }
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.setUrl(fullUrl);
        requestBuilder.setMethod("POST");
        requestBuilder.setFormParams(formParams);
        Request request = requestBuilder.build();
        if (secure) {
            signRequest(request);
        }
        return request;
    }

    public String resolveUrl(boolean secure, String url) {
        String scheme = "http://";
        if (!(url.startsWith("https://") || url.startsWith(scheme))) {
            if (secure && StoreServerConfig.getInstance().isHttps()) {
                scheme = "https://";
            }
            url = scheme + url;
        }
        return url;
    }

    /**
     * A null or empty track adds nothing. Uri.encode turns a ';' inside track into "%3B", so it
     * cannot end the cookie early. executeRequest later prepends the device cookies in front of
     * it.
     */
    public void addTrackCookie(Request request, String track) throws Exception {
        if (!TextUtils.isEmpty(track)) {
            appendHeader(request, "Cookie", String.format("track=%s;", Uri.encode(track)));
        }
    }

    /**
     * Only 200 and 0 count as success; any other value, including other 2xx codes such as 201,
     * does not.
     */
    public static boolean isSuccessCode(int code) {
        return code == 200 || code == 0;
    }
}
