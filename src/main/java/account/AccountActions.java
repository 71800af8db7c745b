/*
 * Runs account operations against the store server: registering, merging an anonymous account into
 * a signed-in one, and logging out. Each operation opens a WebSession with its retry count set to
 * 1. The session's onSessionTry builds and sends the HTTP request through AccountRequest, and then
 * onSessionSucceeded or onSessionFailed passes the outcome to the caller. AccountRequest posts
 * JSON bodies carrying a thirdPartyType and a thirdPartyToken. For anonymous accounts the token is
 * a signed payload built for the same instant that is stamped into the URL. RegisterSession writes
 * the static sessionId after a registration succeeds.
 */
package account;

import android.text.TextUtils;
import android.util.Log;

import app.util.FgLog;
import reader.overlay.CacheSettings;
import app.net.client.Request;
import app.net.client.WebApiClient;
import app.net.request.SessionApi;
import app.net.request.StoreServerConfig;

import com.evlerio.reader.common.webservices.WebQueryResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.account.AnonymousAccount;
import com.evlerio.reader.domain.account.RegisterInfo;
import com.evlerio.reader.domain.account.ThirdPartyAccount;
import com.evlerio.reader.domain.account.UserAccount;
import com.evlerio.reader.domain.store.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class AccountActions {
    /**
     * Receives either "success" or "anonymous_account_data_error" from mergeAnonymousAccount,
     * which ignores the returned string.
     */
    public interface ResultHandler {
        String onResult(String result);
    }
    /**
     * The handler gets "success" only when the response's data string equals "success" exactly;
     * any other data gets "anonymous_account_data_error". A failed session calls the handler with
     * neither value and only writes a log line.
     */
    public static void mergeAnonymousAccount(final UserAccount userAccount, final String sessionId, final AnonymousAccount anonymousAccount, final ResultHandler handler) {

        WebSession session = new WebSession(CacheSettings.config) {
            // Replaced with the merge request's result in onSessionTry and read in
            // onSessionSucceeded.
            public WebQueryResult<BaseResponse<String>> result = new WebQueryResult<>();

            @Override
            public void onSessionFailed() {
                FgLog.INSTANCE.log("AccountActionExecutor", " Account  Merge ....  onSessionFailed ! ");
            }

            @Override
            public void onSessionTry() throws Exception {
                AccountRequest accountRequest = new AccountRequest(this, userAccount);
                result = accountRequest.buildMergeRequest(userAccount, sessionId, anonymousAccount);
            }
            @Override
            public void onSessionSucceeded() {
                // TextUtils.equals accepts a null data string and treats it as a mismatch, which
                // leads to the error branch.
                if (TextUtils.equals(result.data.getData(), "success")) {
                    handler.onResult("success");
                    FgLog.INSTANCE.log("AccountActionExecutor", " Account  Merge  success ! ");
                } else {
                    handler.onResult("anonymous_account_data_error");
                }
            }
        };
        session.setRetryCount(1);
        session.open();
    }
    /**
     * The callback may be null. A result that SessionApi.isSuccess accepts reports the account
     * through onAccountEmpty; any other result reports onAccountError with the server's msg. A
     * failed session reports onAccountError with an empty message.
     */
    public static void logout(final UserAccount account, final AccountInfo.AccountResultCallback callback) {
        WebSession session = new WebSession(CacheSettings.config) {

            public WebQueryResult<Void> result;

            @Override
            public void onSessionTry() throws Exception {
                AccountRequest request = new AccountRequest(this, account);
                result = request.buildLogoutRequest();
            }

            @Override
            public void onSessionSucceeded() {
                if (callback != null) {
                    if (SessionApi.isSuccess(result.result)) {
                        callback.onAccountEmpty(account);
                    } else {
                        callback.onAccountError(account, result.msg);
                    }
                }
            }

            @Override
            public void onSessionFailed() {
                if (callback != null) {
                    callback.onAccountError(account, "");
                }
            }
        };
        session.setRetryCount(1);
        session.open();
    }

    /**
     * RegisterSession carries the whole flow, including the follow-up merge for user accounts, and
     * reports to the callback.
     */
    public static void register(final Account account, final AccountInfo.AccountCallback callback) {
        WebSession session = new RegisterSession(CacheSettings.config, account, callback);
        session.setRetryCount(1);
        session.open();
    }

    /**
     * Builds and executes the account requests for one session, using the SessionApi helpers for
     * URLs, execution and reading the body.
     */
    public static class AccountRequest extends SessionApi {
        public AccountRequest(WebSession session, AccountInfo account) {
            super(session, account);
        }

        /**
         * Anonymous accounts get a timestamped URL and a signed payload. Third-party accounts send
         * their open id, and all other accounts send getToken2(); both use the common URL. The
         * reply is parsed by Gson into the data field only, so the wrapper's result and msg stay
         * unset.
         */
        public WebQueryResult<BaseResponse<RegisterInfo>> buildRegisterRequest(Account account) throws Exception {

            String url;
            String thirdPartyToken;
            JSONObject jsonObject = new JSONObject();
            Request.RequestBuilder builder = new Request.RequestBuilder();
            if (account instanceof AnonymousAccount) {
                AnonymousAccount anonymousAccount = (AnonymousAccount) account;
                // Read once so that the URL timestamp, onTick and the signed payload all share one
                // instant.
                long nowMillis = System.currentTimeMillis();
                url = buildUrlWithTimestamp(true, StoreServerConfig.getInstance().getHost()
                        + "/user/account", nowMillis);
                anonymousAccount.onTick(nowMillis);
                thirdPartyToken = anonymousAccount.buildSignedPayload(nowMillis);
                jsonObject.put("thirdPartyToken", thirdPartyToken);
            } else {
                url = buildCommonUrl(true, StoreServerConfig.getInstance().getHost()
                        + "/user/account");
                if (account instanceof ThirdPartyAccount) {
                    ThirdPartyAccount thirdPartyAccount = (ThirdPartyAccount) account;
                    thirdPartyToken = thirdPartyAccount.getOpenId();
                } else {
                    thirdPartyToken = account.getToken2();
                }
                jsonObject.put("thirdPartyToken", thirdPartyToken);
            }
            // Put here exactly as getType() returns it, while the merge and logout bodies wrap it
            // in String.valueOf.
            jsonObject.put("thirdPartyType", account.getAccountType().getType());
            builder.setMethod("POST");
            builder.setUrl(url);
            builder.setBody(jsonObject.toString().getBytes());

            Request request = builder.build();
            request.addHeader("Content-Type", "application/json");
            String response = readString(executeRequest(request), "UTF-8");
            WebQueryResult<BaseResponse<RegisterInfo>> result = new WebQueryResult<>();
            // The anonymous TypeToken subclass keeps the full generic type
            // BaseResponse<RegisterInfo>, which erasure would otherwise lose before Gson parses
            // the reply.
            Type type = new TypeToken<BaseResponse<RegisterInfo>>() {
            }.getType();
            result.data = new Gson().fromJson(response, type);
            return result;
        }


        /**
         * Sends the anonymous account's signed payload to the merge endpoint, with the session id
         * from registration as the Authorization header. The reply is parsed into
         * BaseResponse<String>, whose data the merge session compares with "success".
         */
        public WebQueryResult<BaseResponse<String>> buildMergeRequest(UserAccount userAccount, String sessionId, AnonymousAccount anonymousAccount) throws Exception {
            long nowMillis = System.currentTimeMillis();
            String url = buildUrlWithTimestamp(true, StoreServerConfig.getInstance().getHost()
                    + "/user/account/merge", nowMillis);
            Request.RequestBuilder builder = new Request.RequestBuilder();
            builder.setMethod("POST");
            builder.setUrl(url);
            anonymousAccount.onTick(nowMillis);
            String thirdPartyToken = anonymousAccount.buildSignedPayload(nowMillis);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("thirdPartyType", String.valueOf(anonymousAccount.getAccountType().getType()));
            jsonObject.put("thirdPartyToken", thirdPartyToken);
            builder.setBody(jsonObject.toString().getBytes());
            Request request = builder.build();
            request.addHeader("Content-Type", "application/json");
            request.addHeader("Authorization", sessionId);
            Log.d(WebApiClient.tag, "mergeAnonymousData: userAccount.getLoginToken :   [hidden]");
            String response = readString(executeRequest(request), "UTF-8");
            WebQueryResult<BaseResponse<String>> result = new WebQueryResult<>();
            Type type = new TypeToken<BaseResponse<String>>() {
            }.getType();
            result.data = new Gson().fromJson(response, type);
            return result;
        }

        /**
         * The body carries the anonymous account's signed payload, fetched from AccountManager2,
         * and Authorization carries the user account's getToken2(). Only result and msg are copied
         * from the JSON reply; a missing key gives 0 or an empty string under optInt and
         * optString.
         */
        public WebQueryResult<Void> buildLogoutRequest() throws Exception{

            // Throws ClassCastException when this request was built for an account that is not a
            // UserAccount.
            UserAccount userAccount = (UserAccount) account;
            AnonymousAccount anonymousAccount = AccountManager2.getInstance().getAccount(AnonymousAccount.class);
            long nowMillis = System.currentTimeMillis();
            anonymousAccount.onTick(nowMillis);
            String thirdPartyToken = anonymousAccount.buildSignedPayload(nowMillis);
            JSONObject body = new JSONObject();
            body.put("thirdPartyType", String.valueOf(anonymousAccount.getAccountType().getType()));
            body.put("thirdPartyToken", thirdPartyToken);
            String url = buildUrlWithTimestamp(true, StoreServerConfig.getInstance().getHost()
                    + "/user/account/logout", nowMillis);

            Request.RequestBuilder builder = new Request.RequestBuilder();
            builder.setMethod("POST");
            builder.setUrl(url);
            builder.setBody(body.toString().getBytes());
            Request request = builder.build();
            request.addHeader("Content-Type", "application/json");
            request.addHeader("Authorization", userAccount.getToken2());
            Log.d(WebApiClient.tag, "mergeAnonymousData: userAccount.getLoginToken :   [hidden]");
            JSONObject jsonObject = readJson(executeRequest(request));
            WebQueryResult<Void> result = new WebQueryResult<>();
            result.result = jsonObject.optInt("result");
            result.msg = jsonObject.optString("msg");
            return result;
        }
    }

    /**
     * Session id from the most recent successful registration. It is set by RegisterSession and
     * then passed as Authorization for the merge that follows.
     */
    public static String sessionId;
}
