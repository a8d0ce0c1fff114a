/*
 * Adapts a raw Volley Response.Listener to the Dispatcher by casting each response to
 * NetworkResponse and posting it; a response of any other type throws ClassCastException.
 */
package com.altarix.android.network.account;

import com.android.volley.Response;
import com.altarix.android.network.responses.NetworkResponse;

final class ResultForwarder implements Response.Listener {

    private final Dispatcher dispatcher;


    private ResultForwarder(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }


    static Response.Listener create(Dispatcher dispatcher) {
        return new ResultForwarder(dispatcher);
    }


    @Override
    public void onResponse(Object response) {
        dispatcher.dispatchResult((NetworkResponse) response);
    }
}
