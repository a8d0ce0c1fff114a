/*
 * Guards calls into the beacon obtained from the factory. It checks arguments before
 * initialization and swallows any failure during it. It parses URL strings before forwarding them.
 * When something is missing or malformed, it logs a message and returns early.
 */
package com.android.beacon;

import android.content.Context;

import java.net.MalformedURLException;
import java.net.URL;

public class BeaconMain implements BeaconApi {
    /**
     * Obtained once per instance, when the instance is constructed, so every method acts on the
     * same beacon.
     */
    Beacon beacon = BeaconFactory.getBeacon();
    @Override
    public void init(String shopDomain, String appIdentifier, boolean firePixel, Context appContext) {
        if (shopDomain == null || appContext == null) {
            beacon.log("RX_INFO", "Cannot initialize class 'RiskifiedBeaconMain', parameters shopDomain and appContext cannot be null");
            return;
        }
        try {
            beacon.init(shopDomain, appIdentifier, firePixel, appContext);
        } catch (Exception e) {
            //exceptions occurred while initialization - do nothing
        }
    }

    @Override
    public void stop() {
        this.beacon.stop();
    }

    @Override
    public void logEvent(String pixelName) {
        this.beacon.logEvent(pixelName);
    }

    @Override
    public void logUrl(String urlStr) {
        // URL logging is refused until the beacon reports itself initialized, so calls made before
        // init are logged and dropped.
        if (!this.beacon.isInitialized()) {
            this.beacon.log("RX_DEBUG", "Cannot log url, RXBeacon is not properly initialized");
            return;
        }
        URL url = null;
        try {
            url = new URL(urlStr);
        } catch (MalformedURLException e) {
            this.beacon.log("RX_DEBUG", "Cannot log url: " + urlStr);
            e.printStackTrace();
            return;
        }
        this.beacon.sendUrl(url);
    }

}
