package com.altarix.android.ui.cac.support;

import org.json.JSONObject;

/**
 * Builds a two-field JSON object from the text and network arguments.
 */
public class CacJsonFormatter {
    /**
     * Output has the form {"text":"<text>","network":"<network>"}, each value escaped as a JSON
     * string; a null argument appears as the word null.
     */
    public static String format(String text, String network) {
        return String.format("{\"text\":%1$s,\"network\":%2$s}",
                JSONObject.quote(String.valueOf(text)), JSONObject.quote(String.valueOf(network)));
    }
}
