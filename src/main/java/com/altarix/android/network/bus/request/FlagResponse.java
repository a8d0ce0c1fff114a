/*
 * Carries one public boolean. The no-argument constructor leaves it false, and the other sets it.
 */
package com.altarix.android.network.bus.request;

import com.altarix.android.network.responses.NetworkResponse;

public class FlagResponse extends NetworkResponse {
    public boolean flag;

    public FlagResponse() {
    }

    public FlagResponse (boolean flag) {
        this.flag = flag;
    }
}
