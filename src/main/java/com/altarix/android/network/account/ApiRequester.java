package com.altarix.android.network.account;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.Response;
import com.altarix.android.member.SessionExpiredEvent;
import com.altarix.android.network.KeySetStore;
import com.altarix.android.network.auth.AuthHeaders;
import com.altarix.android.network.auth.RequestKey;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.bus.request.CardResponse;
import com.altarix.android.network.responses.ApiError;
import com.altarix.android.network.responses.DetailResponse;
import com.altarix.android.network.responses.NetworkResponse;
import com.altarix.android.network.requests.ModelRequest;
import com.altarix.android.network.requests.RawRequest;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Builds Volley requests and attaches the stored access token. While a token refresh is pending,
 * it holds calls back and replays them once the refresh succeeds.
 */
public final class ApiRequester {

    private final Dispatcher dispatcher;
    private final KeySetStore tokenStore;
    private final Gson gson;
    private final EventSink eventBus;
    /**
     * This is null until a refresh is sent and then holds the calls to replay. Only the refresh
     * success listener sets it back to null.
     */
    private List<RequestKey> pendingRequests;


    public ApiRequester(Dispatcher dispatcher, KeySetStore tokenStore, Gson gson,
                        EventSink eventBus) {
        this.dispatcher = dispatcher;
        this.tokenStore = tokenStore;
        this.gson = gson;
        this.eventBus = eventBus;
    }


    /**
     * Builds no request; the tags go straight to Dispatcher.cancelRequests.
     */
    void cancelRequests(String... tags) {
        dispatcher.cancelRequests(tags);
    }

    /***
     * general purpose public send request, for use without authentication
     * ***/
    void sendRequest(@NonNull String address, @Nullable String body,
                     Class clazz, int method) {
        // With no token, the request gets plain headers and an error listener that never retries.
        final Request request = buildRequest(address, body, clazz, null,method);
        dispatcher.enqueue(request);
    }


    /***
     * general purpose authenticated request
     * @param address the target URL
     * @param body body for POST, PUT, etc, if applicable
     * @param type response type
     * @param method volley request method
     * ***/
    void sendAuthenticated(String address, String body, Class type, int method) {
        // A missing key set means no login, so post SessionExpiredEvent and send nothing.
        // Otherwise the expiry from getAddress decides whether the access token can be used right
        // away.
        CardResponse stored = tokenStore.loadKeySet();
        if (stored == null) {
            eventBus.post(new SessionExpiredEvent());
        } else if (AuthHeaders.isTokenValid(stored.getAccessToken().getExpiry())) {
            Request request = buildRequest(address, body, type, stored,method);
            dispatcher.enqueue(request);
        } else {
            // The access token has expired, so the refresh-token check runs before anything is
            // sent.
            sendIfTokenValid(address, body, type, stored, method);
        }
    }

    /***
     * helper, checks if login token is still usable with the api
     * @param address the target URL
     * @param body body for POST, PUT, etc, if applicable
     * @param type response type
     * @param stored previously stored login token
     * @param method volley request method
     * ***/
    private void sendIfTokenValid(String address, String body, Class type,
                                  @NonNull CardResponse stored, int method) {
        // An expiry containing the NON_EXPIRING_TOKEN marker is always accepted. Otherwise the
        // getContact expiry must still be valid, or the call is dropped with SessionExpiredEvent.
        if (stored.getRefreshToken().getExpiry().contains("NON_EXPIRING_TOKEN") ||
            AuthHeaders.isTokenValid(stored.getRefreshToken().getExpiry())) {
            queueAndRefresh(address, body, type, stored, method);
        } else {
            eventBus.post(new SessionExpiredEvent());
        }
    }

