/*
 * Parses a referrer query string into the five UTM fields and keeps the raw values without URL
 * decoding. Keys match by substring, so "xutm_source" also sets source, and when a key repeats the
 * last pair wins. Example: "utm_source=a&utm_content=b" sets source "a" and content "b" and leaves
 * the other three null.
 */
package com.altarix.android.ui.linking;

public class UtmParams {
	public String campaign;
	public String term;
	public String source;
	public String medium;
	public String content;

	public UtmParams(String query) {
		parse(query);
	}

	// Reads "key=value" pairs separated by '&'; pairs without exactly one '=' are skipped.
	public UtmParams parse(final String query) {
		// A null query throws NullPointerException here. Calling parse again overwrites only the
		// fields named in the new query.
		String[] pairs = query.split("&");
		for (String pair : pairs) {
			String[] splitValue = pair.split("=");
			if (splitValue.length == 2) {
				if (splitValue[0].contains("utm_source")) {
					source = splitValue[1];
				}
				if (splitValue[0].contains("utm_campaign")) {
					campaign = splitValue[1];
				}
				if (splitValue[0].contains("utm_medium")) {
					medium = splitValue[1];
				}
				if (splitValue[0].contains("utm_content")) {
					content = splitValue[1];
				}
				if (splitValue[0].contains("utm_term")) {
					term = splitValue[1];
				}
			}
		}
		return this;
	}

	@Override public String toString() {
		// Unset fields appear as "null" in this string.
		return "utm_campaign=" + campaign + "&utm_source=" + source + "&utm_medium=" + medium + "&utm_term=" + term + "&utm_content=" + content;
	}
}
