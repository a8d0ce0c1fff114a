/*
 * Receives a loaded submission's parameters, or a bare error signal.
 */
package com.altarix.android.network.subscribers.shopping;

import com.altarix.android.network.entities.RequestParams;

public interface SubmissionCallback {
    void onSuccess(RequestParams parameters);
    void onError();
}
