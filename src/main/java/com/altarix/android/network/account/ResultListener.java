/*
 * Casts each Volley response to NetworkResponse and posts it through dispatchResult; ApiRequester
 * and ApplicationApi get instances through create(). Any other response type throws
 * ClassCastException.
 */
package com.altarix.android.network.account;

import com.android.volley.Response;
import com.altarix.android.network.responses.NetworkResponse;

final class ResultListener implements Response.Listener {

    private final Dispatcher dispatcher;


    private ResultListener(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }


    static Response.Listener create(Dispatcher dispatcher) {
        return new ResultListener(dispatcher);
    }


    @Override
    public void onResponse(Object response) {
        dispatcher.dispatchResult((NetworkResponse) response);
    }
}
