/*
 * Dagger factory, held as a single enum constant, whose get call constructs a new CacModel each
 * time.
 */
package com.altarix.android.ui.cac.model;

import dagger.internal.Factory;

public enum CacLocalModel_Factory implements Factory<CacModel> {
    INSTANCE;

    @Override
    public CacModel get() {
        return new CacModel();
    }

    public static Factory<CacModel> create() {
        return INSTANCE;
    }
}
