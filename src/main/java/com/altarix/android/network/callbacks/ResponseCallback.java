package com.altarix.android.network.callbacks;

import com.altarix.android.network.responses.ApiError;
import com.altarix.android.network.responses.NetworkResponse;

/**
 * Answer of one load started by a shopping loader.
 */
public interface ResponseCallback {

    void onResponse(NetworkResponse response);

    void onError(ApiError error);
}
