/*
 * Listens on the event bus and reopens a cleared login screen whenever a SessionExpiredEvent
 * arrives. register must be called first: it subscribes the manager and stores the context the
 * handler uses.
 */
package com.altarix.android.member;

import android.content.Context;

import com.squareup.otto.Subscribe;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.ui.login.LoginActivity;

public class SessionManager {
    private EventSink eventBus;
    private Context context;

    public SessionManager(EventSink eventBus) {
        this.eventBus = eventBus;
    }

    public void register(Context context) {
        eventBus.register(this);
        this.context = context;
    }

    @Subscribe
    public void sessionExpiredEvent(SessionExpiredEvent event) {
        // The context is only set by register, and the bus delivers events only after
        // registration.
        LoginActivity.startCleared(context);
    }
}