    /***
     * helper, saves request parameters while acquiring a new login token
     * @param address the target URL
     * @param body body for POST, PUT, etc, if applicable
     * @param type response type
     * @param stored previously stored login token
     * @param method volley request method
     * ***/
    private void queueAndRefresh(@NonNull String address, @Nullable String body,
                                 @NonNull Class type, @NonNull CardResponse stored, int method) {
        // Captures the call so it can be rebuilt with the new token later.
        RequestKey requestState = new RequestKey(address, body, type, method);

        // Only the first caller sends the refresh, and later callers just queue while it is
        // pending. The refresh uses plain headers with the refresh token, and a failed refresh
        // drops the queue and posts SessionExpiredEvent.
        if (pendingRequests == null) {
            String url = "https://www.vendor.example/api/accounts/refresh";
            String refreshToken = stored.getRefreshToken().getRefreshToken();
            ModelRequest request = new ModelRequest(Request.Method.POST, url,
                                                           CardResponse.class, AuthHeaders.buildRefreshTokenBody(refreshToken),
                                                           AuthHeaders.createHeaders(), tokenRefreshListener(stored.getMemberId()),
                                                           error -> {
                                                               pendingRequests = null;
                                                               eventBus.post(new SessionExpiredEvent());
                                                           }, gson);
            dispatcher.enqueue(request);
            pendingRequests = new ArrayList<>();
        }
        // List.contains relies on RequestKey.equals, so a call equal to one already queued is
        // replayed only once.
        if (!pendingRequests.contains(requestState)) {
            pendingRequests.add(requestState);
        }
    }

    /***
     * handles response to new login token request
     * @param name user name
     * ***/
    @NonNull
    private Response.Listener<CardResponse> tokenRefreshListener(String name) {
        return response -> {
            // The stored name is copied onto the new key set before it is saved.
            response.setMemberId(name);
            tokenStore.saveKeySet(response);
            if (pendingRequests != null) {
                // Each queued call is rebuilt with the new access token, so its own 401 can start
                // another refresh.
                for (RequestKey holder : pendingRequests) {
                    Request request = buildRequest(holder.url, holder.body, holder.type, response,
                            holder.method);
                    dispatcher.enqueue(request);
                }
                // Clearing the list lets the next expired token trigger a new refresh.
                pendingRequests = null;
            }
        };
    }


    /**
     * Parsed model replies go to dispatchResult. ResultListener casts them to NetworkResponse
     * first.
     */
    @NonNull
    private Response.Listener<NetworkResponse> sessionListener() {
        return ResultListener.create(dispatcher);
    }


    /***
     * puts any error in event cache
     * ***/
    @NonNull
    private Response.ErrorListener errorListenerFor(String address) {
        return error -> dispatcher.dispatchResult(new ApiError(address, error));
    }

    /***
     * Only retries if the error is an HTTP 401 (unauthorized)
     * @param address the target URL
     * @param body body for POST, PUT, etc, if applicable
     * @param type response type
     * @param method volley request method
     * @param result the previous successful authentication response
     * ***/
    @NonNull
    private Response.ErrorListener retryErrorListener(String address, String body, Class type,
                                   int method, CardResponse result) {
        return error -> {
            // Only an HTTP 401 goes back through the refresh path, and it skips the access-token
            // check because the server already rejected that token. A missing networkResponse, as
            // with no connection, is reported as a plain error.
            if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                sendIfTokenValid(address, body, type, result, method);
            } else {
                dispatcher.dispatchResult(new ApiError(address, error));
            }
        };
    }


    /***
     * main request constructor
     * @param address the target URL
     * @param body body for POST, PUT, etc, if applicable
     * @param type response type
     * @param result login token
     * @param method volley request method
     * ***/
    @NonNull
    private Request buildRequest(@NonNull String address, @Nullable String body,
                           @Nullable Class type, @Nullable CardResponse result, int method) {
        HashMap<String, String> headers;
        // result decides both the headers and the error listener. Null means plain headers and no
        // 401 retry.
        if (result == null) {
            headers = AuthHeaders.createHeaders();
        } else {
            headers = AuthHeaders.createAuthHeaders(result.getAccessToken().getAccessToken());
        }
        Response.ErrorListener listener;
        if (result == null) {
            listener = errorListenerFor(address);
        } else {
            listener = retryErrorListener(address, body, type, method, result);
        }

        // With a null type, the reply body is ignored and success posts a DetailResponse carrying
        // only the address.
        if (type == null) {
            Response.Listener<String> rawListener = r -> dispatcher.dispatchResult(new DetailResponse(address));
            return new RawRequest(method, address, body, rawListener, listener, headers);
        } else {
            return new ModelRequest(method, address, type, body, headers,
                                                   sessionListener(),
                                                   listener, gson);
        }
    }

}
