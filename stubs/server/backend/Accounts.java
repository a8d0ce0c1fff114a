/* Part of the stand-in for the app's backend (see BackendServer): accounts, sign-in and tokens, profile, saved payment methods, rewards. */
package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps the backend's member accounts in memory and serves the account, sign-in, token, profile,
 * payment-method and rewards endpoints that routes registers on the BackendServer. Each handler
 * gets a Call, reads its JSON body, and either returns an object to send or throws Fail with a
 * status. Logins put an access token and a refresh token in two maps that authenticate and refresh
 * look up later. Routes that name an account in the path go through owned, which compares it with
 * the Call's account. earn and redeem let other code change a member's points and add reward
 * events.
 */
final class Accounts {

    /**
     * Expiry for the refresh token of a login that asked to stay in: Long.MAX_VALUE never passes
     * the currentTimeMillis check, and tokenJson sends it without an expiry.
     */
    private static final long NEVER = Long.MAX_VALUE;
    /** The rewards program's partner record. */
    private static final String PARTNER = "giftcards-rewards";

    /**
     * One member, changed in place by the handlers. paymentMethods keeps insertion order, which
     * deletePaymentMethod uses to choose the next primary card, and nextPaymentMethod numbers
     * cards per account from 1.
     */
    static final class Account {
        final String id;
        String email, password, firstName, lastName, zip;
        String address1 = "", address2 = "", city = "", state = "", phone = "";
        /** The Google account email linked for social login, if any. */
        String google;
        /**
         * Enrollment time in epoch milliseconds; 0 means not enrolled, which isEnrolled tests.
         */
        long enrolled;
        /**
         * Balance; earn and redeem are the only methods here that change it.
         */
        int points;
        final List<JsonObject> rewardEvents = new ArrayList<>();
        final Map<String, JsonObject> paymentMethods = new LinkedHashMap<>();
        int nextPaymentMethod = 1;

        Account(String id) {
            this.id = id;
        }

        boolean isEnrolled() {
            return enrolled > 0;
        }
    }

    private static final class Token {
        final Account account;
        /**
         * Epoch milliseconds; a token is accepted only while this is later than the current time.
         */
        final long expires;

        Token(Account account, long expires) {
            this.account = account;
            this.expires = expires;
        }
    }

    private final BackendServer server;
    /**
     * Keyed by the id string; insertion order makes byEmail and socialLogin scan members in
     * creation order, so the first match wins.
     */
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Token> accessTokens = new LinkedHashMap<>();
    private final Map<String, Token> refreshTokens = new LinkedHashMap<>();
    /** socialUserId handed out for a Google account with no member yet -> that Google email. */
    private final Map<String, String> pendingSocial = new LinkedHashMap<>();
    /**
     * The first account gets "1001", the next "1002", and so on.
     */
    private int nextId = 1001;

    Accounts(BackendServer server) {
        this.server = server;
    }

    /**
     * Paths are regular expressions: c.arg(1) is the first group, "[^/]+" keeps a group to one
     * path segment, and the escaped dot in api_cart\.php matches only a literal dot.
     */
    void routes() {
        server.on("POST", "/api/accounts", false, this::signUp);
        server.on("POST", "/api/accounts/logins", false, this::login);
        server.on("POST", "/api/accounts/social-logins", false, this::socialLogin);
        server.on("POST", "/api/accounts/refresh", false, this::refresh);
        server.on("POST", "/api/api_cart\\.php", false, this::resetPassword);
        server.on("GET", "/api/accounts/([^/]+)", true, c -> accountJson(owned(c, c.arg(1))));
        server.on("POST", "/api/accounts/([^/]+)", true, this::updateProfile);
        server.on("GET", "/api/accounts/([^/]+)/payment_methods", true, this::paymentMethods);
        server.on("POST", "/api/accounts/([^/]+)/payment_methods", true, this::addPaymentMethod);
        server.on("PUT", "/api/accounts/([^/]+)/payment_methods/([^/]+)", true, this::updatePaymentMethod);
        server.on("DELETE", "/api/accounts/([^/]+)/payment_methods/([^/]+)", true, this::deletePaymentMethod);
        server.on("GET", "/api/rewards/accounts/([^/]+)", true, c -> rewardsJson(enrolled(owned(c, c.arg(1)))));
        server.on("PUT", "/api/rewards/accounts/([^/]+)", true, this::enroll);
        server.on("GET", "/api/rewards/accounts/([^/]+)/transactions", true,
                c -> Json.obj("items", Json.arr(enrolled(owned(c, c.arg(1))).rewardEvents)));
    }

