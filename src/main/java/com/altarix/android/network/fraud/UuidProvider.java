package com.altarix.android.network.fraud;

import android.support.annotation.Nullable;

import com.altarix.android.memory.PreferenceStore;

import java.util.UUID;

/**
 * Keeps the fraud-prevention session id in preferences, so it lasts across launches until a new
 * one is made.
 */
public class UuidProvider {

    private static final String KEY_UUID = "RISKIFIED_SESSION_ID";

    private final PreferenceStore store;

    public UuidProvider(PreferenceStore store) {
        this.store = store;
    }

    /**
     * The stored id, or null when none was made yet.
     */
    @Nullable
    public String getUuid() {
        return store.getString(KEY_UUID);
    }

    /**
     * Makes and stores a new random id, replacing the old one.
     */
    public String newUuid() {
        String uuid = UUID.randomUUID().toString();
        store.putString(KEY_UUID, uuid);
        return uuid;
    }
}
