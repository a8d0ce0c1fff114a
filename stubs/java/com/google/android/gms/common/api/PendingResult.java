/* Stand-in for Google Play Services (not served by any registry here): only the members the app calls. */
package com.google.android.gms.common.api;

import java.util.concurrent.TimeUnit;

/** A result that is already there: the callback runs at once. */
public class PendingResult<R> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<? super R> callback, long time, TimeUnit unit) {
        callback.onResult(result);
    }
}
