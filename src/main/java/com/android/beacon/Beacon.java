/*
 * Defines the contract a beacon implementation must meet for its lifecycle and for event and URL
 * reporting, plus a small latitude/longitude holder.
 */
package com.android.beacon;

import android.content.Context;

import java.net.URL;

public interface Beacon {
    void init(final String shopDomain, final String appIdentifier, final boolean firePixel, Context appContext);
    void stop();
    boolean isInitialized();
    void logEvent(String event);
    void sendUrl(URL url);
    void log(String type, String msg);
    /**
     * The fields are boxed Double values, so either coordinate may be null.
     */
    class Coordinates {
        public Double latitude;
        public Double longitude;

        public Coordinates(Double latitude, Double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }
}
