/*
 * Stand-in for the app's backend: the one service the app reaches under the host names
 * www.vendor.example, www.shop.example, www.storefront.example, www.store.example and store.example
 * (accounts, wallet and cards, catalog, checkout and billing), which can't be had here. It runs on
 * 127.0.0.1 with JDK's com.sun.net.httpserver; the app's HttpStack sends every request to the base
 * in the system property api.host, keeping path and query, so the host a request names is ignored.
 * State lives in memory and answers are computed from it; catalog content comes from the data
 * files in stubs/server/data (read relative to the working directory). Paying an order is the
 * billing part: it refuses every charge unless a test calls setPaymentsAccepted(true).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    /**
     * Host written into the API links handed out (the app's own main spelling). Images and pages
     * that the app loads outside its HttpStack (Glide, WebView) point at the server itself.
     */
    static final String API = "https://www.vendor.example";

    final Catalog catalog;
    final Accounts accounts;
    final Wallet wallet;
    final Checkout checkout;

    private final HttpServer http;
    private final ExecutorService executor;
    private final String baseUrl;
    private final List<Route> routes = new ArrayList<>();
    private final boolean log = Boolean.getBoolean("backend.log");

    private volatile boolean paymentsAccepted = false;
    private volatile int tokenLifetimeSeconds = 3600;
    private volatile int refreshLifetimeSeconds = 24 * 3600;
    private final Map<String, Boolean> supportedVersions = new HashMap<>();

    private BackendServer(Path dataDir) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        supportedVersions.put("4.3.3", true);

        catalog = new Catalog(this, dataDir);
        accounts = new Accounts(this);
        wallet = new Wallet(this, dataDir);
        checkout = new Checkout(this);
        catalog.routes();
        accounts.routes();
        wallet.routes();
        checkout.routes();

        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Binds 127.0.0.1 on a free port and loads the data files. */
    public static BackendServer start() throws IOException {
        return new BackendServer(Paths.get(System.getProperty("backend.data", "stubs/server/data")));
    }

    /** "http://127.0.0.1:PORT", the value for the app's api.host setting. */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Whether the billing stand-in takes the charge when an order is paid (default false). */
    public void setPaymentsAccepted(boolean accepted) {
        paymentsAccepted = accepted;
    }

    /** Lifetime of the access tokens issued from now on (default 3600 s). */
    public void setTokenLifetimeSeconds(int seconds) {
        tokenLifetimeSeconds = seconds;
    }

    /**
     * Lifetime of the refresh tokens issued from now on to members who did not choose to stay
     * logged in (default one day; theirs never expire).
     */
    public void setRefreshTokenLifetimeSeconds(int seconds) {
        refreshLifetimeSeconds = seconds;
    }

    /** The version check's answer for an app version (4.3.3 is supported unless set otherwise). */
    public synchronized void setSupportedVersion(String version, boolean supported) {
        supportedVersions.put(version, supported);
    }

    /** Test convenience: an account that can log in at once. */
    public synchronized void createAccount(String email, String password, String firstName, String lastName) {
        accounts.create(email, password, firstName, lastName, "", null);
    }

    /** Test convenience: an account that can log in at once and already has a wallet with this PIN. */
    public synchronized void createAccountWithWallet(String email, String password, String firstName, String lastName, String pin) {
        wallet.create(accounts.create(email, password, firstName, lastName, "", null), pin);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start();
        System.out.println(server.baseUrl());
    }

    boolean paymentsAccepted() {
        return paymentsAccepted;
    }

    int tokenLifetimeSeconds() {
        return tokenLifetimeSeconds;
    }

    int refreshLifetimeSeconds() {
        return refreshLifetimeSeconds;
    }

    synchronized Boolean versionSupported(String version) {
        return supportedVersions.get(version);
    }

    /** A URL on the server itself, for what the app loads outside its HttpStack. */
    String self(String path) {
        return baseUrl + path;
    }

    // ---- routing -----------------------------------------------------------------------------

    /** One endpoint's work: returns a JSON element, or a Raw reply, or throws Fail. */
    interface Action {
        Object run(Call call) throws IOException;
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final boolean auth;
        final Action action;

        Route(String method, Pattern path, boolean auth, Action action) {
            this.method = method;
            this.path = path;
            this.auth = auth;
            this.action = action;
        }
    }

    /** Registers an endpoint; the path is a regular expression whose groups become call.arg(i). */
    void on(String method, String path, boolean auth, Action action) {
        routes.add(new Route(method, Pattern.compile(path), auth, action));
    }

    /** An answer with an HTTP error status; the body is {"code","message"} unless one is given. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonObject body;

        Fail(int status, String message) {
            super(message);
            this.status = status;
            this.body = Json.obj("code", status, "message", message);
        }

        Fail(int status, JsonObject body) {
            super(body.toString());
            this.status = status;
            this.body = body;
        }
    }

    /** A non-JSON answer (a page or an image). */
    static final class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** One request as the endpoints see it. */
    static final class Call {
        final String method;
        final String path;
        final String body;
        final Map<String, String> query;
        private Matcher matcher;
        /** The account of the access token, on authenticated endpoints. */
        Accounts.Account account;

        Call(String method, String path, String query, String body) {
            this.method = method;
            this.path = path;
            this.body = body;
            this.query = parseQuery(query);
        }

        String arg(int group) {
            return matcher.group(group);
        }

        int queryInt(String name, int fallback) {
            try {
                return query.containsKey(name) ? Integer.parseInt(query.get(name)) : fallback;
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The body as JSON; 400 when it is missing or not JSON. */
        JsonElement jsonBody() {
            try {
                JsonElement e = body == null || body.isEmpty() ? null : Json.parse(body);
                if (e == null || e.isJsonNull()) throw new Fail(400, "A JSON body is required");
                return e;
            } catch (JsonParseException e) {
                throw new Fail(400, "The body is not JSON");
            }
        }

        /** The body as a JSON object; 400 otherwise. */
        JsonObject json() {
            JsonElement e = jsonBody();
            if (!e.isJsonObject()) throw new Fail(400, "A JSON object is required");
            return e.getAsJsonObject();
        }

        private static Map<String, String> parseQuery(String query) {
            Map<String, String> map = new HashMap<>();
            if (query != null) {
                for (String pair : query.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
                }
            }
            return map;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        if (path.length() > 1 && path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Call call = new Call(method, path, exchange.getRequestURI().getRawQuery(), body);

        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Object result;
            synchronized (this) {
                result = dispatch(call, exchange.getRequestHeaders());
            }
            if (result instanceof Raw) {
                type = ((Raw) result).type;
                out = ((Raw) result).bytes;
            } else {
                out = String.valueOf(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            status = f.status;
            out = f.body.toString().getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = Json.obj("code", 500, "message", String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8);
        }
        if (log) {
            System.err.println("backend: " + method + " " + exchange.getRequestURI() + " -> " + status);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Object dispatch(Call call, Headers headers) throws IOException {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.path.matcher(call.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(call.method)) continue;
            call.matcher = m;
            if (route.auth) {
                call.account = accounts.authenticate(headers);
            }
            return route.action.run(call);
        }
        throw new Fail(pathKnown ? 405 : 404, "No such resource: " + call.method + " " + call.path);
    }

    // ---- dates -------------------------------------------------------------------------------

    /** "yyyy-MM-dd HH:mm:ss" (UTC), the form of every date_created. */
    static String stamp(long millis) {
        return format("yyyy-MM-dd HH:mm:ss", millis);
    }

    /** "MM/dd/yyyy", the form of transaction and reward dates. */
    static String day(long millis) {
        return format("MM/dd/yyyy", millis);
    }

    /** Token expiry as the app reads it: "yyyy-MM-dd'T'HH:mm:ssZ" in UTC, e.g. 2030-01-01T00:00:00+0000. */
    static String expiry(long millis) {
        return format("yyyy-MM-dd'T'HH:mm:ssZ", millis);
    }

    static String format(String pattern, long millis) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f.format(new Date(millis));
    }
}