    // ---- accounts and sign-in ----------------------------------------------------------------

    Account create(String email, String password, String firstName, String lastName, String zip, String google) {
        // signUp already answers a used email with a 400, so from there this throw is never
        // reached.
        if (byEmail(email) != null) throw new IllegalArgumentException("Email already in use: " + email);
        Account a = new Account(String.valueOf(nextId++));
        a.email = email;
        a.password = password;
        a.firstName = firstName;
        a.lastName = lastName;
        // A missing zip is kept as an empty string.
        a.zip = zip == null ? "" : zip;
        a.google = google;
        accounts.put(a.id, a);
        return a;
    }

    private Account byEmail(String email) {
        for (Account a : accounts.values()) {
            if (a.email.equalsIgnoreCase(email)) return a;
        }
        return null;
    }

    /** The account a path names (by id or email); it must be the caller's own. */
    Account owned(Call c, String key) {
        Account a = accounts.containsKey(key) ? accounts.get(key) : byEmail(key);
        if (a == null) throw new Fail(404, "No such account");
        // Identity comparison: the account must be the very object authenticated for this call.
        if (a != c.account) throw new Fail(403, "Not your account");
        return a;
    }

    /** The account of a valid access token; 401 for a missing, unknown or expired one. */
    Account authenticate(Headers headers) {
        String value = headers.getFirst("Authorization");
        // "Bearer abc" and "bearer  abc" both give "abc"; a header without the prefix is used
        // whole as the token.
        String token = value == null ? null : value.replaceFirst("(?i)^Bearer\\s+", "").trim();
        Token t = token == null ? null : accessTokens.get(token);
        // An expiry equal to the current time already counts as expired.
        if (t == null || t.expires <= System.currentTimeMillis()) {
            throw new Fail(401, "Missing, unknown or expired access token");
        }
        return t.account;
    }

