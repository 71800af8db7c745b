/*
 * Runs Requests through a WebSession, turns a 401 status into AuthorizationException, and reads
 * response bodies as text or JSON objects. fetchString builds a GET request for a URL, sends it
 * through executeRequest and returns the body, so a 401 there also throws.
 */
package app.net.client;

import android.util.Log;

import com.evlerio.common.runtime.interfaces.AuthorizationException;
import com.evlerio.common.runtime.interfaces.IUnauthorized;
import com.evlerio.reader.common.webservices.WebSession;

import org.json.JSONObject;

import app.util2.UiThreads;
import f.d.a.proxy.BroadcastProxy;

public class WebApiClient {

    public static final String tag = "f.d.f.d.p.d";
    public final WebSession session;
    public WebApiClient(WebSession session) {
        this.session = session;
    }

    /**
     * A 401 status becomes AuthorizationException, so callers never receive that response, and the
     * IUnauthorized receivers hear of it on the main thread. Every other status, including other
     * errors, is returned as is.
     */
    public Response executeRequest(Request request) throws Exception {
        // Exceptions from the session, such as network failures, reach the caller unchanged.
        Response response = session.execute(request);
        if(response.getStatusCode() == 401) {
            UiThreads.runOnMain(() -> BroadcastProxy.createProxy(IUnauthorized.class).onUnauthorized());
            throw new AuthorizationException();
        }
        return response;
    }

    public JSONObject readJson(Response response) throws Exception {
        String stringContent = readString(response,"UTF-8");
        // JSONObject throws JSONException when the body is not a JSON object.
        return new JSONObject(stringContent);
    }

    public JSONObject readJsonWithCharset(Response response,String charset) throws Exception {
        String jsonContent = readString(response,charset);

        // Logs the whole body at debug level before parsing, so the text still reaches the log
        // when parsing fails.
        Log.d(tag,"  @@@@   getJsonContent: stringContent  " +jsonContent);
        return new JSONObject(jsonContent);
    }

    public String readString(Response response,String charset) throws Exception {
        return response.getBody();
    }

    public String fetchString(String url) throws Exception {
        Request.RequestBuilder builder = new Request.RequestBuilder();
        builder.setMethod("GET");
        builder.setUrl(url);
        return readString(executeRequest(builder.build()),"UTF-8");
    }
}
