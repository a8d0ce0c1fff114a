package com.altarix.android.utils.views;

/**
 * The single app-wide container that AppModule provides.
 */
public enum AppContainer {
    INSTANCE
}
