package com.altarix.android.network.subscribers;

import android.support.annotation.NonNull;

import com.altarix.android.network.bus.EventSink;

import java.util.ArrayList;

/**
 * Wraps communication with the event bus
 */
public class BusSubscriber {

    private final EventSink bus;
    private boolean registered;
    protected ArrayList<String> keys;

    public BusSubscriber(@NonNull EventSink bus) {
        this.bus = bus;
        keys = new ArrayList<>();
    }

    /**
     * The flag keeps register and unregister idempotent, so the bus sees one register per
     * unregister.
     */
    protected void register() {
        if (!registered) {
            registered = true;
            bus.register(this);
        }
    }

    protected void unregister() {
        if (registered) {
            registered = false;
            bus.unregister(this);
        }
    }

    private BusSubscriber() {
        bus = null;
    }
}
