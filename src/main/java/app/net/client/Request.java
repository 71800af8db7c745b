/*
 * Holds an HTTP request's URL, method, multi-valued headers, form parameters, raw body and file.
 * RequestBuilder gathers the values, and build fills in an empty header map, an empty form list
 * and GET as the method, so those three are never null in a built Request. The header map stays
 * mutable afterwards through addHeader, setHeader and the live map from getHeaders.
 */
package app.net.client;

import app.util2.NamedValue;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class Request {
    public final String url;
    public final String method;
    public final Map<String,List<String>> headers;
    public final List<NamedValue<String>> formParams;
    public final byte[] body;
    public final File file;

    public static class RequestBuilder{
        private String url;
        private String method;
        private Map<String,List<String>> headers;
        private List<NamedValue<String>> formParams;
        private byte[] body;
        private File file;
        private String tag;

        public RequestBuilder() {
        }

        public RequestBuilder setMethod(String method) {
            this.method = method;
            return this;
        }

        public RequestBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder setBody(byte[] body) {
            this.body = body;
            return this;
        }

        public RequestBuilder setFormParams(List<NamedValue<String>> formParams) {
            this.formParams = formParams;
            return this;
        }

        /**
         * Defaults are written into the builder and the Request takes the same map and list, so a
         * second build from one builder shares its headers and form list with the first Request.
         */
        public Request build(){
            if(headers == null) {
                headers = new HashMap<>();
            }
            if(formParams == null) {
                formParams = new LinkedList<>();
            }
            if(method == null) {
                method = "GET";
            }
            return new Request(this);
        }
    }

    private Request(RequestBuilder builder) {
        url = builder.url;
        method = builder.method;
        headers = builder.headers;
        formParams = builder.formParams;
        body = builder.body;
        file = builder.file;
    }

    /**
     * Appends under name, creating the list on first use, so a repeated name keeps every value in
     * call order; adding Accept twice gives a two-element list.
     */
    public synchronized void addHeader(String name,String value) {
        List<String> values = headers.get(name);
        if(values == null) {
            values = new LinkedList<>();
            headers.put(name,values);
        }
        values.add(value);
    }

    public List<NamedValue<String>> getFormParams() {
        return formParams;
    }

    public byte[] getBody() {
        return body;
    }

    public File getFile() {
        return file;
    }

    /**
     * Returns the live map, so changes made through it, such as OkHttpResponse removing
     * Accept-Encoding, alter this Request.
     */
    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    public List<String> getHeaderValues(String name) {
        return headers.get(name);
    }

    public String getMethod() {
        return method;
    }

    /**
     * Replaces any earlier values for name with a one-element list, where addHeader would append.
     */
    public void setHeader(String name,String value) {
        List<String> values = new LinkedList<>();
        values.add(value);
        headers.put(name,values);
    }

    public String getUrl() {
        return url;
    }
}
