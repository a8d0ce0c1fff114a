package com.altarix.android.network.account;

import com.android.volley.Request;
import com.altarix.android.network.responses.BaseResult;

/**
 * Requests go out through enqueue, and results and ApiError failures come back through
 * dispatchResult.
 */
public interface Dispatcher {

    void enqueue(Request request);

    void dispatchResult(BaseResult event);

    void cancelRequests(String... tags);


}
