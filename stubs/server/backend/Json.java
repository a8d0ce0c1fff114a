/* Part of the stand-in for the app's backend (see BackendServer): small JSON helpers over Gson. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Json {

    private Json() {
    }

    /** An object from key/value pairs; null values are left out. */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                o.add((String) pairs[i], value(pairs[i + 1]));
            }
        }
        return o;
    }

    static JsonArray arr(Iterable<?> values) {
        JsonArray a = new JsonArray();
        for (Object v : values) {
            a.add(value(v));
        }
        return a;
    }

    static JsonElement value(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof BigDecimal) return new JsonPrimitive(money((BigDecimal) v));
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Iterable) return arr((Iterable<?>) v);
        return new JsonPrimitive(v.toString());
    }

    /** {"href": url} */
    static JsonObject href(String url) {
        return obj("href", url);
    }

    /** {"url": url} */
    static JsonObject url(String url) {
        return obj("url", url);
    }

    /** {"_embedded": {"items": [...]}} */
    static JsonObject embeddedItems(Iterable<?> items) {
        return obj("_embedded", obj("items", arr(items)));
    }

    /**
     * One page of a list: page, limit, pages, total, _links (self, first, last, next when there is
     * one) and _embedded.items. listUrl is the list's own URL without page and limit.
     */
    static JsonObject page(List<? extends JsonElement> all, int page, int limit, String listUrl) {
        int total = all.size();
        int pages = Math.max(1, (total + limit - 1) / limit);
        int current = Math.min(Math.max(page, 1), pages);
        List<JsonElement> items = new ArrayList<>(all.subList(Math.min((current - 1) * limit, total), Math.min(current * limit, total)));
        JsonObject links = obj("self", href(pageUrl(listUrl, current, limit)),
                "first", href(pageUrl(listUrl, 1, limit)),
                "last", href(pageUrl(listUrl, pages, limit)));
        if (current < pages) {
            links.add("next", href(pageUrl(listUrl, current + 1, limit)));
        }
        JsonObject o = obj("page", current, "limit", limit, "pages", pages, "total", total, "_links", links);
        o.add("_embedded", obj("items", arr(items)));
        return o;
    }

    private static String pageUrl(String listUrl, int page, int limit) {
        return listUrl + (listUrl.contains("?") ? "&" : "?") + "page=" + page + "&limit=" + limit;
    }

    /** The first of the given names that holds a non-null value, as a string; null if none. */
    static String str(JsonObject o, String... names) {
        if (o == null) return null;
        for (String name : names) {
            JsonElement e = o.get(name);
            if (e != null && e.isJsonPrimitive()) {
                return e.getAsString();
            }
        }
        return null;
    }

    static JsonObject child(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray array(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static boolean bool(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    /** Every string found anywhere in the element, in order. */
    static List<String> strings(JsonElement e) {
        List<String> out = new ArrayList<>();
        collect(e, out);
        return out;
    }

    private static void collect(JsonElement e, List<String> out) {
        if (e == null || e.isJsonNull()) return;
        if (e.isJsonPrimitive()) {
            if (e.getAsJsonPrimitive().isString()) out.add(e.getAsString());
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) collect(x, out);
        } else {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) collect(x.getValue(), out);
        }
    }

    /** An amount written the way people type it ("$25", "25.5", "1,5"); null when it is not one. */
    static BigDecimal amount(String text) {
        if (text == null) return null;
        String t = text.replace("$", "").replace(",", ".").trim();
        try {
            return t.isEmpty() ? null : new BigDecimal(t).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Money as a plain two-decimal number. */
    static BigDecimal money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP);
    }

    static JsonElement parse(String text) {
        return JsonParser.parseString(text);
    }

    static JsonElement read(Path file) throws IOException {
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r);
        }
    }
}
