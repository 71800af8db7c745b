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
        // Each appendHeader call puts its value in front of the Cookie values already present. The
        // final header therefore reads mi_version, then _m=1, then the device fields, then any
        // earlier cookies. Every fragment ends in ';' because values are joined with no separator.
        appendHeader(request, "Cookie", String.format("platform=android;")
                + String.format("device_model=%s;device_name=%s;os_version=%s;",
                Build.MODEL, Build.DEVICE, Build.VERSION.RELEASE));
        if (DeviceFlags.isVendorRom()) {
            appendHeader(request, "Cookie", "_m=1;");
            // mi_version is left out when INCREMENTAL is null or empty.
            if (!TextUtils.isEmpty(Build.VERSION.INCREMENTAL)) {
                appendHeader(request, "Cookie", String.format("mi_version=%s;", Build.VERSION.INCREMENTAL));
            }
        }
        request.addHeader("Accept-Encoding", "gzip,deflate");
        return super.executeRequest(request);
    }

    /**
     * The build methods call this only when z is true, and only after the URL and body are final,
     * so a signature can cover the common query parameters.
     */
    public abstract void signRequest(Request request) throws Exception;

    @Override
    public String readString(Response response, String charset) throws Exception {
        String str = super.readString(response, charset);
        return str;
    }

    /**
     * Uses '&' whenever '?' or '#' occurs anywhere in str, else '?'. For example "host/a" becomes
     * "host/a?timestamp=...&platform=android". Each call stamps the current time in milliseconds.
     */
    public String appendCommonParams(String str) {
        return new StringBuilder(str)
                .append(str.contains("?") || str.contains("#") ? "&" : "?")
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
     * Replaces the header with a single value: str2 followed by the existing values, concatenated
     * with no separator. With "a=1;" present, adding "b=2;" gives "b=2;a=1;". With no existing
     * values only str2 remains.
     */
    public void appendHeader(Request request, String str, String str2) {
        StringBuilder sb = new StringBuilder(str2);
        List<String> headerValues = request.getHeaderValues(str);
        if (headerValues != null) {
            for (String append : headerValues) {
                sb.append(append);
            }
        }
        request.setHeader(str, sb.toString());
    }

    /**
     * Same parameters as appendCommonParams, but the caller fixes the timestamp j and no platform
     * parameter is added.
     */
    public String buildUrlWithTimestamp(boolean z, String str, long j) {
        str = resolveUrl(z, str);
        StringBuilder append = new StringBuilder(str);
        str = str.contains("?") || str.contains("#") ? "&" : "?";
        return append.append(str)
                .append("timestamp=")
                .append(j)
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

    public Request buildGetRequest(boolean z, String str, String... strArr) throws Exception {
        str = buildQueryUrl(z, str, strArr);
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.setUrl(str);
        requestBuilder.setMethod("GET");
        Request build = requestBuilder.build();
        if (z) {
            signRequest(build);
        }
        return build;
    }

    public String buildCommonUrl(boolean z, String str) {
        return appendCommonParams(resolveUrl(z, str));
    }

    /**
     * strArr holds name/value pairs, each appended as "&name=value" with the value URL-encoded. The
     * separator is always '&' because appendCommonParams already opened the query. An odd length throws
     * ArrayIndexOutOfBoundsException, and null adds nothing.
     */
    public String buildQueryUrl(boolean z, String str, String... strArr) {
        str = appendCommonParams(resolveUrl(z, str));
        if (strArr != null) {
            for (int i = 0; i < strArr.length; i += 2) {
                StringBuilder stringBuilder = new StringBuilder(str);
                stringBuilder.append("&");
                stringBuilder.append(strArr[i]);
                stringBuilder.append("=");
                stringBuilder.append(Uri.encode(strArr[i + 1]));
                str = stringBuilder.toString();
            }
        }
        return str;
    }

    public Request buildJsonPostRequest(boolean z, String str, JSONObject jSONObject) throws Exception {
        str = appendCommonParams(resolveUrl(z, str));
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.setUrl(str);
        requestBuilder.setMethod("POST");
        // getBytes() uses the platform default charset, which is UTF-8 on Android.
        requestBuilder.setBody(jSONObject.toString().getBytes());
        Request build = requestBuilder.build();
        if (z) {
            signRequest(build);
        }
        return build;
    }

    public Request buildPostRequest(boolean z, String str, String... strArr) throws Exception {
        str = appendCommonParams(resolveUrl(z, str));
        JSONObject jSONObject = new JSONObject();
        // Unlike buildQueryUrl, strArr must not be null here. A repeated name overwrites the
        // earlier value, so the last pair wins.
        for (int i = 0; i < strArr.length; i += 2) {
            jSONObject.put(strArr[i], strArr[i + 1]);
        }
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.setUrl(str);
        requestBuilder.setMethod("POST");
        requestBuilder.setBody(jSONObject.toString().getBytes());
        Request build = requestBuilder.build();
        if (z) {
            signRequest(build);
        }
        return build;
    }

    public Request buildFormPostRequest(boolean z, String str, String... strArr) throws Exception {
        String appendCommonParams = appendCommonParams(resolveUrl(z, str));
        LinkedList linkedList = new LinkedList();
        // The list keeps pair order and keeps repeated names.
        for (int i = 0; i < strArr.length; i += 2) {
            linkedList.add(new NamedValue(strArr[i], strArr[i + 1]));
        }
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.setUrl(appendCommonParams);
        requestBuilder.setMethod("POST");
        requestBuilder.setFormParams(linkedList);
        Request build = requestBuilder.build();
        if (z) {
            signRequest(build);
        }
        return build;
    }

    public String resolveUrl(boolean z, String str) {
        String str2 = "http://";
        if (!(str.startsWith("https://") || str.startsWith(str2))) {
            if (z && StoreServerConfig.getInstance().isHttps()) {
                str2 = "https://";
            }
            str = str2 + str;
        }
        return str;
    }

    public void addTrackCookie(Request request, String str) throws Exception {
        // Uri.encode escapes ';' and '=', so the value cannot split into further cookie pairs. A
        // null or empty value adds nothing.
        if (!TextUtils.isEmpty(str)) {
            appendHeader(request, "Cookie", String.format("track=%s;", Uri.encode(str)));
        }
    }

    public static boolean isSuccessCode(int i) {
        // Both 200 and 0 count as success.
        return i == 200 || i == 0;
    }
}
