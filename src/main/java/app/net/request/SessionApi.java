/*
 * Request base that signs each outgoing request by copying header pairs from the account's extras
 * onto it.
 */
package app.net.request;

import com.evlerio.reader.common.webservices.WebSession;

import account.AccountInfo;
import account.AccountSnapshot;
import app.net.client.Request;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SessionApi extends CommonRequest {

    public AccountInfo account;
    public AccountSnapshot snapshot;


    /**
     * Only the account is set. snapshot stays null unless assigned later.
     */
    public SessionApi(WebSession session, AccountInfo account) {
        super(session);
        this.account = account;
    }


    /**
     * Delegates the success test to the shared result-code check.
     */
    public static boolean isSuccess(int result) {
        return CommonRequest.isSuccessCode(result);
    }

    @Override
    public void signRequest(Request request) throws Exception {
        Map<String, String> headers = new HashMap<>();

        // Account extras take precedence. Snapshot extras are read only when the account is null
        // or has no extras, and the two are never merged.
        if (this.account != null && this.account.getExtras() != null) {
            headers.putAll(this.account.getExtras());
        } else if (snapshot != null && snapshot.extras != null) {
            headers.putAll(snapshot.extras);
        }

        // Entries with null values are skipped, and headers are appended in HashMap iteration
        // order.
        Set<String> keys = headers.keySet();
        for (String key : keys) {
            String value = headers.get(key);
            if (value != null) {
                appendHeader(request, key, value);
            }
        }
    }

    public SessionApi(WebSession session, AccountSnapshot snapshot) {
        super(session);
        this.snapshot = snapshot;
    }
}
