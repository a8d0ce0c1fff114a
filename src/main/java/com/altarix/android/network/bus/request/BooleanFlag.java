/*
 * Carries one boolean, fixed at construction but public, so callers can read or change it.
 */
package com.altarix.android.network.bus.request;

import com.altarix.android.network.responses.NetworkResponse;

public class BooleanFlag extends NetworkResponse {
    public boolean flag;

    public BooleanFlag (boolean flag) {
        this.flag = flag;
    }
}
