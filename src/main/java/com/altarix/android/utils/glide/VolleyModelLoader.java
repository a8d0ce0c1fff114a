package com.altarix.android.utils.glide;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.RequestFuture;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Map;

/**
 * Loads Glide's URL images through the app's Volley RequestQueue, so images travel the same
 * network stack as the API calls.
 */
public class VolleyModelLoader implements ModelLoader<GlideUrl, InputStream> {

    private final RequestQueue requestQueue;

    public VolleyModelLoader(RequestQueue requestQueue) {
        this.requestQueue = requestQueue;
    }

    @Override
    public DataFetcher<InputStream> getResourceFetcher(GlideUrl model, int width, int height) {
        return new VolleyStreamFetcher(requestQueue, model);
    }

    /**
     * Registered with Glide for (GlideUrl, InputStream); every loader it builds shares the queue.
     */
    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {

        private final RequestQueue requestQueue;

        public Factory(RequestQueue requestQueue) {
            this.requestQueue = requestQueue;
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
            return new VolleyModelLoader(requestQueue);
        }

        @Override
        public void teardown() {
            // The queue belongs to the app and is not stopped here.
        }
    }

    /**
     * Runs on a Glide worker thread and waits for the Volley answer, which the queue delivers on
     * the main thread.
     */
    static class VolleyStreamFetcher implements DataFetcher<InputStream> {

        private final RequestQueue requestQueue;
        private final GlideUrl url;
        private volatile ImageRequest request;

        VolleyStreamFetcher(RequestQueue requestQueue, GlideUrl url) {
            this.requestQueue = requestQueue;
            this.url = url;
        }

        @Override
        public InputStream loadData(Priority priority) throws Exception {
            RequestFuture<byte[]> future = RequestFuture.newFuture();
            request = new ImageRequest(url.toStringUrl(), url.getHeaders(), toVolleyPriority(priority), future);
            future.setRequest(request);
            requestQueue.add(request);
            return new ByteArrayInputStream(future.get());
        }

        @Override
        public void cleanup() {
            // Nothing is held open: the stream reads from memory.
        }

        @Override
        public String getId() {
            return url.getCacheKey();
        }

        @Override
        public void cancel() {
            ImageRequest current = request;
            if (current != null) {
                current.cancel();
                // Volley never delivers a cancelled request, so the wait in loadData is ended here.
                current.future.onErrorResponse(new VolleyError("cancelled"));
            }
        }

        private static Request.Priority toVolleyPriority(Priority priority) {
            if (priority == null) {
                return Request.Priority.NORMAL;
            }
            switch (priority) {
                case IMMEDIATE:
                    return Request.Priority.IMMEDIATE;
                case HIGH:
                    return Request.Priority.HIGH;
                case LOW:
                    return Request.Priority.LOW;
                default:
                    return Request.Priority.NORMAL;
            }
        }
    }

    /** A GET that hands back the body bytes as they came. */
    static class ImageRequest extends Request<byte[]> {

        private final Map<String, String> headers;
        private final Request.Priority priority;
        private final RequestFuture<byte[]> future;

        ImageRequest(String url, Map<String, String> headers, Request.Priority priority, RequestFuture<byte[]> future) {
            super(Method.GET, url, future);
            this.headers = headers;
            this.priority = priority;
            this.future = future;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            return headers;
        }

        @Override
        public Request.Priority getPriority() {
            return priority;
        }

        @Override
        protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
        }

        @Override
        protected void deliverResponse(byte[] response) {
            future.onResponse(response);
        }
    }
}
