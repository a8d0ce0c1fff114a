package com.altarix.android.network.fraud;

import android.app.Application;

import com.android.beacon.BeaconApi;

/**
 * Runs the beacon for the shop's domain under the stored session id. A completed order ends the
 * session, and the next one starts under a new id.
 */
public class RiskifiedInteractorImpl implements RiskifiedInteractor {

    private static final String SHOP_DOMAIN = "www.shop.example";

    private final BeaconApi beacon;
    private final UuidProvider uuidProvider;
    private Application application;

    public RiskifiedInteractorImpl(BeaconApi beacon, UuidProvider uuidProvider) {
        this.beacon = beacon;
        this.uuidProvider = uuidProvider;
    }

    @Override
    public void initialize(Application application) {
        this.application = application;
        String fingerprint = getFingerprint();
        if (fingerprint == null) {
            fingerprint = uuidProvider.newUuid();
        }
        beacon.init(SHOP_DOMAIN, fingerprint, true, application);
    }

    @Override
    public void logRequest(String url) {
        beacon.logUrl(url);
    }

    @Override
    public void onOrderSubmit() {
        beacon.logEvent("order_submit");
    }

    @Override
    public void onOrderComplete() {
        beacon.logEvent("order_complete");
        generateFingerprint();
    }

    @Override
    public String getFingerprint() {
        return uuidProvider.getUuid();
    }

    /**
     * Starts a new session id; a running beacon is restarted under it.
     */
    @Override
    public void generateFingerprint() {
        String fingerprint = uuidProvider.newUuid();
        if (application != null) {
            beacon.stop();
            beacon.init(SHOP_DOMAIN, fingerprint, true, application);
        }
    }
}
