package com.altarix.android.memory;

/**
 * Abstraction layer for key value store containing persisted data.
 */
public interface PreferenceStore {


    /**
     * Gets string with key.
     *
     * @param key key to retrieve.
     * @return string value by key, null when not found
     */
    String getString(String key);

    /**
     * Puts value with key.
     *
     * @param key key
     * @param value value for key
     */
    void putString(String key, String value);


    /**
     * Puts boolean with key.
     *
     * @param key   key
     * @param value boolean to store
     */
    void putBoolean(String key, boolean value);

    /**
     * Removes values with keys from store.
     *
     * @param keys keys to remove.
     */
    void remove(String... keys);

    /**
     * Gets boolean with key.
     *
     * @param key key.
     * @return boolean, or false when not exists
     */
    boolean getBoolean(String key);
}
