/*
 * Request data consisting only of an id, passed to the superclass.
 */
package com.altarix.android.network.bus.request;

import com.altarix.android.network.responses.NetworkResponse;

public class SimpleRequest extends NetworkResponse {
    public SimpleRequest(String id) {
        super(id);
    }
}
