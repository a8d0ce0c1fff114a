/*
 * Part of the stand-in for the app's backend (see BackendServer): cart validation, submissions
 * (totals, deliveries, delivery methods, promotion codes, terms), paying an order (the billing
 * part, which refuses the charge unless the server is set to accept payments) and the invoices of
 * the orders placed.
 */
package backend;

import backend.Accounts.Account;
import backend.BackendServer.Call;
import backend.BackendServer.Fail;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Checkout {

    /** One card in the cart, priced by the server. */
    private static final class Item {
        String id, category, experience, network, title, brand;
        boolean plastic;
        BigDecimal amount, fee;
        String design = "", imageId, recipientName = "", recipientEmail = "", message = "";
        Wallet.Card card;
    }

    /** Where a group of items goes: "email" (eGifts) or a shipping method id (plastic cards). */
    private static final class Delivery {
        final List<String> ids = new ArrayList<>();
        String method;
        JsonObject options;
    }

    private static final class Submission {
        final String id;
        final Account owner;
        final List<Item> items;
        final List<Delivery> deliveries = new ArrayList<>();
        String promo;
        Integer order;

        Submission(String id, Account owner, List<Item> items) {
            this.id = id;
            this.owner = owner;
            this.items = items;
        }
    }

    private static final class Order {
        final int id;
        final long created = System.currentTimeMillis();
        final Submission submission;
        final BigDecimal total;

        Order(int id, Submission submission, BigDecimal total) {
            this.id = id;
            this.submission = submission;
            this.total = total;
        }
    }

    private final BackendServer server;
    private final Catalog catalog;
    private final Map<String, Submission> submissions = new LinkedHashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private int nextSubmission = 3001;
    private int nextOrder = 5001;

    Checkout(BackendServer server) {
        this.server = server;
        this.catalog = server.catalog;
    }

    void routes() {
        server.on("POST", "/api/carts/validations", true, c -> Json.obj("valid", true, "items", parseItems(c.json()).size()));
        server.on("POST", "/api/submissions", true, this::create);
        server.on("GET", "/api/submissions/([^/]+)", true, c -> orderJson(owned(c)));
        server.on("DELETE", "/api/submissions/([^/]+)", true, this::discard);
        server.on("PUT", "/api/submissions/([^/]+)/deliveries", true, this::deliveries);
        server.on("GET", "/api/submissions/([^/]+)/physical-delivery-methods", true, this::deliveryMethods);
        server.on("PUT", "/api/submissions/([^/]+)/promotion", true, this::promotion);
        server.on("GET", "/api/submissions/([^/]+)/terms", true, this::terms);
        server.on("POST", "/api/submissions/([^/]+)/orders", true, this::pay);
        server.on("GET", "/api/accounts/([^/]+)/invoices", true, this::invoices);
        server.on("GET", "/api/accounts/([^/]+)/invoices/([^/]+)/products", true, this::invoiceProducts);
    }

    // ---- items -------------------------------------------------------------------------------

    /** The cart's items, checked and priced; 400 names the first problem. */
    private List<Item> parseItems(JsonObject cart) {
        JsonArray list = Json.array(cart, "items");
        if (list.size() == 0) throw new Fail(400, "The cart is empty");
        List<Item> items = new ArrayList<>();
        Set<String> ids = new LinkedHashSet<>();
        for (JsonElement e : list) {
            Item item = parseItem(e.getAsJsonObject());
            if (!ids.add(item.id)) throw new Fail(400, "Two items have the id " + item.id);
            items.add(item);
        }
        return items;
    }

    private Item parseItem(JsonObject o) {
        JsonObject experience = Json.child(o, "experience");
        JsonObject data = Json.child(o, "customer_data");
        Item item = new Item();
        item.id = Json.str(o, "external_id");
        item.category = Json.str(experience, "category");
        item.experience = Json.str(experience, "id");
        if (item.id == null || item.category == null || item.experience == null || data == null) {
            throw new Fail(400, "An item needs external_id, experience and customer_data");
        }
        String quantity = Json.str(o, "quantity");
        if (quantity != null && !quantity.equals("1")) throw new Fail(400, "Each item is one card");
        item.amount = Json.amount(Json.str(data, "denomination"));
        if (item.amount == null) throw new Fail(400, "Item " + item.id + " has no amount");
        if (!catalog.clean(data)) throw new Fail(400, "Item " + item.id + " uses words that are not allowed");
        item.message = orEmpty(Json.str(data, "message", "emboss_message"));
        switch (item.category) {
            case "virtual":
                eGift(item, data);
                break;
            case "create-a-card":
            case "predesign":
                plasticCard(item, data);
                break;
            default:
                throw new Fail(400, "Unknown experience category " + item.category);
        }
        return item;
    }

    private void eGift(Item item, JsonObject data) {
        JsonObject brand = catalog.findBrand(item.experience);
        if (brand == null) throw new Fail(400, "Unknown brand " + item.experience);
        BigDecimal min = new BigDecimal(Json.str(brand, "min_load"));
        BigDecimal max = new BigDecimal(Json.str(brand, "max_load"));
        if (item.amount.compareTo(min) < 0 || item.amount.compareTo(max) > 0) {
            throw new Fail(400, Json.str(brand, "brand_name") + " eGifts are $" + min + " to $" + max);
        }
        item.recipientEmail = Json.str(data, "recipient_email");
        if (item.recipientEmail == null || !item.recipientEmail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Fail(400, "An eGift needs the recipient's email address");
        }
        String designType = Json.str(data, "design_type");
        String design = Json.str(data, "design");
        if (Json.bool(brand, "design_required") && (design == null || design.isEmpty())) {
            throw new Fail(400, Json.str(brand, "brand_name") + " eGifts need a picture or an animation");
        }
        if ("custom_image".equals(designType)) item.imageId = catalog.imageId(design);
        item.design = design == null ? "" : design;
        item.recipientName = orEmpty(Json.str(data, "name"));
        item.network = Json.str(brand, "network");
        item.title = Json.str(brand, "display_name");
        item.brand = Json.str(brand, "brand_name");
        item.fee = catalog.brandFee(brand);
    }

    private void plasticCard(Item item, JsonObject data) {
        item.plastic = true;
        item.network = orEmpty(Json.str(data, "network")).toLowerCase(java.util.Locale.US);
        if (!item.network.equals("visa") && !item.network.equals("mastercard")) throw new Fail(400, "Cards are Visa or Mastercard");
        if (item.category.equals("predesign")) {
            JsonObject design = catalog.predesign(item.experience);
            if (design == null) throw new Fail(400, "Unknown predesign " + item.experience);
            if (!Catalog.hasNetwork(design, item.network)) throw new Fail(400, "That design is not made for " + item.network);
            item.design = server.self(Json.str(design, "image"));
        } else if (!item.experience.equals("standard")) {
            throw new Fail(400, "Unknown experience " + item.experience);
        } else {
            String design = orEmpty(Json.str(data, "design"));
            item.imageId = catalog.imageId(design);
            item.design = item.imageId != null ? server.self("/api/images/" + item.imageId) : design;
        }
        BigDecimal min = catalog.cardLimit("card_min");
        BigDecimal max = catalog.cardLimit("card_max");
        if (item.amount.compareTo(min) < 0 || item.amount.compareTo(max) > 0) {
            throw new Fail(400, "Cards are $" + min + " to $" + max);
        }
        item.fee = catalog.cardFee(item.amount).add(catalog.carrierFee(packaging(data)));
        item.title = (item.network.equals("visa") ? "Visa" : "Mastercard") + " Gift Card";
        item.brand = item.title;
    }

    /**
     * Which packaging fee applies: "carrier" (paper carrier) or "standard" for a greeting card, with
     * or without a message; the app adds the standard fee to the card's total.
     */
    private String packaging(JsonObject data) {
        JsonObject carrier = Json.child(data, "carrier");
        JsonObject experience = Json.child(carrier, "experience");
        if (experience == null || "paper-carrier".equals(Json.str(experience, "category"))) return "carrier";
        if (!"standard-greeting-card".equals(Json.str(experience, "category"))) throw new Fail(400, "Unknown packaging");
        if (catalog.greetingCard(Json.str(experience, "id")) == null) throw new Fail(400, "Unknown greeting card");
        return "standard";
    }

    // ---- submissions -------------------------------------------------------------------------

    private Object create(Call c) {
        JsonObject body = c.json();
        Submission s = new Submission(String.valueOf(nextSubmission++), c.account, parseItems(body));
        for (JsonElement d : Json.array(body, "deliveries")) {
            addDelivery(s, parseDelivery(s, d));
        }
        submissions.put(s.id, s);
        return orderJson(s);
    }

    private Submission owned(Call c) {
        Submission s = submissions.get(c.arg(1));
        if (s == null || s.owner != c.account) throw new Fail(404, "No such submission");
        return s;
    }

    private Object discard(Call c) {
        Submission s = owned(c);
        submissions.remove(s.id);
        return Json.obj("id", s.id, "status", "discarded");
    }

    private Object deliveries(Call c) {
        Submission s = owned(c);
        if (s.order != null) throw new Fail(409, "The order was already placed");
        JsonElement body = c.jsonBody();
        JsonArray list = body.isJsonArray() ? body.getAsJsonArray() : Json.array(body.getAsJsonObject(), "deliveries");
        List<Delivery> parsed = new ArrayList<>();
        for (JsonElement d : list) parsed.add(parseDelivery(s, d));
        for (Delivery d : parsed) addDelivery(s, d);
        return orderJson(s);
    }

    private Delivery parseDelivery(Submission s, JsonElement e) {
        if (!e.isJsonObject()) throw new Fail(400, "A delivery is an object");
        JsonObject o = e.getAsJsonObject();
        Delivery d = new Delivery();
        d.method = Json.str(o, "method");
        d.options = Json.child(o, "options");
        if (d.options == null) throw new Fail(400, "A delivery needs options");
        for (JsonElement id : Json.array(o, "ids")) {
            Item item = item(s, id.getAsString());
            if (item == null) throw new Fail(400, "No item has the id " + id.getAsString());
            if (item.plastic == "email".equals(d.method)) {
                throw new Fail(400, item.plastic ? "Cards are shipped, not emailed" : "eGifts are sent by email");
            }
            d.ids.add(item.id);
        }
        if (d.ids.isEmpty()) throw new Fail(400, "A delivery needs item ids");
        if ("email".equals(d.method)) {
            String email = Json.str(d.options, "email");
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(400, "A valid email address is required");
        } else {
            if (d.method != null && catalog.deliveryMethod(d.method) == null) throw new Fail(400, "Unknown shipping method " + d.method);
            for (String field : new String[]{"recipient_name", "address1", "city", "region", "postal_code"}) {
                String value = Json.str(d.options, field);
                if (value == null || value.trim().isEmpty()) throw new Fail(400, "The shipping address needs " + field);
            }
            if (!Json.str(d.options, "postal_code").matches("\\d{5}")) throw new Fail(400, "A zip code has 5 digits");
        }
        return d;
    }

    /** A delivery replaces whatever delivery its items had. */
    private static void addDelivery(Submission s, Delivery d) {
        for (Delivery old : s.deliveries) old.ids.removeAll(d.ids);
        s.deliveries.removeIf(old -> old.ids.isEmpty());
        s.deliveries.add(d);
    }

    private static Item item(Submission s, String id) {
        for (Item item : s.items) {
            if (item.id.equals(id)) return item;
        }
        return null;
    }

    private static Delivery deliveryOf(Submission s, Item item) {
        for (Delivery d : s.deliveries) {
            if (d.ids.contains(item.id)) return d;
        }
        return null;
    }

    private Object deliveryMethods(Call c) {
        Submission s = owned(c);
        boolean plastic = s.items.stream().anyMatch(i -> i.plastic);
        return Json.obj("objects", Json.arr(plastic ? catalog.deliveryEstimates() : List.of()));
    }

    // ---- totals and promotions ---------------------------------------------------------------

    private BigDecimal valueLoad(Submission s) {
        return s.items.stream().map(i -> i.amount).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    private BigDecimal processing(Submission s) {
        return s.items.stream().map(i -> i.fee).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    /** Each shipment of plastic cards costs its method's rate. */
    private BigDecimal shipping(Submission s) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Delivery d : s.deliveries) {
            JsonObject method = d.method == null ? null : catalog.deliveryMethod(d.method);
            if (method != null) sum = sum.add(new BigDecimal(Json.str(method, "rate")));
        }
        return sum;
    }

    /** What the code takes off this cart; zero when it does not apply. */
    private BigDecimal discount(Submission s, String code) {
        JsonObject promo = code == null ? null : catalog.promotion(code);
        if (promo == null || Json.bool(promo, "expired")) return BigDecimal.ZERO;
        BigDecimal value = valueLoad(s);
        if (value.compareTo(new BigDecimal(Json.str(promo, "min_total"))) < 0) return BigDecimal.ZERO;
        String kind = Json.str(promo, "applies_to");
        if ("virtual".equals(kind) && s.items.stream().noneMatch(i -> !i.plastic)) return BigDecimal.ZERO;
        if ("plastic".equals(kind) && s.items.stream().noneMatch(i -> i.plastic)) return BigDecimal.ZERO;
        String percent = Json.str(promo, "percent");
        BigDecimal off = percent != null
                ? value.multiply(new BigDecimal(percent)).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP)
                : new BigDecimal(Json.str(promo, "amount"));
        return off.min(value);
    }

    private BigDecimal total(Submission s) {
        return valueLoad(s).add(processing(s)).add(shipping(s)).subtract(discount(s, s.promo)).max(BigDecimal.ZERO);
    }

    private Object promotion(Call c) {
        Submission s = owned(c);
        String code = Json.str(c.json(), "code");
        if (code == null || catalog.promotion(code) == null) throw new Fail(404, "No such promotion code");
        BigDecimal off = discount(s, code);
        if (off.signum() > 0) s.promo = code;
        return Json.obj("applicable", off.signum() > 0, "amount", off);
    }

    /** The submission with its totals (what the app reads as an Order). */
    private JsonObject orderJson(Submission s) {
        String self = BackendServer.API + "/api/submissions/" + s.id;
        List<JsonObject> items = new ArrayList<>();
        for (Item i : s.items) {
            items.add(Json.obj("external_id", i.id, "category", i.category, "experience_id", i.experience, "title", i.title,
                    "denomination", i.amount, "fee", i.fee));
        }
        List<JsonObject> deliveries = new ArrayList<>();
        for (Delivery d : s.deliveries) {
            deliveries.add(Json.obj("ids", Json.arr(d.ids), "method", d.method, "options", deliveryOptions(d)));
        }
        return Json.obj("id", s.id, "status", s.order == null ? "open" : "ordered",
                "_links", Json.obj("self", Json.href(self), "items", Json.href(self), "charges", Json.href(self),
                        "delivery_methods", Json.href(self + "/physical-delivery-methods")),
                "_embedded", Json.obj("charge_total", total(s),
                        "charge_totals", Json.obj("value_load", valueLoad(s), "processing", processing(s),
                                "shipping", shipping(s), "promo_code_discount", discount(s, s.promo)),
                        "items", Json.arr(items), "deliveries", Json.arr(deliveries)));
    }

    /** Email deliveries keep {"email"}; shipments name the recipient and say whether to sign. */
    private JsonObject deliveryOptions(Delivery d) {
        if ("email".equals(d.method)) return d.options;
        String[] name = splitName(Json.str(d.options, "recipient_name"));
        JsonObject method = d.method == null ? null : catalog.deliveryMethod(d.method);
        return Json.obj("first_name", name[0], "last_name", name[1], "address1", Json.str(d.options, "address1"),
                "address2", orEmpty(Json.str(d.options, "address2")), "city", Json.str(d.options, "city"),
                "region", Json.str(d.options, "region"), "postal_code", Json.str(d.options, "postal_code"),
                "signature_required", Json.bool(method, "signature_required"));
    }

    /** Terms for every card network in the cart, and the eGift terms when it holds eGifts. */
    private Object terms(Call c) {
        Submission s = owned(c);
        Set<String> keys = new LinkedHashSet<>();
        for (Item i : s.items) keys.add(i.plastic ? i.network : "egift");
        List<JsonObject> items = new ArrayList<>();
        for (String key : keys) items.add(Json.obj(key, Json.obj("terms", catalog.terms(key))));
        return Json.embeddedItems(items);
    }

    // ---- paying an order (the billing part) --------------------------------------------------

    private Object pay(Call c) {
        Submission s = owned(c);
        if (s.order != null) throw new Fail(409, "The order was already placed");
        JsonObject body = c.json();
        JsonObject payment = Json.child(body, "payment");
        if (payment == null) throw new Fail(400, "A payment is required");
        for (Item item : s.items) {
            Delivery d = deliveryOf(s, item);
            if (d == null) throw new Fail(400, "Say where " + item.title + " goes");
            if (item.plastic && d.method == null) throw new Fail(400, "Choose a shipping method");
        }
        BigDecimal total = total(s);
        BigDecimal byPoints = BigDecimal.ZERO;
        for (JsonElement e : Json.array(body, "additional_payments")) {
            JsonObject extra = e.getAsJsonObject();
            if (!"reward_points".equals(Json.str(Json.child(extra, "payment"), "type"))) throw new Fail(400, "Unknown payment type");
            BigDecimal amount = Json.amount(Json.str(extra, "amount"));
            if (amount == null || amount.signum() < 0) throw new Fail(400, "Not a valid amount");
            byPoints = byPoints.add(amount);
        }
        int points = byPoints.movePointRight(2).intValue();
        if (byPoints.compareTo(total) > 0) throw new Fail(400, "Points pay more than the order costs");
        if (points > 0 && (!s.owner.isEnrolled() || s.owner.points < points)) throw new Fail(400, "Not enough reward points");
        checkCard(s.owner, payment);
        if (!server.paymentsAccepted()) throw new Fail(402, "The card payment was declined");

        Order order = new Order(nextOrder++, s, total);
        orders.add(order);
        s.order = order.id;
        if (points > 0) server.accounts.redeem(s.owner, points, "Order #" + order.id);
        BigDecimal byCard = total.subtract(byPoints);
        server.accounts.earn(s.owner, byCard.intValue() * catalog.pointsPerDollar(), "Order #" + order.id);
        for (Item item : s.items) issue(s, item);
        return Json.obj("id", order.id);
    }

    /** The card must look payable: a saved card of the member, or a full card with its billing address. */
    private void checkCard(Account a, JsonObject payment) {
        String type = Json.str(payment, "type");
        String cvn = orEmpty(Json.str(payment, "cvn"));
        if (!cvn.matches("\\d{3,4}")) throw new Fail(400, "The security code is not valid");
        if ("saved_credit_card".equals(type)) {
            if (server.accounts.paymentMethod(a, Json.str(payment, "id")) == null) throw new Fail(400, "No such saved card");
        } else if ("credit_card".equals(type)) {
            if (!Wallet.luhn(Accounts.digits(Json.str(payment, "account_number")))) throw new Fail(400, "The card number is not valid");
            if (!Wallet.notExpired(Json.str(payment, "expiration_month"), Json.str(payment, "expiration_year"))) {
                throw new Fail(400, "The card has expired");
            }
            for (String field : new String[]{"first_name", "last_name", "address1", "city", "region", "postal_code"}) {
                String value = Json.str(payment, field);
                if (value == null || value.trim().isEmpty()) throw new Fail(400, "The billing address needs " + field);
            }
        } else {
            throw new Fail(400, "Unknown payment type");
        }
    }

    /** Issues the paid card: eGifts go to the recipient's email, plastic cards to the shipping address. */
    private void issue(Submission s, Item item) {
        Delivery d = deliveryOf(s, item);
        Wallet.Card card = server.wallet.issue(item.plastic ? "plastic" : "virtual", item.network, item.title, item.brand, item.amount);
        if (item.plastic) {
            String[] name = splitName(Json.str(d.options, "recipient_name"));
            card.firstName = name[0];
            card.lastName = name[1];
            card.address1 = Json.str(d.options, "address1");
            card.address2 = orEmpty(Json.str(d.options, "address2"));
            card.city = Json.str(d.options, "city");
            card.state = Json.str(d.options, "region");
            card.zip = Json.str(d.options, "postal_code");
            card.design = item.design;
        } else {
            card.email = Json.str(d.options, "email");
            card.to = item.recipientName;
            card.from = s.owner.firstName + " " + s.owner.lastName;
            card.message = item.message;
            card.image = item.imageId != null ? server.self("/api/images/" + item.imageId) : server.self(Json.str(catalog.findBrand(item.experience), "logo"));
        }
        if (item.imageId != null) catalog.publish(item.imageId);
        item.card = card;
    }

    // ---- invoices ----------------------------------------------------------------------------

    private Object invoices(Call c) {
        Account a = server.accounts.owned(c, c.arg(1));
        List<JsonObject> items = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.submission.owner != a) continue;
            boolean shipped = o.submission.items.stream().anyMatch(it -> it.plastic);
            items.add(Json.obj("id", String.valueOf(o.id), "date_created", BackendServer.stamp(o.created),
                    "status", shipped ? "processing" : "completed", "total", Json.money(o.total),
                    "_links", Json.obj("self", Json.href(BackendServer.API + "/api/accounts/" + a.id + "/invoices/" + o.id))));
        }
        return Json.page(items, c.queryInt("page", 1), c.queryInt("limit", 15),
                BackendServer.API + "/api/accounts/" + a.id + "/invoices?name=get_invoices");
    }

    private Object invoiceProducts(Call c) {
        Account a = server.accounts.owned(c, c.arg(1));
        Order order = null;
        for (Order o : orders) {
            if (String.valueOf(o.id).equals(c.arg(2)) && o.submission.owner == a) order = o;
        }
        if (order == null) throw new Fail(404, "No such invoice");
        List<JsonObject> items = new ArrayList<>();
        for (Item item : order.submission.items) {
            Wallet.Card card = item.card;
            JsonObject product = Json.obj("id", card.id, "date_created", BackendServer.stamp(order.created),
                    "denomination", item.amount, "brand", item.brand, "first_name", card.firstName, "last_name", card.lastName);
            if (item.plastic) {
                product.addProperty("street1", card.address1);
                product.addProperty("street2", card.address2);
                product.addProperty("city", card.city);
                product.addProperty("state", card.state);
                product.addProperty("zip", card.zip);
            } else {
                String[] name = splitName(item.recipientName);
                product.addProperty("first_name", name[0]);
                product.addProperty("last_name", name[1]);
                product.addProperty("email", card.email);
            }
            items.add(product);
        }
        return Json.page(items, c.queryInt("page", 1), c.queryInt("limit", 15),
                BackendServer.API + "/api/accounts/" + a.id + "/invoices/" + order.id + "/products");
    }

    // ---- helpers -----------------------------------------------------------------------------

    /** "First Last Name" -> {"First", "Last Name"}. */
    private static String[] splitName(String name) {
        String n = name == null ? "" : name.trim();
        int space = n.indexOf(' ');
        return space < 0 ? new String[]{n, ""} : new String[]{n.substring(0, space), n.substring(space + 1).trim()};
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
