/*
 * Sends an app Request through OkHttp and then acts as the Response for the result. execute must
 * run first, because getStatusCode and getBody read the response field it sets. execute copies the
 * URL and headers and adds a body for POST. After an IOException other than UnknownHostException,
 * it adds a Connection: close header and retries through executeWithRetry.
 */
package app.net.okhttp;

import app.net.client.Request;
import app.net.client.Response;
import app.util2.ThreadUtils;
import app.util2.UiThreads;
import app.util2.NamedValue;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import reader.app.common.url.options.BaseOptions;
import reader.url.http.HttpClients;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

public class OkHttpResponse implements Response {

public final Request request;
public final BaseOptions config;
public okhttp3.Response response;

    public OkHttpResponse(Request request,BaseOptions config){
        this.request = request;
        this.config = config;
    }

    @Override
    public int getStatusCode() throws IOException {
        // Throws NullPointerException if execute has not completed successfully.
        return this.response.code();
    }

    @Override
    public String getBody() throws IOException {
        // string() reads and closes the body, and OkHttp allows that only once per response, so
        // getBody can be called a single time.
        return response.body()!=null? response.body().string() : "";
    }

    public void execute() throws Exception{
        OkHttpClient client = HttpClients.createClient(config);
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        builder.url(request.getUrl());

        Map<String,List<String>> requestHeaders = request.getHeaders();
        // Removes the header from the Request's own map; with no Accept-Encoding set, OkHttp adds
        // gzip itself and decompresses the body transparently.
        requestHeaders.remove("Accept-Encoding");
        Iterator<Map.Entry<String,List<String>>> itr = requestHeaders.entrySet().iterator();
        while(itr.hasNext()){
            Map.Entry<String,List<String>> entry = itr.next();
            for(String value : entry.getValue()){
                builder.addHeader(entry.getKey(),value);
            }
        }
        // Only POST gets a body, chosen in the order file, raw bytes sent as JSON, then form
        // parameters; since build supplies an empty form list, a POST with neither file nor body
        // sends an empty form. Other method values keep the OkHttp builder's default GET.
        if( "POST".equals(request.getMethod()) ){
            if(request.getFile()!=null){
                builder.post(RequestBody.create(MediaType.parse("application/octet-stream"), request.getFile()));
            }
            else if(request.getBody()!=null){
                builder.post(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), request.getBody()));
            }else if (request.getFormParams() != null) {
                FormBody.Builder bodyBuilder = new FormBody.Builder();
                Iterator<NamedValue<String>> iterator= request.getFormParams().iterator();
                while (iterator.hasNext()) {
                    NamedValue<String> param = iterator.next();
                    bodyBuilder.add(param.getName(),param.getValue());
                }

                builder.post(bodyBuilder.build());
            }

        }
        try{
            response =  FirebasePerfOkHttpClient.execute( client.newCall(builder.build()));
        }catch (IOException ex){
            // Unknown hosts are rethrown without any retry.
            if(ex instanceof UnknownHostException){
                throw ex;
            }
            builder.addHeader("Connection","close");
            // With 3, executeWithRetry tries at 3, 2, 1 and 0 remaining, so there are up to five
            // calls in all, with a one-second pause before each of the last three.
            executeWithRetry(client,builder,3);
        }
    }

    public final void executeWithRetry(OkHttpClient client, okhttp3.Request.Builder builder,int retries) throws Exception{
        try{
            response = FirebasePerfOkHttpClient.execute( client.newCall(builder.build()));
        }catch (IOException ex){
            // On the main thread the first failure here is rethrown, so the UI thread never
            // sleeps. The builder is rebuilt on each attempt and keeps the Connection: close
            // header.
            if(retries != 0 && !UiThreads.isMainThread() && !(ex instanceof UnknownHostException)){
                ThreadUtils.sleepQuietly(1000L);
                executeWithRetry(client,builder,retries - 1);
            }
            else{
                throw ex;
            }
        }
    }


}
