/*
 * Sends app-level requests that skip ApiRequester's token handling by building Volley requests
 * directly and handing them to the Dispatcher. checkAppVersion asks for a BooleanFlag about a
 * fixed client version. fetchWithCache and fetchDirect fetch raw strings and post them as
 * Credentials. Successes and failures both come back through dispatcher.dispatchResult, and
 * failures arrive as ApiError carrying the path.
 */
package com.altarix.android.network.account;

import android.os.Handler;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.altarix.android.memory.PreferenceStore;
import com.altarix.android.network.auth.AuthHeaders;
import com.altarix.android.network.bus.request.BooleanFlag;
import com.altarix.android.network.bus.request.Credentials;
import com.altarix.android.network.responses.ApiError;
import com.altarix.android.network.responses.NetworkResponse;
import com.altarix.android.network.requests.PolicyRequest;
import com.altarix.android.network.requests.RawRequest;
import com.google.gson.Gson;

public class ApplicationApi {

    private final Dispatcher dispatcher;
    private final PreferenceStore cache;
    private final Gson gson;


    public ApplicationApi(Dispatcher dispatcher, PreferenceStore cache, Gson gson) {
        this.gson = gson;
        this.cache = cache;
        this.dispatcher = dispatcher;
    }


    public void checkAppVersion() {
        final String url = "https://www.vendor.example/api/client-applications/android/versions/4.3.3";
        // DefaultRetryPolicy(600000, 1, 0.1F) sets a 10-minute timeout and one retry, and Volley
        // grows the retry's timeout by 10% to 660000 ms.
        PolicyRequest policyRequest = new PolicyRequest(Request.Method.GET, url,
                                                               BooleanFlag.class, null,
                                                               AuthHeaders.createBaseHeaders(), dispatchListener(), errorListener(url), gson,
                                                               new DefaultRetryPolicy(600000, 1, 0.1F));
        // Bypasses Volley's response cache so each check reaches the server.
        policyRequest.setShouldCache(false);
        dispatcher.enqueue(policyRequest);
    }


    public void fetchWithCache(final String path) {
        // path serves both as the URL and as the cache key.
        String stored = cache.getString(path);

        if (stored == null) {
            Request request = new RawRequest(Request.Method.GET, path,
                                                              cacheResponseListener(path), errorListener(path), null);
            dispatcher.enqueue(request);
        } else {
            // On a cache hit there is no network call: the stored string is posted after 1000 ms
            // on the calling thread's Looper, which new Handler() requires. Only this path passes
            // the path to Credentials; the network path does not.
            new Handler().postDelayed(() -> dispatcher.dispatchResult(new Credentials(stored, path)), 1000L);
        }
    }


    public void fetchDirect(final String path) {
        RawRequest request = new RawRequest(Request.Method.GET, path,
                                                   r -> dispatcher.dispatchResult(new Credentials(r)), errorListener(path), null);
        dispatcher.enqueue(request);
    }


    private Response.Listener<String> cacheResponseListener(final String path) {
        return result -> {
            dispatcher.dispatchResult(new Credentials(result));
            // Stored after posting; once a path is cached, fetchWithCache does not fetch it again.
            cache.putString(path, result);
        };
    }


    public Response.Listener<NetworkResponse> dispatchListener() {
        return ResultListener.create(dispatcher);
    }


    public Response.ErrorListener errorListener(final String path) {
        return volleyError -> dispatcher.dispatchResult(new ApiError(path, volleyError));
    }

}