    /**
     * Sign-up by email and password, or with a Google account ("social" sign-up): its token is the
     * socialUserId the social login handed out, or a Google token.
     */
    private Object signUp(Call c) {
        JsonObject body = c.json();
        String email = Json.str(body, "email");
        String social = Json.str(body, "token");
        String google = social == null ? null : pendingSocial.containsKey(social) ? pendingSocial.get(social) : googleEmail(social);
        // A token that resolves to neither fails before any field is validated.
        if (social != null && google == null) throw new Fail(400, "Unknown social sign-in");
        String password = Json.str(body, "password");
        String first = Json.str(body, "first_name");
        String last = Json.str(body, "last_name");
        String zip = Json.str(body, "zip");

        Map<String, String> errors = new LinkedHashMap<>();
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) errors.put("email", "This value is not a valid email address.");
        else if (byEmail(email) != null) errors.put("email", "This value is already used.");
        if (isBlank(first)) errors.put("first_name", "This value should not be blank.");
        if (isBlank(last)) errors.put("last_name", "This value should not be blank.");
        // Exactly five digits: "02134" passes, "2134" or "02134-1" fail.
        if (zip == null || !zip.matches("\\d{5}")) errors.put("zip", "This value should have exactly 5 digits.");
        // Only members without a Google link need a password: at least 8 characters, one uppercase
        // letter and one non-letter. "Secret123!" passes; "secretpass" fails both the uppercase
        // and the non-letter test.
        if (google == null && (password == null || password.length() < 8 || !password.matches(".*[A-Z].*")
                || !password.matches(".*[^A-Za-z].*"))) {
            errors.put("password", "Use 8 or more characters with an uppercase letter and a digit or symbol.");
        }
        // Every field error is gathered before one 400, nested as errors.children.zip.errors and
        // so on, one entry per failing field.
        if (!errors.isEmpty()) {
            JsonObject children = new JsonObject();
            errors.forEach((field, text) -> children.add(field, Json.obj("errors", text)));
            throw new Fail(400, Json.obj("code", 400, "message", "Validation Failed", "errors", Json.obj("children", children)));
        }
        // The socialUserId is used up only after validation passes, so a rejected sign-up can be
        // retried with the same one.
        if (google != null) pendingSocial.remove(social);
        return accountJson(create(email, password, first, last, zip, google));
    }

    private Object login(Call c) {
        JsonObject body = c.json();
        String email = Json.str(body, "email");
        String password = Json.str(body, "password");
        Account a = email == null ? null : byEmail(email);
        // Members made through Google sign-up without a password can never log in this way.
        if (a == null || a.password == null || !a.password.equals(password)) {
            throw new Fail(401, "Wrong email or password");
        }
        // remember_me decides whether the refresh token expires.
        return issueTokens(a, Json.bool(body, "remember_me"));
    }

    /**
     * Google sign-in: the token names the Google account ("google-token:EMAIL", from the
     * sign-in stand-in). A linked member, or a member with that email, gets tokens; otherwise a
     * socialUserId for the social sign-up is handed out.
     */
    private Object socialLogin(Call c) {
        JsonObject body = c.json();
        if (!"google".equals(Json.str(body, "provider"))) throw new Fail(400, "Unknown provider");
        String googleEmail = googleEmail(Json.str(body, "token"));
        if (googleEmail == null) throw new Fail(401, "Invalid Google token");
        // A member already linked to this Google account wins; unlinked members have null here,
        // which equalsIgnoreCase never matches.
        for (Account a : accounts.values()) {
            if (googleEmail.equalsIgnoreCase(a.google)) return issueTokens(a, true);
        }
        // Otherwise a member with the same email is linked, so the loop above finds it on the next
        // Google login; Google logins always stay logged in.
        Account same = byEmail(googleEmail);
        if (same != null) {
            same.google = googleEmail;
            return issueTokens(same, true);
        }
        // No member yet: "google-" plus 12 hex characters, remembered for signUp.
        String socialUserId = "google-" + newId().substring(0, 12);
        pendingSocial.put(socialUserId, googleEmail);
        return Json.obj("socialUserId", socialUserId);
    }

    /** The Google account a token from the sign-in stand-in names ("google-token:EMAIL"), or null. */
    private static String googleEmail(String token) {
        String prefix = "google-token:";
        // The prefix alone, with no email after it, gives null.
        return token != null && token.startsWith(prefix) && token.length() > prefix.length() ? token.substring(prefix.length()) : null;
    }

    private Object refresh(Call c) {
        String id = Json.str(c.json(), "refresh_token");
        // Only an access token is made; the same refresh id and its original expiry go back, so
        // the refresh token keeps working until that expiry.
        Token refresh = id == null ? null : refreshTokens.get(id);
        if (refresh == null || refresh.expires <= System.currentTimeMillis()) {
            throw new Fail(401, "Missing, unknown or expired refresh token");
        }
        String access = newId();
        accessTokens.put(access, new Token(refresh.account, accessExpiry()));
        return tokenJson(refresh.account, access, id, refresh.expires);
    }

    private Object resetPassword(Call c) {
        // The action query parameter selects the operation; anything else is a 404.
        if (!"resetMemberPassword".equals(c.query.get("action"))) throw new Fail(404, "Unknown action");
        String email = Json.str(c.json(), "email");
        Account a = email == null ? null : byEmail(email);
        // Both outcomes are normal replies, told apart by status 1 or 0 in the body.
        return a == null
                ? Json.obj("status", 0, "message", "No account uses that email address.")
                : Json.obj("status", 1, "message", "A link to reset your password was sent to " + a.email + ".");
    }

    private JsonObject issueTokens(Account a, boolean stayLoggedIn) {
        String access = newId();
        String refresh = newId();
        // 1000L keeps the product in long arithmetic.
        long refreshExpires = stayLoggedIn ? NEVER : System.currentTimeMillis() + server.refreshLifetimeSeconds() * 1000L;
        accessTokens.put(access, new Token(a, accessExpiry()));
        refreshTokens.put(refresh, new Token(a, refreshExpires));
        return tokenJson(a, access, refresh, refreshExpires);
    }

    private long accessExpiry() {
        return System.currentTimeMillis() + server.tokenLifetimeSeconds() * 1000L;
    }

    /** A refresh token that never expires is sent without "expires". */
    private JsonObject tokenJson(Account a, String access, String refresh, long refreshExpires) {
        // Reads the access expiry back from the map, so callers must store the access token before
        // calling this.
        long accessExpires = accessTokens.get(access).expires;
        return Json.obj("member_id", a.id,
                "access_token", Json.obj("id", access, "expires", BackendServer.expiry(accessExpires)),
                "refresh_token", Json.obj("id", refresh, "expires", refreshExpires == NEVER ? null : BackendServer.expiry(refreshExpires)));
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    // ---- profile -----------------------------------------------------------------------------

    JsonObject accountJson(Account a) {
        // All three links share the member's rewards URL as their base.
        String rewards = BackendServer.API + "/api/rewards/accounts/" + a.id;
        return Json.obj("id", a.id, "email", a.email, "first_name", a.firstName, "last_name", a.lastName,
                "address1", a.address1, "address2", a.address2, "city", a.city, "state", a.state, "zip", a.zip,
                "phone", a.phone, "active", true,
                "_links", Json.obj("rewards_account", Json.href(rewards),
                        "rewards_transactions", Json.href(rewards + "/transactions"),
                        "rewards_activity", Json.href(rewards + "/activity")));
    }

    /** Changes the profile fields the body carries; the email stays. */
    private Object updateProfile(Call c) {
        Account a = owned(c, c.arg(1));
        JsonObject body = c.json();
        String first = Json.str(body, "first_name");
        String last = Json.str(body, "last_name");
        String zip = Json.str(body, "zip");
        // Both checks run before any field changes, so a 400 leaves the profile untouched; a name
        // that is absent is kept, one that is present must not be blank.
        if ((first != null && isBlank(first)) || (last != null && isBlank(last))) throw new Fail(400, "Names may not be blank");
        if (zip != null && !zip.matches("\\d{5}")) throw new Fail(400, "A zip code has 5 digits");
        if (first != null) a.firstName = first;
        if (last != null) a.lastName = last;
        if (zip != null) a.zip = zip;
        // Address fields take any value given, even an empty string; an absent key keeps the old
        // value.
        a.address1 = orElse(Json.str(body, "address1"), a.address1);
        a.address2 = orElse(Json.str(body, "address2"), a.address2);
        a.city = orElse(Json.str(body, "city"), a.city);
        a.state = orElse(Json.str(body, "state"), a.state);
        a.phone = orElse(Json.str(body, "phone"), a.phone);
        return accountJson(a);
    }

    // ---- saved payment methods ---------------------------------------------------------------

    private Object paymentMethods(Call c) {
        return Json.embeddedItems(owned(c, c.arg(1)).paymentMethods.values());
    }

    /** The saved card a payment names, or null. */
    JsonObject paymentMethod(Account a, String id) {
        // A null or unknown id gives null.
        return id == null ? null : a.paymentMethods.get(id);
    }

    private Object addPaymentMethod(Call c) {
        Account a = owned(c, c.arg(1));
        JsonObject body = c.json();
        // "4111 1111-1111 1111" becomes "4111111111111111"; a missing number becomes an empty
        // string.
        String number = digits(Json.str(body, "card_number"));
        if (!Wallet.luhn(number)) throw new Fail(400, "The card number is not valid");
        // The counter moves on here even if applyCardFields later rejects the card.
        String id = String.valueOf(a.nextPaymentMethod++);
        // A member's first card is always primary; later ones only when the body asks; only the
        // masked number is stored.
        JsonObject pm = Json.obj("id", Integer.parseInt(id), "type", Wallet.network(number),
                "card_number", Wallet.mask(number), "primary", a.paymentMethods.isEmpty() || Json.bool(body, "primary"),
                "_links", Json.obj("self", Json.href(BackendServer.API + "/api/accounts/" + a.id + "/payment_methods/" + id)));
        // Runs before the card is stored, so a 400 from it adds nothing to paymentMethods.
        applyCardFields(pm, body, true);
        a.paymentMethods.put(id, pm);
        // Clears the primary flag on every other card.
        if (Json.bool(pm, "primary")) makePrimary(a, id);
        return pm;
    }

    private Object updatePaymentMethod(Call c) {
        Account a = owned(c, c.arg(1));
        JsonObject pm = a.paymentMethods.get(c.arg(2));
        if (pm == null) throw new Fail(404, "No such payment method");
        JsonObject body = c.json();
        String number = digits(Json.str(body, "card_number"));
        // The number changes only when a non-empty one differs from the digits left in the stored
        // masked number.
        if (!number.isEmpty() && !number.equals(digits(Json.str(pm, "card_number")))) {
            if (!Wallet.luhn(number)) throw new Fail(400, "The card number is not valid");
            pm.addProperty("card_number", Wallet.mask(number));
            pm.addProperty("type", Wallet.network(number));
        }
        applyCardFields(pm, body, false);
        // "primary": false does not unset anything; only true moves the primary flag.
        if (Json.bool(body, "primary")) makePrimary(a, c.arg(2));
        return pm;
    }

    private Object deletePaymentMethod(Call c) {
        Account a = owned(c, c.arg(1));
        JsonObject pm = a.paymentMethods.remove(c.arg(2));
        if (pm == null) throw new Fail(404, "No such payment method");
        // Deleting the primary passes it to the oldest remaining card: with cards 1 (primary), 2
        // and 3, deleting 1 makes 2 primary.
        if (Json.bool(pm, "primary") && !a.paymentMethods.isEmpty()) {
            makePrimary(a, a.paymentMethods.keySet().iterator().next());
        }
        return Json.obj("id", pm.get("id"), "deleted", true);
    }

    /** Copies the holder and expiry fields; on a new card all of them must be there. */
    private static void applyCardFields(JsonObject pm, JsonObject body, boolean required) {
        String[] fields = {"first_name", "last_name", "address1", "address2", "city", "state", "zip", "expire_month", "expire_year", "phone"};
        for (String name : fields) {
            String value = Json.str(body, name);
            if (value != null) pm.addProperty(name, value);
            else if (required) pm.addProperty(name, "");
        }
        // Read after the merge, so an update that sends only expire_month is checked against the
        // stored year.
        String month = Json.str(pm, "expire_month");
        String year = Json.str(pm, "expire_year");
        // Updates recheck the expiry only when expire_month is in the body.
        if (required || Json.str(body, "expire_month") != null) {
            if (!Wallet.notExpired(month, year)) throw new Fail(400, "The card has expired or its expiry is not valid");
        }
        // Checked after the merge on both add and update, so blanking a holder name on update
        // fails.
        if (isBlank(Json.str(pm, "first_name")) || isBlank(Json.str(pm, "last_name"))) {
            throw new Fail(400, "The card holder's name is required");
        }
    }

    private static void makePrimary(Account a, String id) {
        // Exactly the matching key becomes true and every other card false; an unknown id leaves
        // no card primary.
        a.paymentMethods.forEach((key, pm) -> pm.addProperty("primary", key.equals(id)));
    }

    // ---- rewards -----------------------------------------------------------------------------

    /** 404 until the member enrolls, as the app expects. */
    private static Account enrolled(Account a) {
        if (!a.isEnrolled()) throw new Fail(404, "Not enrolled in rewards");
        return a;
    }

    private Object enroll(Call c) {
        Account a = owned(c, c.arg(1));
        // A second enrollment keeps the first date and adds no second event.
        if (!a.isEnrolled()) {
            a.enrolled = System.currentTimeMillis();
            rewardEvent(a, "enrollment", "Joined the rewards program", 0);
        }
        return rewardsJson(a);
    }

    private JsonObject rewardsJson(Account a) {
        String since = BackendServer.stamp(a.enrolled);
        // Account ids come from the numeric counter, so parseInt succeeds.
        return Json.obj("account", Json.obj("id", Integer.parseInt(a.id),
                        "partner", Json.obj("id", PARTNER, "date_created", since, "date_modified", since),
                        "partner_account", a.id, "is_active", true, "date_created", since),
                "balance", a.points);
    }

    /** Points for an order; only enrolled members earn. */
    void earn(Account a, int points, String details) {
        // A member who is not enrolled, or zero or negative points, changes nothing and raises no
        // error, unlike redeem.
        if (a.isEnrolled() && points > 0) {
            a.points += points;
            rewardEvent(a, "purchase", details, points);
        }
    }

    /** Takes points as payment; 400 when the member can't pay that many. */
    void redeem(Account a, int points, String details) {
        // Spending the exact balance is allowed; one point more gives 400.
        if (!a.isEnrolled() || points > a.points) throw new Fail(400, "Not enough reward points");
        a.points -= points;
        rewardEvent(a, "redemption", details, -points);
    }

    /** One line of the member's rewards history; the app sorts its tabs by the type (purchase, redemption, referral, ...) and shows points gained ("+25") apart from points spent. */
    private static void rewardEvent(Account a, String type, String details, int points) {
        // Gains read "+25", spending "-10" from the number's own sign, and enrollment "0".
        a.rewardEvents.add(Json.obj("type", type, "details", details,
                "date", BackendServer.day(System.currentTimeMillis()), "points", (points > 0 ? "+" : "") + points));
    }

    // ---- helpers -----------------------------------------------------------------------------

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String orElse(String value, String fallback) {
        return value == null ? fallback : value;
    }

    static String digits(String s) {
        // "4111-1111" becomes "41111111"; null becomes an empty string.
        return s == null ? "" : s.replaceAll("\\D", "");
    }
}
