/*
 * Backs PreferenceStore with an Android SharedPreferences instance, writing each change through
 * its own editor and apply.
 */
package com.altarix.android.memory;

import android.content.SharedPreferences;

import java.text.SimpleDateFormat;

/**
 * Implementation of {@link PreferenceStore} with {@link SharedPreferences} and {@link SimpleDateFormat}.
 */
public final class SharedPreferenceStore implements PreferenceStore {

    private SharedPreferences prefs;
    private SimpleDateFormat dateFormat;


    public SharedPreferenceStore(SharedPreferences prefs, SimpleDateFormat dateFormat) {
        this.prefs = prefs;
        this.dateFormat = dateFormat;
    }

    @Override
    public void remove(String... keys) {
        // Each key gets a separate edit and apply, so removing n keys queues n writes rather than
        // one batch; an empty argument list does nothing.
        for (String key : keys) {
            prefs.edit().remove(key).apply();
        }
    }


    @Override
    public String getString(String key) {
        return prefs.getString(key, null);
    }


    @Override
    public void putString(String key, String value) {
        // apply updates the in-memory values at once, so getString sees them immediately, while
        // the disk write happens in the background.
        prefs.edit().putString(key, value).apply();
    }



    @Override
    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }


    @Override
    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }
}
