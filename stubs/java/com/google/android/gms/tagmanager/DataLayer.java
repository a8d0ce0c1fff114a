/* Stand-in for Google Play Services (not served by any registry here): only the members the app calls. */
package com.google.android.gms.tagmanager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Keeps what is pushed, in order; nothing is sent anywhere. */
public class DataLayer {
    private final List<Map<String, Object>> pushes = new ArrayList<>();

    public static Map<String, Object> mapOf(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(String.valueOf(keysAndValues[i]), keysAndValues[i + 1]);
        }
        return map;
    }

    public void push(String key, Object value) {
        push(mapOf(key, value));
    }

    public void push(Map<String, Object> update) {
        pushes.add(update);
    }

    public List<Map<String, Object>> getPushes() {
        return pushes;
    }
}
