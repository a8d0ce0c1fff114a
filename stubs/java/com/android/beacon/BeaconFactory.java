/* Stand-in for the Riskified beacon SDK's factory and beacon (not served by any registry here): a beacon that
   records its state and logs to logcat, sending nothing anywhere. */
package com.android.beacon;

import android.content.Context;
import android.util.Log;

import java.net.URL;

public final class BeaconFactory {

    private BeaconFactory() {
    }

    public static Beacon getBeacon() {
        return new LocalBeacon();
    }

    private static final class LocalBeacon implements Beacon {
        private boolean initialized;

        @Override
        public void init(String shopDomain, String appIdentifier, boolean firePixel, Context appContext) {
            initialized = true;
            log("RX_INFO", "beacon started for " + shopDomain + ", session " + appIdentifier);
        }

        @Override
        public void stop() {
            initialized = false;
        }

        @Override
        public boolean isInitialized() {
            return initialized;
        }

        @Override
        public void logEvent(String event) {
            log("RX_DEBUG", "event " + event);
        }

        @Override
        public void sendUrl(URL url) {
            log("RX_DEBUG", "url " + url);
        }

        @Override
        public void log(String type, String msg) {
            Log.d(type, msg);
        }
    }
}
