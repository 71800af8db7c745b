/*
 * Runs one unit of network work through chains of overridable steps and makes blocking HTTP calls
 * for it. open queues runAttempts on the shared pool, which repeats the try chain until it returns
 * or the exception chain declines. It then posts the success or failure chain, followed by the end
 * chain, to the main thread. The closed and opened flags are read and set across those threads.
 * execute blocks until the whole reply has been read.
 */
package com.evlerio.reader.common.webservices;

import android.text.TextUtils;

import com.evlerio.core.diagnostic.LogLevel;
import com.evlerio.core.diagnostic.Logger;

import app.net.client.CacheOptions;
import app.net.client.Request;
import app.net.client.Response;
import app.util2.NamedValue;
import app.util2.UiThreads;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

/**
 * One unit of network work. open() runs the try step on a background thread, retrying while the
 * exception step allows it, then the success or the failure step on the main thread, in every mode
 * (the callers of modes 0, 1 and 2 show their answers in views). Each step answers to the names
 * the code uses for it, in this order of calls:
 * try: onSessionTry → performRelogin → onExecute → request → runSession;
 * success: onSessionSucceeded → runRelogin → onSucceeded → onSuccess;
 * failure: onSessionFailed → showNetworkError → onFailed → onFailure;
 * exception: onSessionException → onException → handleError (retry while attempts remain);
 * end: onSessionClosed → onSessionFinished.
 * The request classes send their HTTP requests through execute, which refuses to go online until
 * web access is enabled.
 */
public abstract class WebSession {

    public enum CacheStrategy {
        DISABLE_CACHE,
        USE_CACHE_IF_FRESH
    }

    /**
     * One cached pool shared by every session; each open holds a thread from it for the whole run,
     * including the sleeps between retries.
     */
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Starts false, so execute throws until setAccessEnabled(true) is called; the switch applies
     * to all sessions at once.
     */
    public static volatile boolean accessEnabled = false;
    /**
     * execute reads this once into a local, so a change made during a request cannot split its two
     * log calls.
     */
    public static volatile Logger httpLogger = null;

    /**
     * Null when the no-arg constructor is used, which turns the HTTP cache off in execute.
     */
    public final CacheOptions cacheOptions;
    /**
     * Compared with the attempt index in handleError: 2 allows attempts 0, 1 and 2, three tries in
     * all, while 0 allows a single try.
     */
    public int retryCount = 0;
    public int mode = 0;
    public int connectTimeout = 15000;
    public int readTimeout = 15000;
    /**
     * Volatile because close may be called from any thread while the worker loop and the posted
     * finish read it.
     */
    public volatile boolean closed = false;
    public volatile boolean opened = false;

    public WebSession() {
        this(null);
    }

    public WebSession(CacheOptions cacheOptions) {
        this.cacheOptions = cacheOptions;
    }

    public static void setAccessEnabled(boolean enabled) {
        accessEnabled = enabled;
    }

    public static void setHttpLogger(Logger logger) {
        httpLogger = logger;
    }

    // settings

