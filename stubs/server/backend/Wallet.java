/* Part of the stand-in for the app's backend (see BackendServer): gift cards (tokens, details, status, PIN, address, transactions) and the member's wallet. */
package backend;

import backend.Accounts.Account;
import backend.BackendServer.Call;
import backend.BackendServer.Fail;
import backend.BackendServer.Raw;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Wallet {

    /** Failed wallet PIN checks in a row after which the wallet locks (the app's own count). */
    static final int PIN_ATTEMPTS = 5;
    private static final long DAY = 24L * 3600 * 1000;

    /** An issued gift card, plastic or eGift ("virtual"). */
    static final class Card {
        final String id;
        String kind, network, number, cvv, expiry, status, pin = "";
        String name, brand, code = "", design = "", image = "";
        String firstName = "", lastName = "", address1 = "", address2 = "", city = "", state = "", zip = "";
        String from = "", to = "", email = "", message = "";
        long created = System.currentTimeMillis();
        final List<JsonObject> transactions = new ArrayList<>();

        Card(String id) {
            this.id = id;
        }

        boolean isVirtual() {
            return "virtual".equals(kind);
        }

        BigDecimal balance() {
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject t : transactions) {
                String type = Json.str(t, "TxnType");
                if (!"Decline".equals(type) && !"Reversal".equals(type)) sum = sum.add(t.get("Amt").getAsBigDecimal());
            }
            return sum;
        }

        void transaction(String type, BigDecimal amount, long when, String merchant, String description) {
            transactions.add(Json.obj("TxnType", type, "Amt", amount, "LocalAmount", amount, "TranDate", BackendServer.day(when),
                    "Merchant", merchant, "Comment", "", "Description", description, "time", when));
        }
    }

    private static final class MemberWallet {
        String pin;
        int failures;
        final Map<String, String> entries = new LinkedHashMap<>();
        int nextEntry = 1;
    }

    private final BackendServer server;
    private final Map<String, Card> cards = new LinkedHashMap<>();
    private final Map<String, MemberWallet> wallets = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextCard = 700001;

    Wallet(BackendServer server, Path dataDir) throws IOException {
        this.server = server;
        for (JsonElement e : Json.read(dataDir.resolve("cards.json")).getAsJsonArray()) {
            seed(e.getAsJsonObject());
        }
    }

    void routes() {
        server.on("POST", "/api/cards/tokens", true, this::token);
        server.on("GET", "/api/cards/([^/]+)", true, c -> cardJson(card(c.arg(1))));
        server.on("POST", "/api/cards/([^/]+)/status", true, this::status);
        server.on("POST", "/api/cards/([^/]+)/pin", true, this::cardPin);
        server.on("POST", "/api/cards/([^/]+)/account", true, this::cardHolder);
        server.on("GET", "/api/cards/([^/]+)/transactions", true, this::transactions);
        server.on("GET", "/egifts/([^/]+)", false, this::egiftPage);
        server.on("GET", "/api/accounts/([^/]+)/wallet", true, c -> walletJson(existing(c)));
        server.on("POST", "/api/accounts/([^/]+)/wallet", true, this::createWallet);
        server.on("PUT", "/api/accounts/([^/]+)/wallet", true, this::resetPin);
        server.on("POST", "/api/accounts/([^/]+)/wallet/pin-validations", true, this::validatePin);
        server.on("GET", "/api/accounts/([^/]+)/wallet/entries", true, this::entries);
        server.on("POST", "/api/accounts/([^/]+)/wallet/entries", true, this::addEntry);
        server.on("DELETE", "/api/accounts/([^/]+)/wallet/entries/([^/]+)", true, this::deleteEntry);
    }

    // ---- issuing -----------------------------------------------------------------------------

    /** A card from cards.json; its transactions are dated days_ago before now. */
    private void seed(JsonObject o) {
        Card card = newCard(Json.str(o, "kind"), Json.str(o, "network"), Json.str(o, "name"), Json.str(o, "brand"));
        card.number = Json.str(o, "number");
        card.cvv = Json.str(o, "cvv");
        card.expiry = Json.str(o, "expiry");
        card.status = Json.str(o, "status");
        card.code = orEmpty(Json.str(o, "code"));
        card.design = Json.str(o, "design") == null ? "" : server.self(Json.str(o, "design"));
        card.image = Json.str(o, "image") == null ? "" : server.self(Json.str(o, "image"));
        card.firstName = orEmpty(Json.str(o, "first_name"));
        card.lastName = orEmpty(Json.str(o, "last_name"));
        card.address1 = orEmpty(Json.str(o, "address1"));
        card.address2 = orEmpty(Json.str(o, "address2"));
        card.city = orEmpty(Json.str(o, "city"));
        card.state = orEmpty(Json.str(o, "state"));
        card.zip = orEmpty(Json.str(o, "zip"));
        card.from = orEmpty(Json.str(o, "from"));
        card.to = orEmpty(Json.str(o, "to"));
        card.email = orEmpty(Json.str(o, "email"));
        card.message = orEmpty(Json.str(o, "message"));
        long now = System.currentTimeMillis();
        for (JsonElement e : Json.array(o, "transactions")) {
            JsonObject t = e.getAsJsonObject();
            long when = now - t.get("days_ago").getAsLong() * DAY;
            card.created = Math.min(card.created, when);
            card.transaction(Json.str(t, "type"), t.get("amount").getAsBigDecimal(), when, orEmpty(Json.str(t, "merchant")),
                    orEmpty(Json.str(t, "description")));
        }
    }

    /** A new card with a fresh number, loaded with the amount (plastic cards start inactive). */
    Card issue(String kind, String network, String name, String brand, BigDecimal amount) {
        Card card = newCard(kind, network, name, brand);
        card.number = newNumber(network);
        card.cvv = String.format("%03d", random.nextInt(1000));
        card.expiry = BackendServer.format("MM/yy", System.currentTimeMillis() + 3 * 365 * DAY);
        card.status = card.isVirtual() ? "active" : "inactive";
        if (card.isVirtual()) card.code = "EG" + newDigits(14);
        card.transaction("ValueLoad", amount, card.created, "", "Card loaded");
        return card;
    }

    private Card newCard(String kind, String network, String name, String brand) {
        Card card = new Card(String.valueOf(nextCard++));
        card.kind = kind;
        card.network = network == null ? "visa" : network;
        card.name = name;
        card.brand = brand == null ? card.network : brand;
        cards.put(card.id, card);
        return card;
    }

    private String newNumber(String network) {
        String start = "mastercard".equals(network) ? "5" : "4";
        while (true) {
            String partial = start + newDigits(14);
            for (int check = 0; check < 10; check++) {
                if (luhn(partial + check) && !numberInUse(partial + check)) return partial + check;
            }
        }
    }

    private String newDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    private boolean numberInUse(String number) {
        for (Card c : cards.values()) {
            if (number.equals(c.number)) return true;
        }
        return false;
    }

    // ---- cards -------------------------------------------------------------------------------

    private Card card(String id) {
        Card card = cards.get(id);
        if (card == null) throw new Fail(404, "No such card");
        return card;
    }

    /**
     * A card's token (its id) from number, CVV and expiry, or from an eGift's redemption code;
     * 400 when they name no card.
     */
    private Object token(Call c) {
        JsonObject body = c.json();
        if ("virtual".equals(Json.str(body, "type"))) {
            String code = Json.str(body, "card_token");
            for (Card card : cards.values()) {
                if (card.isVirtual() && !card.code.isEmpty() && card.code.equalsIgnoreCase(code)) {
                    return Json.obj("id", card.id);
                }
            }
            throw new Fail(400, "No eGift has that code");
        }
        String number = Accounts.digits(Json.str(body, "card_number"));
        String cvv = Json.str(body, "card_cvv");
        String expiry = expiry(Json.str(body, "card_expiration"));
        for (Card card : cards.values()) {
            if (card.number.equals(number) && card.cvv.equals(cvv) && card.expiry.equals(expiry)) {
                return Json.obj("id", card.id);
            }
        }
        throw new Fail(400, "No card matches that number, security code and expiry");
    }

    /** "MM/yy" from "MM/yy", "MM / yy", "MM/yyyy" or "MMyy". */
    private static String expiry(String text) {
        String d = Accounts.digits(text);
        if (d.length() == 6) d = d.substring(0, 2) + d.substring(4);
        return d.length() == 4 ? d.substring(0, 2) + "/" + d.substring(2) : "";
    }

    /** Details of a card; eGifts also carry their page (direct_url) and greeting. */
    JsonObject cardJson(Card card) {
        String page = server.self("/egifts/" + card.id);
        return Json.obj("id", card.id, "fulfillment_id", card.id, "balance", card.balance(), "account_number", card.number,
                "cvv", card.cvv, "expiration_date", card.expiry, "status", card.status, "title", card.name, "brand", card.brand,
                "network", card.network, "first_name", card.firstName, "last_name", card.lastName, "address1", card.address1,
                "address2", card.address2, "city", card.city, "state", card.state, "zip", card.zip,
                "design_reference", card.design, "date_created", BackendServer.stamp(card.created),
                "activation_url", card.isVirtual() ? page : "", "direct_url", card.isVirtual() ? page : "",
                "email", card.email, "from", card.from, "to", card.to, "message", card.message);
    }

    private Object status(Call c) {
        Card card = card(c.arg(1));
        String status = Json.str(c.json(), "status");
        if (!"active".equals(status) && !"inactive".equals(status) && !"cancelled".equals(status)) {
            throw new Fail(400, "Unknown status");
        }
        if ("cancelled".equals(card.status)) throw new Fail(400, "The card was cancelled");
        card.status = status;
        return cardJson(card);
    }

    private Object cardPin(Call c) {
        Card card = card(c.arg(1));
        String pin = Json.str(c.json(), "pin");
        if (pin == null || !pin.matches("\\d{4}")) throw new Fail(400, "A PIN has 4 digits");
        card.pin = pin;
        return Json.obj("card_id", card.id, "updated", true);
    }

    /** The card holder's name and mailing address. */
    private Object cardHolder(Call c) {
        Card card = card(c.arg(1));
        JsonObject body = c.json();
        String address1 = Json.str(body, "address1");
        String city = Json.str(body, "city");
        String state = Json.str(body, "state");
        String zip = Json.str(body, "zip");
        if (isBlank(address1) || isBlank(city) || isBlank(state) || zip == null || !zip.matches("\\d{5}")) {
            throw new Fail(400, "Address, city, state and a 5-digit zip are required");
        }
        card.firstName = orElse(Json.str(body, "first_name"), card.firstName);
        card.lastName = orElse(Json.str(body, "last_name"), card.lastName);
        card.address1 = address1;
        card.address2 = orEmpty(Json.str(body, "address2"));
        card.city = city;
        card.state = state;
        card.zip = zip;
        return cardJson(card);
    }

    /** The card's transactions of the last `days` days, oldest first, as a JSON array. */
    private Object transactions(Call c) {
        Card card = card(c.arg(1));
        long since = System.currentTimeMillis() - c.queryInt("days", 30) * DAY;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : card.transactions) {
            if (t.get("time").getAsLong() >= since) {
                JsonObject copy = t.deepCopy();
                copy.remove("time");
                list.add(copy);
            }
        }
        return Json.arr(list);
    }

    /** The eGift's own page, which the wallet shows in a web view. */
    private Object egiftPage(Call c) {
        Card card = card(c.arg(1));
        if (!card.isVirtual()) throw new Fail(404, "Not an eGift");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(card.brand) + " eGift</title></head><body>"
                + "<img src=\"" + esc(card.image) + "\" alt=\"\"><h1>" + esc(card.brand) + " eGift</h1>"
                + "<p>Balance: $" + Json.money(card.balance()) + "</p>"
                + "<p>To " + esc(card.to) + " from " + esc(card.from) + "</p><p>" + esc(card.message) + "</p>"
                + "<p>Card number " + esc(card.number) + ", expires " + esc(card.expiry) + ", security code " + esc(card.cvv) + "</p>"
                + "</body></html>";
        return new Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---- the member's wallet -----------------------------------------------------------------

    private String walletUrl(Account a) {
        return BackendServer.API + "/api/accounts/" + a.id + "/wallet";
    }

    private JsonObject walletJson(Account a) {
        return Json.obj("_links", Json.obj("self", Json.href(walletUrl(a))));
    }

    /** The caller's wallet; 404 when none was created yet (the app then asks for a new PIN). */
    private Account existing(Call c) {
        Account a = server.accounts.owned(c, c.arg(1));
        if (!wallets.containsKey(a.id)) throw new Fail(404, "No wallet yet");
        return a;
    }

    private static String pin(Call c) {
        String pin = Json.str(c.json(), "pin");
        if (pin == null || !pin.matches("\\d{4}")) throw new Fail(400, "A wallet PIN has 4 digits");
        return pin;
    }

    /** A wallet with this PIN for the account (BackendServer.createAccountWithWallet). */
    void create(Account a, String pin) {
        MemberWallet w = new MemberWallet();
        w.pin = pin;
        wallets.put(a.id, w);
    }

    private Object createWallet(Call c) {
        Account a = server.accounts.owned(c, c.arg(1));
        if (wallets.containsKey(a.id)) throw new Fail(400, "The wallet already exists");
        String pin = pin(c);
        MemberWallet w = new MemberWallet();
        w.pin = pin;
        wallets.put(a.id, w);
        return walletJson(a);
    }

    /** A new PIN for the wallet; it also lifts the lock. */
    private Object resetPin(Call c) {
        Account a = existing(c);
        MemberWallet w = wallets.get(a.id);
        w.pin = pin(c);
        w.failures = 0;
        return walletJson(a);
    }

    /**
     * 400 for a wrong PIN (not 401/403, which Volley sends again); after PIN_ATTEMPTS of them in a
     * row the wallet answers 423 until its PIN is reset.
     */
    private Object validatePin(Call c) {
        Account a = existing(c);
        MemberWallet w = wallets.get(a.id);
        String pin = Json.str(c.json(), "pin");
        if (w.failures >= PIN_ATTEMPTS) throw new Fail(423, "The wallet is locked; reset its PIN");
        if (!w.pin.equals(pin)) {
            w.failures++;
            throw new Fail(w.failures >= PIN_ATTEMPTS ? 423 : 400, "Wrong PIN");
        }
        w.failures = 0;
        return Json.obj("valid", true);
    }

    private Object entries(Call c) {
        Account a = existing(c);
        List<JsonObject> items = new ArrayList<>();
        wallets.get(a.id).entries.forEach((entryId, cardId) -> items.add(entryJson(a, entryId, cards.get(cardId))));
        return Json.embeddedItems(items);
    }

    /** Adds a card by its token; a card already in the wallet keeps its entry. */
    private Object addEntry(Call c) {
        Account a = existing(c);
        MemberWallet w = wallets.get(a.id);
        Card card = card(Json.str(c.json(), "card_id"));
        for (Map.Entry<String, String> e : w.entries.entrySet()) {
            if (e.getValue().equals(card.id)) return entryJson(a, e.getKey(), card);
        }
        String entryId = String.valueOf(w.nextEntry++);
        w.entries.put(entryId, card.id);
        return entryJson(a, entryId, card);
    }

    private Object deleteEntry(Call c) {
        Account a = existing(c);
        if (wallets.get(a.id).entries.remove(c.arg(2)) == null) throw new Fail(404, "No such wallet entry");
        return Json.obj("id", c.arg(2), "deleted", true);
    }

    private JsonObject entryJson(Account a, String entryId, Card card) {
        JsonObject embedded = Json.obj("provider", card.isVirtual() ? "virtual" : "plastic", "tokenized_id", card.id,
                "product", Json.obj("design_reference", card.design, "_embedded", Json.obj("network", card.network)));
        if (card.isVirtual()) embedded.addProperty("display_image", card.image);
        return Json.obj("id", entryId,
                "product", Json.obj("card_number", card.number, "expiration_date", card.expiry,
                        "denomination", Json.money(card.balance()), "date_created", BackendServer.stamp(card.created),
                        "status", card.status, "brand", card.brand, "name", card.name),
                "_links", Json.obj("card", Json.href(BackendServer.API + "/api/cards/" + card.id),
                        "self", Json.href(walletUrl(a) + "/entries/" + entryId)),
                "_embedded", embedded);
    }

    // ---- card numbers ------------------------------------------------------------------------

    static boolean luhn(String number) {
        if (number == null || !number.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    static String network(String number) {
        if (number.startsWith("4")) return "visa";
        if (number.startsWith("5") || number.startsWith("2")) return "mastercard";
        if (number.startsWith("34") || number.startsWith("37")) return "amex";
        if (number.startsWith("6")) return "discover";
        return "card";
    }

    static String mask(String number) {
        return "*".repeat(number.length() - 4) + number.substring(number.length() - 4);
    }

    /** Whether a month and a 2- or 4-digit year are a valid, not yet past, expiry. */
    static boolean notExpired(String month, String year) {
        try {
            int m = Integer.parseInt(month);
            int y = Integer.parseInt(year);
            if (y < 100) y += 2000;
            java.time.YearMonth now = java.time.YearMonth.now(java.time.ZoneOffset.UTC);
            return m >= 1 && m <= 12 && !java.time.YearMonth.of(y, m).isBefore(now);
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private static String orElse(String value, String fallback) {
        return value == null ? fallback : value;
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
