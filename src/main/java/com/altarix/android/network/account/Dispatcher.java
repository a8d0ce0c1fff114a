package com.altarix.android.network.account;

import com.android.volley.Request;
import com.altarix.android.network.responses.BaseResult;

/**
 * Requests go out through dispatchError, and results and ApiError failures come back through
 * dispatchResult.
 */
public interface Dispatcher {

    void dispatchError(Request request);

    void dispatchResult(BaseResult event);

    void send(String... tags);


}