    /**
     * How many times a failed try is repeated.
     */
    public void setRetryCount(int count) {
        this.retryCount = count;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setConnectTimeout(int timeoutMs) {
        this.connectTimeout = timeoutMs;
    }

    public void setReadTimeout(int timeoutMs) {
        this.readTimeout = timeoutMs;
    }

    /**
     * Ignores the attempt index, so every retry waits one second unless a subclass overrides this.
     */
    protected int getRetryInterval(int retryCount) {
        return 1000;
    }

    public boolean isClosed() {
        return closed;
    }

    // running

    /**
     * Starts the session once; a closed session does not start.
     */
    public void open() {
        // A second call, or a call after close, returns here, so onStart runs and the work is
        // queued only on the first call.
        if (opened || closed) {
            return;
        }
        opened = true;
        onSessionOpen();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                runAttempts();
            }
        });
    }

    /**
     * A closed session delivers neither success nor failure.
     */
    public void close() {
        closed = true;
    }

    public final void runAttempts() {
        boolean succeeded = false;
        // The loop also exits when close is called between attempts; closing before the first
        // attempt means no try runs and the run counts as failed.
        for (int attempt = 0; !closed; ++attempt) {
            try {
                onSessionTry();
                succeeded = true;
                break;
            } catch (Exception e) {
                // A close during a failed try ends retries at once; otherwise a false answer from
                // onSessionException gives up.
                if (closed || !onSessionException(e, attempt)) {
                    break;
                }
                try {
                    // Sleeps on the worker thread between attempts; an interrupt ends the run as
                    // failed.
                    Thread.sleep(getRetryInterval(attempt));
                } catch (InterruptedException interrupted) {
                    break;
                }
            }
        }
        final boolean success = succeeded;
        Runnable finish = new Runnable() {
            @Override
            public void run() {
                // Checked again on the main thread, since close may come after the worker has
                // finished; onSessionClosed runs in every case.
                if (!closed) {
                    if (success) {
                        onSessionSucceeded();
                    } else {
                        onSessionFailed();
                    }
                }
                onSessionClosed();
            }
        };
        UiThreads.runOnMain(finish);
    }

    // steps

    protected void onSessionOpen() {
        onStart();
    }

    protected void onStart() {
    }

    /**
     * The default try chain ends in runSession, which does nothing, so a session that overrides no
     * try step succeeds on its first attempt; an override that skips super cuts off the later
     * steps.
     */
    protected void onSessionTry() throws Exception {
        performRelogin();
    }

    protected void performRelogin() throws Exception {
        onExecute();
    }

    protected void onExecute() throws Exception {
        request();
    }

    protected void request() throws Exception {
        runSession();
    }

    protected void runSession() throws Exception {
    }

    protected void onSessionSucceeded() {
        runRelogin();
    }

    protected void runRelogin() {
        onSucceeded();
    }

    protected void onSucceeded() {
        onSuccess();
    }

    protected void onSuccess() {
    }

    protected void onSessionFailed() {
        showNetworkError();
    }

    protected void showNetworkError() {
        onFailed();
    }

    protected void onFailed() {
        onFailure();
    }

    protected void onFailure() {
    }

    /**
     * Returns whether the try should run again after this exception.
     */
    protected boolean onSessionException(Exception e, int retryCount) {
        return onException(e, retryCount);
    }

    protected boolean onException(Exception e, int retryCount) {
        return handleError(e, retryCount);
    }

    protected boolean handleError(Exception e, int retryCount) {
        // The default decision: retry while the attempt index is below retryCount, whatever the
        // exception.
        return retryCount < this.retryCount;
    }

    protected void onSessionClosed() {
        onSessionFinished();
    }

    protected void onSessionFinished() {
    }

    // HTTP

    /**
     * Sends the request and reads the whole reply. Form params become a url-encoded body; the
     * session's cache options decide whether the HTTP cache may answer.
     */
    public Response execute(Request request) throws IOException {
        if (!accessEnabled) {
            throw new IOException("web access is not enabled");
        }
        if (closed) {
            throw new IOException("the session is closed");
        }
        Logger logger = httpLogger;
        if (logger != null) {
            logger.log(LogLevel.EVENT, "http", request.getMethod() + " " + request.getUrl());
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            connection.setRequestMethod(request.getMethod());
            // Caching is allowed only when options exist, are enabled and ask for
            // USE_CACHE_IF_FRESH; DISABLE_CACHE, or no options at all, bypasses the cache.
            boolean useCache = cacheOptions != null && cacheOptions.enabled
                    && cacheOptions.cacheStrategy == CacheStrategy.USE_CACHE_IF_FRESH;
            connection.setUseCaches(useCache);
            for (Map.Entry<String, List<String>> header : request.getHeaders().entrySet()) {
                for (String value : header.getValue()) {
                    connection.addRequestProperty(header.getKey(), value);
                }
            }

            byte[] body = request.getBody();
            // An explicit body wins over form params, and the form Content-Type is set only when
            // the headers gave none.
            if (body == null && !request.getFormParams().isEmpty()) {
                body = encodeForm(request.getFormParams());
                if (connection.getRequestProperty("Content-Type") == null) {
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                }
            }
            if (body != null) {
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(body);
                } finally {
                    out.close();
                }
            } else if (request.getFile() != null) {
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                InputStream in = new FileInputStream(request.getFile());
                try {
                    copy(in, out);
                } finally {
                    in.close();
                    out.close();
                }
            }

            final int status = connection.getResponseCode();
            // getInputStream throws for error statuses, so 4xx and 5xx replies read the error
            // stream instead; that stream may be null, which leaves the body empty.
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String text = "";
            if (in != null) {
                String encoding = connection.getContentEncoding();
                // Content-Encoding picks the decompressor; any other value is read as it is.
                if ("gzip".equalsIgnoreCase(encoding)) {
                    in = new GZIPInputStream(in);
                } else if ("deflate".equalsIgnoreCase(encoding)) {
                    in = new InflaterInputStream(in);
                }
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try {
                    copy(in, bytes);
                } finally {
                    in.close();
                }
                // Decoded with the charset named in Content-Type, or UTF-8 when none is named.
                text = bytes.toString(charsetOf(connection.getContentType()));
            }
            if (logger != null) {
                logger.log(LogLevel.EVENT, "http", status + " " + request.getUrl());
            }
            final String responseBody = text;
            // The reply is already fully read into these captured values, so the Response stays
            // usable after the connection is disconnected below.
            return new Response() {
                @Override
                public int getStatusCode() {
                    return status;
                }

                @Override
                public String getBody() {
                    return responseBody;
                }
            };
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Joins name=value pairs with '&', URL-encoding both as UTF-8, and a null value becomes empty;
     * for example, (q, "a b") and (n, null) give q=a+b&n=.
     */
    public static byte[] encodeForm(List<NamedValue<String>> params) throws IOException {
        StringBuilder form = new StringBuilder();
        for (NamedValue<String> param : params) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(param.getName(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue(), "UTF-8"));
        }
        return form.toString().getBytes("UTF-8");
    }

    /**
     * Takes the first charset= parameter, matched without regard to case, and strips quotes, so
     * text/html; charset="ISO-8859-1" gives ISO-8859-1; empty input or no charset parameter gives
     * UTF-8.
     */
    public static String charsetOf(String contentType) {
        if (!TextUtils.isEmpty(contentType)) {
            for (String part : contentType.split(";")) {
                part = part.trim();
                if (part.toLowerCase().startsWith("charset=")) {
                    return part.substring("charset=".length()).replace("\"", "");
                }
            }
        }
        return "UTF-8";
    }

    /**
     * Copies in 8 KB chunks until read returns -1; neither stream is closed here, which the
     * callers do in their finally blocks.
     */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }
}
