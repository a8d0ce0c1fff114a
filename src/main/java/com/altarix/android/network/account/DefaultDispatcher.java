/*
 * Implements Dispatcher on top of a RequestDispatcher and an EventSink: outgoing requests go to
 * the sender, and results are posted to the event sink.
 */
package com.altarix.android.network.account;

import com.android.volley.Request;
import com.altarix.android.network.RequestDispatcher;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.responses.BaseResult;
import com.altarix.android.network.responses.EmptyResult;
import com.google.gson.Gson;

public final class DefaultDispatcher implements Dispatcher {

    private RequestDispatcher sender;
    protected EventSink eventSink;
    protected Gson gson;


    public DefaultDispatcher(RequestDispatcher sender, EventSink eventSink, Gson gson) {
        this.sender = sender;
        this.eventSink = eventSink;
        this.gson = gson;
    }


    @Override
    public void enqueue(Request request) {
        // Tagging each request by its URL is what lets the API classes cancel a request by
        // rebuilding its address and calling cancelRequests(url).
        request.setTag(request.getUrl());
        sender.enqueue(request);
    }


    @Override
    public void dispatchResult(BaseResult event) {
        if (event == null) {
            // A null result becomes EmptyResult, so subscribers still receive an event.
            event = new EmptyResult();
        }
        eventSink.post(event);
    }


    @Override
    public void cancelRequests(String... tags) {
        sender.cancelRequests(tags);
    }


}
