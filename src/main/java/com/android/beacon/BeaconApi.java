package com.android.beacon;

import android.content.Context;

/**
 * The fraud beacon as the app uses it.
 */
public interface BeaconApi {
    void init(String shopDomain, String appIdentifier, boolean firePixel, Context appContext);

    void stop();

    void logEvent(String pixelName);

    void logUrl(String urlStr);
}
