/*
 * Wraps an Otto Bus behind an interface whose shared DEFAULT instance holds one target bus.
 * setTarget must run before register, unregister or post, and it returns the same instance so
 * calls can be chained.
 */
package com.altarix.android.network.bus;

import com.squareup.otto.Bus;

/**
 * Forwards calls to the bus set with setTarget; the first two swallow any exception.
 */
public interface EventSink {
    EventSink DEFAULT = new EventSink() {
        private Bus target;

        @Override
        public EventSink setTarget(Bus target) {
            this.target = target;
            return this;
        }

        @Override
        public void register(Object event) {
            try {
                target.register(event);
            } catch (Exception ignored) {
            }
        }

        @Override
        public void unregister(Object event) {
            try {
                target.unregister(event);
            } catch (Exception ignored) {
            }
        }

        @Override
        public void post(Object event) {
            // Unlike register and unregister, any exception from post reaches the caller,
            // including a NullPointerException when setTarget was never called.
            target.post(event);
        }
    };

    EventSink setTarget(Bus target);

    void register(Object event);

    void unregister(Object event);

    void post(Object event);
}
