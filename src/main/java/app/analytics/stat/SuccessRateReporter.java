/*
 * Builds a flat list of alternating names and values: event, result and, for a "fail" result with
 * extras, an "extra" JSON object. It posts the list to /discovery/stat/successRate on the host
 * from StoreServerConfig, using CommonRequest's request helpers within the given WebSession.
 * signRequest is overridden to do nothing.
 */
package app.analytics.stat;

import android.text.TextUtils;

import com.evlerio.reader.common.webservices.WebSession;

import app.net.client.Request;
import app.net.request.CommonRequest;
import app.net.request.StoreServerConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Posts event outcomes to the store's resolved host.
 */
public class SuccessRateReporter extends CommonRequest {

    public SuccessRateReporter(WebSession session) {
        super(session);
    }

    public final String getStatHost() {
        return StoreServerConfig.getInstance().resolveHost();
    }

    public void reportSuccessRate(String event, String result, String... extras) throws Exception {
        List<String> params = new ArrayList<>();
        params.add("event");
        params.add(event);
        params.add("result");
        params.add(result);
        // Extras are sent only for "fail"; any other result sends just the event and result.
        if (TextUtils.equals(result, "fail")) {
            // Extras are read as key/value pairs, so ("code", "500", "msg", "timeout") becomes
            // {"code":"500","msg":"timeout"}. A lone extra is not sent.
            if (extras.length > 1) {
                JSONObject jsonExtra = new JSONObject();
                for (int i = 0; i < extras.length; i += 2) {
                    jsonExtra.put(extras[i], extras[i + 1]);
                }
                params.add("extra");
                params.add(jsonExtra.toString());
            }
        }
        // The list becomes a String array of alternating names and values.
        Request request = buildPostRequest(true, getStatHost() + "/discovery/stat/successRate",
                params.toArray(new String[params.size()]));
        executeRequest(request);
    }

    @Override
    public void signRequest(Request request) throws Exception {

    }
}
