package com.altarix.android.network.fraud;

import android.app.Application;

/**
 * Fraud prevention: the beacon follows the session's requests and orders, under a session id
 * (the fingerprint) that is sent with each order.
 */
public interface RiskifiedInteractor {

    void initialize(Application application);

    void logRequest(String url);

    void onOrderSubmit();

    void onOrderComplete();

    String getFingerprint();

    void generateFingerprint();
}
