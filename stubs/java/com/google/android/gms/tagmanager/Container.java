/* Stand-in for Google Play Services (not served by any registry here): only the members the app calls. */
package com.google.android.gms.tagmanager;

public class Container {
    private final long refreshTime = System.currentTimeMillis();

    public String getString(String key) {
        return "";
    }

    public boolean isDefault() {
        return true;
    }

    public long getLastRefreshTime() {
        return refreshTime;
    }
}
