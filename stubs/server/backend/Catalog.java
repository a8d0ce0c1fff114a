/*
 * Part of the stand-in for the app's backend (see BackendServer): the catalog read from the data
 * files (shopping experiences, eGift brands and animations, predesigns, greeting cards, messages,
 * fees, postal codes, pages), the language check, the version check and image uploads.
 */
package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;
import backend.BackendServer.Raw;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Catalog {

    private static final String EXPERIENCES = BackendServer.API + "/api/shopping-experiences";
    private static final String GREETING_CATEGORIES = "/api/shopping-experiences/catalogs/default/categories/standard-greeting-card/categories";

    private final BackendServer server;
    private final JsonArray categories, merchants, animations, predesignCategories, predesigns;
    private final JsonArray greetingCategories, greetingCards, messages, deliveryMethods, promotions, blockedWords;
    private final JsonObject fees, terms, pages, postalCodes;

    private static final class Image {
        final byte[] bytes;
        final String hash;

        Image(byte[] bytes, String hash) {
            this.bytes = bytes;
            this.hash = hash;
        }
    }

    private final Map<String, Image> images = new LinkedHashMap<>();
    /** Image hash -> how many placed orders sent that picture out. */
    private final Map<String, Integer> published = new HashMap<>();
    private final Map<String, byte[]> placeholders = new HashMap<>();
    private int nextImage = 9001;

    Catalog(BackendServer server, Path data) throws IOException {
        this.server = server;
        categories = Json.read(data.resolve("categories.json")).getAsJsonArray();
        merchants = Json.read(data.resolve("merchants.json")).getAsJsonArray();
        animations = Json.read(data.resolve("animations.json")).getAsJsonArray();
        JsonObject pre = Json.read(data.resolve("predesigns.json")).getAsJsonObject();
        predesignCategories = pre.getAsJsonArray("categories");
        predesigns = pre.getAsJsonArray("designs");
        JsonObject greetings = Json.read(data.resolve("greeting-cards.json")).getAsJsonObject();
        greetingCategories = greetings.getAsJsonArray("categories");
        greetingCards = greetings.getAsJsonArray("cards");
        messages = Json.read(data.resolve("standard-messages.json")).getAsJsonArray();
        deliveryMethods = Json.read(data.resolve("delivery-methods.json")).getAsJsonArray();
        promotions = Json.read(data.resolve("promotions.json")).getAsJsonArray();
        blockedWords = Json.read(data.resolve("blocked-words.json")).getAsJsonArray();
        fees = Json.read(data.resolve("fees.json")).getAsJsonObject();
        terms = Json.read(data.resolve("terms.json")).getAsJsonObject();
        pages = Json.read(data.resolve("pages.json")).getAsJsonObject();
        postalCodes = Json.read(data.resolve("postal-codes.json")).getAsJsonObject();
    }

    void routes() {
        String exp = "/api/shopping-experiences";
        server.on("GET", exp + "/categories", false, c -> Json.embeddedItems(links(categories).getAsJsonArray()));
        server.on("GET", exp + "/categories/virtual/experience-previews", false, this::brands);
        server.on("GET", exp + "/categories/virtual/experiences/([^/]+)", false, c -> brandDetails(brand(c.arg(1))));
        server.on("GET", exp + "/categories/virtual/designs", false, this::animations);
        server.on("GET", exp + "/categories/predesign/categories", false, this::predesignCategories);
        server.on("GET", exp + "/categories/predesign/categories/(\\d+)/predesigns", false, this::predesignsOf);
        server.on("GET", exp + "/categories/predesign/experience-previews", false, this::predesignsOf);
        server.on("POST", exp + "/categories/predesign/searches", false, this::searchPredesigns);
        server.on("GET", GREETING_CATEGORIES, false, this::greetingCategories);
        server.on("GET", GREETING_CATEGORIES + "/(\\d+)/experience-previews", false, this::greetingsOf);
        server.on("GET", exp + "/categories/(create-a-card|predesign)/experiences/([^/]+)/networks/([^/]+)/available-standard-greeting-cards",
                false, this::availableGreetings);
        server.on("POST", exp + "/categories/(create-a-card|predesign)/experiences/([^/]+)/networks/([^/]+)/standard-greeting-cards/searches",
                false, this::searchGreetings);
        server.on("GET", exp + "/standard-messages", false, c -> Json.embeddedItems(messages));
        server.on("GET", "/api/cac_api\\.php", false, this::carrierFees);
        server.on("POST", "/api/language-checks", false, c -> Json.obj("passed", clean(c.jsonBody())));
        server.on("GET", "/api/postal-codes/([^/]+)/details", true, this::postalCode);
        server.on("GET", "/api/client-applications/android/versions/([^/]+)", false, this::version);
        server.on("POST", "/api/images", false, this::upload);
        server.on("GET", "/api/images/([^/]+)", false, this::image);
        server.on("GET", "/api/images/([^/]+)/public-matches", false, this::publicMatches);
        server.on("GET", "/images/.+", false, c -> new Raw("image/png", placeholder(c.path)));
        server.on("GET", "/(legal|electronic-communications|reward/terms/type/[^/]+|terms/current/evoucher/[^/]+)", false, this::page);
    }

    // ---- links and images in data files ------------------------------------------------------

    /** A copy of catalog data whose "href" paths point at the API host. */
    private static JsonElement links(JsonElement e) {
        JsonElement copy = e.deepCopy();
        absolutize(copy);
        return copy;
    }

    private static void absolutize(JsonElement e) {
        if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(Catalog::absolutize);
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                String s = x.getValue().isJsonPrimitive() ? x.getValue().getAsString() : null;
                if (x.getKey().equals("href") && s != null && s.startsWith("/")) x.setValue(Json.value(BackendServer.API + s));
                else absolutize(x.getValue());
            }
        }
    }

    /** A catalog image (a path in the data files) as a URL on the server itself, which the app loads with Glide. */
    private String img(JsonObject o, String key) {
        String path = Json.str(o, key);
        return path == null ? "" : server.self(path);
    }

    /** A small plain PNG for a catalog image path, its shade taken from the path. */
    private byte[] placeholder(String path) throws IOException {
        byte[] cached = placeholders.get(path);
        if (cached != null) return cached;
        BufferedImage image = new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.35f, 0.9f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 40; y++) image.setRGB(x, y, color.getRGB());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        placeholders.put(path, out.toByteArray());
        return out.toByteArray();
    }

    // ---- eGift brands and animations ---------------------------------------------------------

    /** The eGift brand with the id, or null. */
    JsonObject findBrand(String id) {
        return find(merchants, id);
    }

    private JsonObject brand(String id) {
        JsonObject brand = findBrand(id);
        if (brand == null) throw new Fail(404, "No such brand");
        return brand;
    }

    private Object brands(Call c) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : merchants) {
            JsonObject m = e.getAsJsonObject();
            items.add(Json.obj("id", Json.str(m, "id"), "brand_name", Json.str(m, "brand_name"),
                    "display_name", Json.str(m, "display_name"), "logo_url", img(m, "logo"),
                    "_links", Json.obj("experience", Json.href(EXPERIENCES + "/categories/virtual/experiences/" + Json.str(m, "id")),
                            "category", Json.href(EXPERIENCES + "/categories/virtual"))));
        }
        return Json.page(items, c.queryInt("page", 1), c.queryInt("limit", 10), EXPERIENCES + "/categories/virtual/experience-previews");
    }

    private JsonObject brandDetails(JsonObject m) {
        JsonObject amountTerms = new JsonObject();
        JsonObject amountImages = new JsonObject();
        for (JsonElement amount : Json.array(m, "load_amounts")) {
            amountTerms.addProperty(amount.getAsString(), Json.str(m, "terms"));
            amountImages.add(amount.getAsString(), Json.url(img(m, "logo")));
        }
        return Json.obj("id", Json.str(m, "id"), "brand_name", Json.str(m, "brand_name"),
                "min_load", Json.str(m, "min_load"), "max_load", Json.str(m, "max_load"),
                "has_fees", brandFee(m).signum() > 0, "load_amounts", m.get("load_amounts"),
                "load_amount_terms", amountTerms, "load_amount_images", amountImages,
                "display_image", Json.url(img(m, "logo")), "disclaimer", Json.str(m, "disclaimer"),
                "design_required", Json.bool(m, "design_required"));
    }

    BigDecimal brandFee(JsonObject brand) {
        return new BigDecimal(Json.str(brand, "fee"));
    }

    private Object animations(Call c) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : animations) {
            JsonObject a = e.getAsJsonObject();
            items.add(Json.obj("id", Json.str(a, "id"), "name", Json.str(a, "name"), "type", Json.str(a, "type"),
                    "fallback_image_url", img(a, "image"), "thumbnail", Json.url(img(a, "image")),
                    "video_sources", Json.arr(List.of(Json.url(img(a, "video"))))));
        }
        return Json.page(items, c.queryInt("page", 1), c.queryInt("limit", 10), EXPERIENCES + "/categories/virtual/designs/");
    }

    boolean isAnimation(String id) {
        return find(animations, id) != null;
    }

    // ---- predesigns --------------------------------------------------------------------------

    private Object predesignCategories(Call c) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : predesignCategories) {
            JsonObject cat = e.getAsJsonObject();
            items.add(Json.obj("id", cat.get("id"), "name", Json.str(cat, "name"), "_links", Json.obj("predesigns",
                    Json.href(EXPERIENCES + "/categories/predesign/categories/" + Json.str(cat, "id") + "/predesigns"))));
        }
        return Json.page(items, c.queryInt("page", 1), c.queryInt("limit", 50), EXPERIENCES + "/categories/predesign/categories");
    }

    /** The predesigns of one category (or all of them), a page at a time. */
    private Object predesignsOf(Call c) {
        String category = c.path.contains("/categories/predesign/categories/") ? c.arg(1) : null;
        if (category != null && find(predesignCategories, category) == null) throw new Fail(404, "No such category");
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : predesigns) {
            if (category == null || category.equals(Json.str(e.getAsJsonObject(), "category"))) items.add(predesignJson(e.getAsJsonObject()));
        }
        return Json.page(items, c.queryInt("page", 1), c.queryInt("limit", 12), BackendServer.API + c.path);
    }

    /** Predesigns whose name, tags or category hold the text, for the network when one is given. */
    private Object searchPredesigns(Call c) {
        JsonObject body = c.json();
        String text = Json.str(body, "text");
        String network = Json.str(body, "network");
        if (text == null) throw new Fail(400, "Search text is required");
        String needle = text.trim().toLowerCase(Locale.US);
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : predesigns) {
            JsonObject d = e.getAsJsonObject();
            JsonObject cat = find(predesignCategories, Json.str(d, "category"));
            String haystack = (Json.str(d, "name") + " " + Json.strings(d.get("tags")) + " " + Json.str(cat, "name")).toLowerCase(Locale.US);
            if (haystack.contains(needle) && (network == null || network.isEmpty() || hasNetwork(d, network))) {
                items.add(predesignJson(d));
            }
        }
        return Json.page(items, 1, Math.max(items.size(), 1), EXPERIENCES + "/categories/predesign/searches");
    }

    /** The predesign with the id, or null. */
    JsonObject predesign(String id) {
        return find(predesigns, id);
    }

    private JsonObject predesignJson(JsonObject d) {
        JsonObject o = Json.obj("id", d.get("id"), "name", Json.str(d, "name"), "preview", Json.url(img(d, "image")),
                "thumbnail", Json.url(img(d, "image")), "networks", d.get("networks"));
        JsonObject greeting = find(greetingCards, Json.str(d, "greeting_card"));
        if (greeting != null) o.add("_embedded", Json.obj("default_greeting_card", greetingJson(greeting)));
        return o;
    }

    static boolean hasNetwork(JsonObject item, String network) {
        for (JsonElement n : Json.array(item, "networks")) {
            if (n.getAsString().equalsIgnoreCase(network)) return true;
        }
        return false;
    }

    // ---- greeting cards ----------------------------------------------------------------------

    private Object greetingCategories(Call c) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : greetingCategories) {
            JsonObject cat = e.getAsJsonObject();
            int count = 0;
            for (JsonElement g : greetingCards) {
                if (Json.str(cat, "id").equals(Json.str(g.getAsJsonObject(), "category"))) count++;
            }
            items.add(Json.obj("id", cat.get("id"), "name", Json.str(cat, "name"),
                    "_links", Json.obj("experience_previews", Json.href(BackendServer.API + GREETING_CATEGORIES + "/" + Json.str(cat, "id") + "/experience-previews")),
                    "_embedded", Json.obj("count", count)));
        }
        return Json.page(items, c.queryInt("page", 1), c.queryInt("limit", 50), BackendServer.API + GREETING_CATEGORIES);
    }

    private Object greetingsOf(Call c) {
        if (find(greetingCategories, c.arg(1)) == null) throw new Fail(404, "No such category");
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : greetingCards) {
            if (c.arg(1).equals(Json.str(e.getAsJsonObject(), "category"))) items.add(greetingJson(e.getAsJsonObject()));
        }
        return Json.page(items, c.queryInt("page", 1), c.queryInt("limit", 12), BackendServer.API + c.path);
    }

    /**
     * The greeting cards a card of the network can ship with, but a predesign's own card: the app
     * puts that first itself.
     */
    private List<JsonObject> greetingsFor(Call c, String text) {
        JsonObject design = null;
        if (c.arg(1).equals("predesign")) {
            design = predesign(c.arg(2));
            if (design == null) throw new Fail(404, "No such predesign");
        } else if (!c.arg(2).equals("standard")) {
            throw new Fail(404, "No such experience");
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : greetingCards) {
            JsonObject g = e.getAsJsonObject();
            boolean matches = text == null || Json.str(g, "name").toLowerCase(Locale.US).contains(text.toLowerCase(Locale.US));
            boolean own = design != null && Json.str(g, "id").equals(Json.str(design, "greeting_card"));
            if (hasNetwork(g, c.arg(3)) && matches && !own) items.add(greetingJson(g));
        }
        return items;
    }

    private Object availableGreetings(Call c) {
        return Json.page(greetingsFor(c, null), c.queryInt("page", 1), c.queryInt("limit", 12), BackendServer.API + c.path);
    }

    private Object searchGreetings(Call c) {
        String text = Json.str(c.json(), "text");
        if (text == null) throw new Fail(400, "Search text is required");
        List<JsonObject> items = greetingsFor(c, text.trim());
        // A search that finds none answers with no list at all, which the app reads as no results.
        if (items.isEmpty()) return new JsonObject();
        return Json.page(items, 1, Math.max(items.size(), 1), BackendServer.API + c.path);
    }

    /** The greeting card with the id, or null. */
    JsonObject greetingCard(String id) {
        return find(greetingCards, id);
    }

    private JsonObject greetingJson(JsonObject g) {
        JsonObject o = Json.obj("id", g.get("id"), "name", Json.str(g, "name"), "source", Json.str(g, "source"),
                "plastic_placement", Json.str(g, "plastic_placement"));
        for (int panel = 1; panel <= 3; panel++) {
            String image = server.self(Json.str(g, "image") + "-panel" + panel + ".png");
            o.add("panel" + panel, Json.obj("preview", Json.url(image), "thumbnail", Json.url(image)));
        }
        o.add("_links", Json.obj("experience", Json.href(EXPERIENCES + "/categories/standard-greeting-card/experiences/" + Json.str(g, "id"))));
        return o;
    }

    // ---- fees, delivery methods, promotions, terms -------------------------------------------

    private Object carrierFees(Call c) {
        if (!"getCarrierFees".equals(c.query.get("action"))) throw new Fail(404, "Unknown action");
        JsonObject shown = new JsonObject();
        Json.child(fees, "carrier").entrySet().forEach(e -> shown.addProperty(e.getKey(), "$" + e.getValue().getAsString()));
        return Json.obj("message", shown);
    }

    /** The fee for the packaging: "carrier" (paper carrier), "standard" or "custom" (greeting card). */
    BigDecimal carrierFee(String kind) {
        return new BigDecimal(Json.str(Json.child(fees, "carrier"), kind));
    }

    /** The processing fee for a plastic card of the amount (fee tiers in fees.json). */
    BigDecimal cardFee(BigDecimal amount) {
        for (JsonElement e : Json.array(fees, "card_fees")) {
            if (amount.compareTo(new BigDecimal(Json.str(e.getAsJsonObject(), "up_to"))) <= 0) {
                return new BigDecimal(Json.str(e.getAsJsonObject(), "fee"));
            }
        }
        throw new Fail(400, "No fee for that amount");
    }

    BigDecimal cardLimit(String key) {
        return new BigDecimal(Json.str(fees, key));
    }

    int pointsPerDollar() {
        return fees.get("points_per_dollar").getAsInt();
    }

    /** The delivery method with the id, or null. */
    JsonObject deliveryMethod(String id) {
        for (JsonElement e : deliveryMethods) {
            if (Json.str(e.getAsJsonObject(), "method").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The delivery methods with their rates and the dates they arrive between. */
    List<JsonObject> deliveryEstimates() {
        DateTimeFormatter f = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US);
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : deliveryMethods) {
            JsonObject m = e.getAsJsonObject();
            list.add(Json.obj("method", Json.str(m, "method"), "name", Json.str(m, "name"), "provider", Json.str(m, "provider"),
                    "rate", Json.obj("total", new BigDecimal(Json.str(m, "rate"))),
                    "estimation", Json.obj("early", f.format(businessDays(today, m.get("early_days").getAsInt())),
                            "late", f.format(businessDays(today, m.get("late_days").getAsInt())))));
        }
        return list;
    }

    private static LocalDate businessDays(LocalDate from, int days) {
        LocalDate d = from;
        while (days > 0) {
            d = d.plusDays(1);
            if (d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY) days--;
        }
        return d;
    }

    /** The promotion with the code, or null. */
    JsonObject promotion(String code) {
        for (JsonElement e : promotions) {
            if (Json.str(e.getAsJsonObject(), "code").equalsIgnoreCase(code)) return e.getAsJsonObject();
        }
        return null;
    }

    /** {"content","acceptance_required"} for a card network or "egift". */
    JsonObject terms(String key) {
        JsonObject t = Json.child(terms, key);
        if (t == null) throw new Fail(500, "No terms for " + key);
        return t;
    }

    // ---- checks and lookups ------------------------------------------------------------------

    /** False when any word of the texts sent is on the blocked list. */
    boolean clean(JsonElement body) {
        Set<String> blocked = new HashSet<>();
        for (JsonElement w : blockedWords) blocked.add(w.getAsString().toLowerCase(Locale.US));
        for (String text : Json.strings(body)) {
            for (String word : text.toLowerCase(Locale.US).split("[^\\p{L}\\p{N}]+")) {
                if (blocked.contains(word)) return false;
            }
        }
        return true;
    }

    private Object postalCode(Call c) {
        JsonObject place = Json.child(postalCodes, c.arg(1));
        if (place == null) throw new Fail(404, "Unknown postal code");
        return Json.obj("zip", c.arg(1), "city", Json.str(place, "city"), "state", Json.str(place, "state"));
    }

    private Object version(Call c) {
        Boolean supported = server.versionSupported(c.arg(1));
        return Json.obj("version", c.arg(1), "supported", supported != null && supported);
    }

    private Object page(Call c) {
        String html = Json.str(pages, c.path);
        if (html == null) throw new Fail(404, "No such page");
        return new Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---- uploaded images ---------------------------------------------------------------------

    /** Stores the image sent as {"image": base64 text, a data: URI prefix allowed}. */
    private Object upload(Call c) {
        String data = Json.str(c.json(), "image");
        byte[] bytes;
        try {
            bytes = data == null ? new byte[0] : Base64.getMimeDecoder().decode(data.replaceFirst("^data:[^,]*,", ""));
        } catch (IllegalArgumentException e) {
            throw new Fail(400, "The image is not base64");
        }
        if (bytes.length == 0) throw new Fail(400, "The image is empty");
        String id = String.valueOf(nextImage++);
        images.put(id, new Image(bytes, sha256(bytes)));
        return Json.obj("id", id, "_links", Json.obj("self", Json.href(server.self("/api/images/" + id))));
    }

    private Image uploaded(String id) {
        Image image = images.get(id);
        if (image == null) throw new Fail(404, "No such image");
        return image;
    }

    /** The id of an uploaded image given by its id or its URL; null for anything else. */
    String imageId(String idOrUrl) {
        if (idOrUrl == null) return null;
        String id = idOrUrl.substring(idOrUrl.lastIndexOf('/') + 1);
        return images.containsKey(id) && (id.equals(idOrUrl) || idOrUrl.endsWith("/api/images/" + id)) ? id : null;
    }

    private Object image(Call c) {
        byte[] b = uploaded(c.arg(1)).bytes;
        boolean png = b.length > 3 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G';
        boolean jpeg = b.length > 1 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8;
        return new Raw(png ? "image/png" : jpeg ? "image/jpeg" : "application/octet-stream", b);
    }

    /**
     * Where else the picture is found: results counts the other uploads of it, backlinks the
     * placed orders that sent it out.
     */
    private Object publicMatches(Call c) {
        Image image = uploaded(c.arg(1));
        int results = 0;
        for (Map.Entry<String, Image> e : images.entrySet()) {
            if (!e.getKey().equals(c.arg(1)) && e.getValue().hash.equals(image.hash)) results++;
        }
        return Json.obj("success", true, "results", results, "backlinks", published.getOrDefault(image.hash, 0));
    }

    /** Marks an uploaded image as sent out on a placed order. */
    void publish(String imageId) {
        Image image = images.get(imageId);
        if (image != null) published.merge(image.hash, 1, Integer::sum);
    }

    private static String sha256(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject find(JsonArray list, String id) {
        if (id == null) return null;
        for (JsonElement e : list) {
            if (id.equals(Json.str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        return null;
    }
}
