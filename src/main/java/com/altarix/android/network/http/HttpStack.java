package com.altarix.android.network.http;

import com.altarix.android.network.analytics.AnalyticsTracker;
import com.altarix.android.network.analytics.errors.HttpError;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpResponse;
import com.android.volley.toolbox.HurlStack;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Map;

/**
 * The HTTP stack under the request queue. It reports HTTP errors to the analytics tracker and,
 * when the Java system property "api.host" is set (e.g. http://127.0.0.1:8080), sends every
 * http(s) request to that base instead of the URL's own scheme and host, keeping path and query.
 */
public class HttpStack extends HurlStack {

    private final AnalyticsTracker tracker;
    private final boolean followRedirects;
    private final int retries;

    private HttpStack(Builder builder, AnalyticsTracker tracker) {
        super(HttpStack::rewriteUrl);
        this.tracker = tracker;
        this.followRedirects = builder.followRedirects;
        this.retries = builder.retries;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The URL with its scheme and host replaced by the "api.host" base. URLs other than http(s),
     * and every URL while the property is unset, are returned unchanged.
     */
    static String rewriteUrl(String url) {
        String base = System.getProperty("api.host");
        if (base == null || base.isEmpty() || url == null
                || !(url.startsWith("https://") || url.startsWith("http://"))) {
            return url;
        }
        int hostStart = url.indexOf("://") + 3;
        int pathStart = hostStart;
        while (pathStart < url.length() && "/?#".indexOf(url.charAt(pathStart)) < 0) {
            pathStart++;
        }
        String rest = url.substring(pathStart);
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + (rest.startsWith("/") || rest.isEmpty() ? rest : "/" + rest);
    }

    /**
     * An idempotent request whose connection fails (other than by a timeout) is tried again, up to
     * the retry count. A reply with an HTTP error status goes to the tracker before Volley turns it
     * into an error.
     */
    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        HttpResponse response;
        int attempt = 0;
        while (true) {
            try {
                response = super.executeRequest(request, additionalHeaders);
                break;
            } catch (SocketTimeoutException e) {
                // Timeouts are retried by the request's own retry policy.
                throw e;
            } catch (IOException e) {
                if (attempt++ >= retries || !isIdempotent(request.getMethod())) {
                    throw e;
                }
            }
        }
        if (response.getStatusCode() >= 400 && tracker != null) {
            tracker.trackException(new HttpError(request.getUrl(), response.getStatusCode()));
        }
        return response;
    }

    @Override
    protected HttpURLConnection createConnection(URL url) throws IOException {
        HttpURLConnection connection = super.createConnection(url);
        connection.setInstanceFollowRedirects(followRedirects);
        return connection;
    }

    private static boolean isIdempotent(int method) {
        return method == Request.Method.GET || method == Request.Method.HEAD
                || method == Request.Method.PUT || method == Request.Method.DELETE;
    }

    public static final class Builder {
        private boolean followRedirects;
        private int retries;

        private Builder() {
        }

        /**
         * Follows redirects and makes no retries of its own.
         */
        public Builder withDefaults() {
            followRedirects = true;
            retries = 0;
            return this;
        }

        /**
         * Tries an idempotent request once more when its connection fails.
         */
        public Builder withRetries() {
            retries = 1;
            return this;
        }

        /**
         * Builds the stack, reporting HTTP errors to the given tracker.
         */
        public HttpStack withTracker(AnalyticsTracker tracker) {
            return new HttpStack(this, tracker);
        }
    }
}
