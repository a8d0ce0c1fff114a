/*
 * Reads typed values from Gson JsonObjects and treats an absent key or a JSON null as a default:
 * 0, 0f, false, an empty string, or null for objects and arrays. The link getters look one level
 * down for an href or url field. The embedded getters first step into the _embedded object and
 * return the default when it is missing. Only getObject turns a value of the wrong shape into
 * null; the other getters let Gson's conversion exceptions propagate.
 */
package com.altarix.android.network.bus;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Name: JsonHelper
 * Description: Null-safe getters for JSON values, with defaults for missing or null keys
 */
public class JsonHelper {

    public static int getInt(@NonNull JsonObject jsonObject, @NonNull String key) {
        if (jsonObject.has(key) && !jsonObject.get(key).isJsonNull()) {
            return jsonObject.get(key).getAsInt();
        }
        return 0;
    }

    public static float getFloat(@NonNull JsonObject jsonObject, @NonNull String key) {
        if (jsonObject.has(key) && !jsonObject.get(key).isJsonNull()) {
            return jsonObject.get(key).getAsFloat();
        }
        return 0f;
    }

    public static boolean getBoolean(@NonNull JsonObject jsonObject, @NonNull String key) {
        if (jsonObject.has(key) && !jsonObject.get(key).isJsonNull()) {
            return jsonObject.get(key).getAsBoolean();
        }
        return false;
    }

    public static String getString(@NonNull JsonObject jsonObject, @NonNull String key) {
        // Gson returns a number's text form here, so {"k": 5} yields "5".
        if (jsonObject.has(key) && !jsonObject.get(key).isJsonNull()) {
            return jsonObject.get(key).getAsString();
        }
        return "";
    }

    /**
     * For example, {"self": {"href": "/a"}} with key "self" gives "/a". If "self" holds a string
     * instead of an object, getObject returns null and the result is "".
     */
    public static String getHref(@NonNull JsonObject jsonObject, @NonNull String key) {
        if (jsonObject.has(key) && !jsonObject.get(key).isJsonNull()) {
            JsonObject link = getObject(jsonObject, key);
            if (link != null) {
                return getString(link, "href");
            }
        }
        return "";
    }

    public static String getUrl(@NonNull JsonObject jsonObject, @NonNull String key) {
        if (jsonObject.has(key) && !jsonObject.get(key).isJsonNull()) {
            JsonObject link = getObject(jsonObject, key);
            if (link != null) {
                return getString(link, "url");
            }
        }
        return "";
    }

    @Nullable
    public static JsonObject getObject(@NonNull JsonObject jsonObject, @NonNull String key) {
        // Stays null unless the key holds a real object; a string or array throws
        // IllegalStateException in getAsJsonObject, which is caught below.
        JsonObject parent = null;
        try {
            if (jsonObject.has(key) && !jsonObject.get(key).isJsonNull()) {
                parent = jsonObject.get(key).getAsJsonObject();
            }
        } catch (IllegalStateException ignored) {
        }
        return parent;
    }

    @Nullable
    public static JsonArray getArray(@NonNull JsonObject jsonObject, @NonNull String key) {
        if (jsonObject.has(key) && !jsonObject.get(key).isJsonNull()) {
            // A non-array value is not caught here, so getAsJsonArray throws
            // IllegalStateException.
            return jsonObject.get(key).getAsJsonArray();
        }
        return null;
    }

    @Nullable
    public static JsonArray getEmbeddedItems(@NonNull JsonObject jsonObject) {
        JsonObject embedded = getObject(jsonObject, "_embedded");
        if (embedded != null) {
            return getArray(embedded, "items");
        }
        return null;
    }

    @Nullable
    public static String getEmbeddedString(@NonNull JsonObject jsonObject, @NonNull String key) {
        JsonObject embedded = getObject(jsonObject, "_embedded");
        if (embedded != null) {
            return getString(embedded, key);
        }
        // A missing _embedded gives null, but a missing key inside it gives "" from getString, so
        // callers must check for both.
        return null;
    }

    @Nullable
    public static JsonObject getEmbeddedObject(@NonNull JsonObject jsonObject, @NonNull String key) {
        JsonObject embedded = getObject(jsonObject, "_embedded");
        if (embedded != null) {
            return getObject(embedded, key);
        }
        return null;
    }

    public static float getEmbeddedFloat(@NonNull JsonObject jsonObject, @NonNull String key) {
        JsonObject embedded = getObject(jsonObject, "_embedded");
        if (embedded != null) {
            return getFloat(embedded, key);
        }
        return 0f;
    }

    public static int getEmbeddedInt(@NonNull JsonObject jsonObject, @NonNull String key) {
        JsonObject embedded = getObject(jsonObject, "_embedded");
        if (embedded != null) {
            return getInt(embedded, key);
        }
        return 0;
    }
}
