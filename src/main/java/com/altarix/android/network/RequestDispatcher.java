package com.altarix.android.network;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.altarix.android.network.fraud.RiskifiedInteractor;

/**
 * Puts requests into the request queue so they get run
 * Also passes each enqueued request on to the Riskified interactor
 */
public class RequestDispatcher {

    private final RequestQueue queue;
    private final RiskifiedInteractor tracker;

    /**
     * @param queue the request queue to use
     * @param tracker the tracker handling Riskified events
     */
    public RequestDispatcher(RequestQueue queue, RiskifiedInteractor tracker) {
        this.queue = queue;
        this.tracker = tracker;
    }

    /**
     * Adds a request to the queue (performing any Riskified updates)
     * @param request request to enqueue
     */
    public void enqueue(Request request) {
        // The request is queued before the tracker sees it, so a throw from logRequest does not
        // keep it from running.
        queue.add(request);
        tracker.logRequest(request.getUrl());
    }

    /**
     * Cancels requests corresponding to one of the given tags
     * @param origins array of tags
     */
    public void cancelRequests(String... origins) {
        // Each tag is cancelled separately. No tags cancels nothing.
        for (String origin : origins) {
            queue.cancelAll(origin);
        }
    }
}
