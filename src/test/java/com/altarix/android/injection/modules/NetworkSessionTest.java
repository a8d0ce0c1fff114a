/*
 * Builds the network stack by hand from the DataModule and NetworkModule providers and points it
 * at a local BackendServer through the api.host system property. It collects every BaseResult
 * posted on an Otto bus that the test registers on. Each test plants a broken token in the
 * KeySetStore, makes an account call, and pumps the main looper until an event of the expected
 * type arrives.
 */
package com.altarix.android.injection.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.altarix.android.member.SessionExpiredEvent;
import com.altarix.android.memory.PreferenceStore;
import com.altarix.android.network.KeySetStore;
import com.altarix.android.network.RequestDispatcher;
import com.altarix.android.network.account.AccountApi;
import com.altarix.android.network.account.ApplicationApi;
import com.altarix.android.network.account.DefaultDispatcher;
import com.altarix.android.network.analytics.AnalyticsTracker;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.bus.request.BooleanFlag;
import com.altarix.android.network.bus.request.CardResponse;
import com.altarix.android.network.bus.request.ErrorDetails;
import com.altarix.android.network.bus.request.LoginSuccessEvent;
import com.altarix.android.network.bus.request.NameValuePair;
import com.altarix.android.network.responses.BaseResult;
import com.android.volley.RequestQueue;
import com.google.gson.Gson;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.squareup.otto.ThreadEnforcer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.BackendServer;

/**
 * The session path through the network layer as NetworkModule and DataModule wire it, against the
 * replacement backend reached through the api.host setting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkSessionTest {

    /**
     * Copy-on-write, so await can loop over the list while the bus adds events or a test clears
     * it, without a ConcurrentModificationException.
     */
    private final List<BaseResult> events = new CopyOnWriteArrayList<>();
    private BackendServer server;
    private KeySetStore keys;
    private AccountApi accounts;
    private ApplicationApi application;

    @Before
    public void setUp() throws IOException {
        server = BackendServer.start();
        // Set before any module builds anything, and cleared in tearDown so each test starts
        // against its own server.
        System.setProperty("api.host", server.baseUrl());

        Context ctx = RuntimeEnvironment.getApplication();
        DataModule data = new DataModule();
        NetworkModule net = new NetworkModule();
        Gson gson = data.providesGson();
        PreferenceStore prefs = data.provideMemoryOperator(data.providesSharedPreferences(ctx), data.simpleDateFormat());
        // ThreadEnforcer.ANY lets results be posted from any thread; registering the test makes
        // onEvent receive every BaseResult.
        Bus bus = new Bus(ThreadEnforcer.ANY);
        bus.register(this);
        // The sink that the dispatcher and services below post their results to now delivers onto
        // this test's bus.
        EventSink sink = EventSink.DEFAULT.setTarget(bus);
        AnalyticsTracker tracker = data.provideAnalyticsModule(ctx, data.tagManager(ctx));
        RequestQueue queue = net.provideRequestQueue(ctx, net.provideHttpStack(tracker));
        RequestDispatcher requests = net.provideNetwork(queue,
                net.provideFraudPreventionInterface(net.provideRiskifiedBeacon(), net.provideUUIDProvider(prefs)));
        DefaultDispatcher dispatcher = net.provideBaseNetworkService(requests, sink, gson);
        keys = net.provideCookieJar(prefs, gson);
        accounts = net.provideUserAccountService(net.provideGiftCardsNetworkService(dispatcher, keys, gson, sink));
        application = net.provideUtilityService(dispatcher, prefs, gson);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("api.host");
    }

    @Subscribe
    public void onEvent(BaseResult event) {
        events.add(event);
    }

    @Test
    public void rejectedTokenIsRefreshedAndTheCallReplayed() {
        CardResponse login = logIn();
        // The server no longer knows this access token, though its expiry is still ahead.
        login.setAccessToken(new NameValuePair("revoked", login.getAccessToken().getExpiry()));
        // Only the access token is replaced, so the stored refresh token from the login is still
        // valid for renewing it.
        keys.saveKeySet(login);

        accounts.getAccount(login.getMemberId());

        // A LoginSuccessEvent with the member's email shows that getAccount succeeded after the
        // refresh and replay; the changed stored token shows that the renewed key set was saved.
        assertEquals("ann@example.com", await(LoginSuccessEvent.class).getEmail());
        assertNotEquals("revoked", keys.loadKeySet().getAccessToken().getAccessToken());
    }

    @Test
    public void failedRefreshEndsTheSessionAndTheNextLoginRefreshesAgain() {
        CardResponse login = logIn();
        login.setAccessToken(new NameValuePair("revoked", login.getAccessToken().getExpiry()));
        // With a refresh token the server does not know, the refresh fails too, so the call is
        // expected to end in SessionExpiredEvent rather than an account.
        login.setRefreshToken(new ErrorDetails("unknown", "NON_EXPIRING_TOKEN"));
        keys.saveKeySet(login);

        accounts.getAccount(login.getMemberId());

        await(SessionExpiredEvent.class);

        // After the session has ended, a fresh login must still allow a later refresh; state left
        // from the failed refresh must not block it.
        accounts.login("ann@example.com", "secret1", false);
        CardResponse again = await(CardResponse.class);
        again.setAccessToken(new NameValuePair("revoked", again.getAccessToken().getExpiry()));
        keys.saveKeySet(again);
        // await returns the first matching event in the list, so earlier events are dropped before
        // the replayed call.
        events.clear();

        accounts.getAccount(again.getMemberId());

        assertEquals("ann@example.com", await(LoginSuccessEvent.class).getEmail());
    }

    @Test
    public void versionCheckReachesTheServerNamedByApiHost() {
        application.checkAppVersion();

        // The flag comes from the server's version-check reply and is expected to be true.
        assertTrue(await(BooleanFlag.class).flag);
    }

    /**
     * Creates the account on the server, logs in, stores the returned key set and clears the
     * events, so each test starts with a valid session and an empty list.
     */
    private CardResponse logIn() {
        server.createAccount("ann@example.com", "secret1", "Ann", "Lee");
        accounts.login("ann@example.com", "secret1", false);
        CardResponse login = await(CardResponse.class);
        keys.saveKeySet(login);
        events.clear();
        return login;
    }

    /** Runs the main looper, where Volley delivers, until an event of the type arrives. */
    private <T> T await(Class<T> type) {
        // A wall-clock deadline of 10 s; each pass idles the main looper, scans the events, then
        // sleeps 10 ms.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            for (BaseResult event : events) {
                if (type.isInstance(event)) {
                    return type.cast(event);
                }
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // fail throws, so the null return is there only to satisfy the compiler.
        fail("no " + type.getSimpleName() + " in " + events);
        return null;
    }
}
