/*
 * Static helpers run one HTTP request through a WebSession and hand its text result back to the
 * caller through a Registry. postForm and postFormWithLogin lead to requestWithDefaultTimeout,
 * which fixes the timeout at 30_000 and calls requestWithTimeout; that calls request and then
 * doRequest. SessionRequester adds GET, JSON POST and form POST calls on top of SessionApi, and
 * reads each response as UTF-8.
 */
package store.webrequest;

import android.text.TextUtils;

import com.evlerio.reader.common.webservices.WebSession;

import account.AccountInfo;
import account.AccountManager;
import app.net.client.Request;
import app.net.request.CacheConfig;
import app.net.request.SessionApi;
import app.util2.Registry;

public class WebRequests {
    public static class SessionRequester extends SessionApi {

        public SessionRequester(WebSession session, AccountInfo account) {
            super(session, account);
        }

        public String getString(String uri, String... keyValues) throws Exception {
            return readString(executeRequest(buildGetRequest(true, uri, keyValues)), "UTF-8");
        }

        /**
         * The Content-Type header is added after build, on the built request.
         */
        public String postJson(String uri, byte[] data) throws Exception {
            String requestUrl = buildCommonUrl(true, uri);
            Request.RequestBuilder builder = new Request.RequestBuilder();
            builder.setMethod("POST");
            builder.setUrl(requestUrl);
            builder.setBody(data);
            Request post = builder.build();
            post.addHeader("Content-Type", "application/json");
            return readString(executeRequest(post), "UTF-8");
        }

        public String postFormData(String uri, String... keyValues) throws Exception {
            return readString(executeRequest(buildFormPostRequest(true, uri, keyValues)), "UTF-8");
        }
    }

    public static String postForm(String url, String... keyValues) {
        return postFormWithLogin(false, url, keyValues);
    }

    public static String postFormWithLogin(boolean needLogin, String url, String... keyValues) {
        return requestWithDefaultTimeout(needLogin, "POST", url, keyValues);
    }

    public static String requestWithDefaultTimeout(boolean needLogin, final String method, final String url, final String... keyValues) {
        return requestWithTimeout(needLogin, 30_000, method, url, keyValues);
    }

    /**
     * The caller's result is the registry value set by the session callbacks or by a failed login,
     * read with the given timeout.
     */
    public static String requestWithTimeout(boolean needLogin, final long timeout, final String method, final String url, final String... keyValues) {
        final Registry<String> registry = new Registry<>();
        // When login is needed and no one is logged in, a personal login starts: success runs the
        // request with the returned account, and failure sets "". The request with the current
        // account at the end is issued in every case.
        if (needLogin && !AccountManager.getInstance().isLoggedIn()) {
            AccountManager.getInstance().loginPersonal(new AccountManager.LoginCallback() {
                @Override
                public void onLoginSuccess(AccountInfo account) {
                    request(account, registry, method, url, keyValues);
                }

                @Override
                public void onLoginFailed(AccountInfo account, String message) {
                    registry.setValue("");
                }
            });
        }
        request(AccountManager.getInstance().getAccount(), registry, method, url, keyValues);
        return registry.getValue(timeout);
    }

    public static void request(AccountInfo account, final Registry<String> registry, final String method, final String url, final String... keyValues) {
        doRequest(account, registry, method, url, keyValues);
    }

    public static void doRequest(AccountInfo account, final Registry<String> registry, final String method, final String url, final String... keyValues) {
        // response starts as "", so a session that fails before any reply reports "".
        WebSession session = new WebSession(CacheConfig.CONFIG) {
            private String response = "";

            @Override
            public void onSessionTry() throws Exception {
                SessionRequester requester = new SessionRequester(this, account);
                // TextUtils.equals makes any method other than "POST", null included, take the GET
                // path.
                if (TextUtils.equals(method, "POST")) {
                    // A ("json", body) pair is sent as a JSON request body
                    if (keyValues.length == 2 && "json".equals(keyValues[0])) {
                        response = requester.postJson(url, keyValues[1].getBytes());
                    } else {
                        response = requester.postFormData(url, keyValues);
                    }
                } else {
                    response = requester.getString(url, keyValues);
                }
            }

            @Override
            public void onSessionSucceeded() {
                registry.setValue(response);
            }

            @Override
            public void onSessionFailed() {
                registry.setValue(response);
            }
        };
        // The session reports to the registry through its succeeded and failed callbacks.
        session.setMode(1);
        session.open();
    }

}
