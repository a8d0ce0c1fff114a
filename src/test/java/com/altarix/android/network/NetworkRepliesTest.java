/*
 * Parses hand-written JSON replies with the Gson that DataModule's generated factory builds, and
 * pins which JSON field each model getter exposes. It also writes one key set to
 * SharedPreferenceStore and reads it back. No network is involved; Robolectric supplies the
 * application context behind the default shared preferences.
 */
package com.altarix.android.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;

import com.altarix.android.injection.modules.DataModule;
import com.altarix.android.injection.modules.DataModule_ProvidesGsonFactory;
import com.altarix.android.injection.modules.DataModule_SimpleDateFormatFactory;
import com.altarix.android.memory.SharedPreferenceStore;
import com.altarix.android.network.bus.request.CardListResponse;
import com.altarix.android.network.bus.request.CardResponse;
import com.altarix.android.network.bus.request.ContactInfo;
import com.altarix.android.network.bus.request.LoginSuccessEvent;
import com.altarix.android.network.shopping.model.ExperiencesEvent;
import com.altarix.android.ui.cac.model.DesignList;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The main reply shapes through the app's Gson (DataModule), and the key set kept across launches. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkRepliesTest {

    private final DataModule module = new DataModule();
    /**
     * Going through the generated factory yields the Gson as the module provides it, so the app's
     * own type adapters are in play.
     */
    private final Gson gson = DataModule_ProvidesGsonFactory.create(module).get();

    @Test
    public void keySetReadsBackFromPreferences() {
        // The refresh token has no expires field; the last assertion below expects
        // "NON_EXPIRING_TOKEN" as its expiry after the round trip.
        CardResponse keys = gson.fromJson("{\"member_id\":\"m1\","
                + "\"access_token\":{\"id\":\"tok\",\"expires\":\"2030-01-01T00:00:00GMT\"},"
                + "\"refresh_token\":{\"id\":\"rtok\"}}", CardResponse.class);
        SharedPreferenceStore prefs = new SharedPreferenceStore(
                PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()),
                DataModule_SimpleDateFormatFactory.create(module).get());
        new KeySetStore(gson, prefs).saveKeySet(keys);

        // A second KeySetStore does the load, so the values must come from preferences and not
        // from the instance that saved them.
        CardResponse loaded = new KeySetStore(gson, prefs).loadKeySet();
        assertEquals("m1", loaded.getMemberId());
        // The token's JSON "id" is read back through getAccessToken, and the refresh token's "id"
        // through getRefreshToken.
        assertEquals("tok", loaded.getAccessToken().getAccessToken());
        assertEquals("2030-01-01T00:00:00GMT", loaded.getAccessToken().getExpiry());
        assertEquals("rtok", loaded.getRefreshToken().getRefreshToken());
        assertEquals("NON_EXPIRING_TOKEN", loaded.getRefreshToken().getExpiry());
    }

    @Test
    public void parsesMemberWalletCatalogAndFees() {
        String account = "{\"id\":\"a1\",\"email\":\"ann@example.com\",\"first_name\":\"Ann\",\"last_name\":\"Lee\","
                + "\"address1\":\"1 Main St\",\"city\":\"Austin\",\"state\":\"TX\",\"zip\":\"78701\",\"phone\":\"5125550100\","
                + "\"active\":true,\"_links\":{\"rewards_account\":{\"href\":\"https://h/api/rewards/accounts/a1\"},"
                + "\"rewards_transactions\":{\"href\":\"https://h/t\"},\"rewards_activity\":{\"href\":\"https://h/a\"}}}";
        // The member is stored as JSON and read back, as MemberStore does.
        LoginSuccessEvent member = gson.fromJson(gson.toJson(gson.fromJson(account, LoginSuccessEvent.class)),
                LoginSuccessEvent.class);
        assertEquals("a1", member.getId());
        assertEquals("Lee", member.getLastName());
        // rewards_account maps to getRewardsUrl and rewards_transactions maps to getProfileUrl;
        // rewards_activity is not checked.
        assertEquals("https://h/api/rewards/accounts/a1", member.getRewardsLinks().getRewardsUrl());
        assertEquals("https://h/t", member.getRewardsLinks().getProfileUrl());

        // Two entries: one with provider "virtual" and tokenized_id t1, one whose product carries
        // design_reference and a network.
        String wallet = "{\"_embedded\":{\"items\":["
                + entry("Visa eGift", "{\"provider\":\"virtual\",\"display_image\":\"https://h/i.png\",\"tokenized_id\":\"t1\"}")
                + "," + entry("Card", "{\"tokenized_id\":\"t2\",\"product\":{\"design_reference\":\"ref-123456789\","
                + "\"_embedded\":{\"network\":\"mastercard\"}}}") + "]}}";
        CardListResponse cards = gson.fromJson(wallet, CardListResponse.class);
        // The two entries are split: the virtual entry lands in cards with its tokenized_id as
        // order id, the other in plasticCards with network as card type and design_reference as
        // image URL.
        assertEquals(1, cards.cards.size());
        assertTrue(cards.cards.get(0).hasPlasticSibling());
        assertEquals("t1", cards.cards.get(0).getOrderId());
        assertEquals(1, cards.plasticCards.size());
        assertEquals("mastercard", cards.plasticCards.get(0).getCardType());
        assertEquals("ref-123456789", cards.plasticCards.get(0).getImageUrl());

        // Greeting categories and experience categories have their own readers.
        DesignList greetings = gson.fromJson("{\"page\":1,\"limit\":10,\"pages\":1,\"total\":1,"
                + "\"_links\":{\"first\":{\"href\":\"f\"},\"last\":{\"href\":\"l\"}},"
                + "\"_embedded\":{\"items\":[{\"id\":7,\"name\":\"Birthday\","
                + "\"_links\":{\"experience_previews\":{\"href\":\"p\"}},\"_embedded\":{\"count\":3}}]}}", DesignList.class);
        assertEquals(1, greetings.designs.size());
        // The category name is expected at index 1 of networks, not index 0.
        assertEquals("Birthday", greetings.networks[1]);
        ExperiencesEvent experiences = gson.fromJson("{\"_embedded\":{\"items\":[{\"name\":\"virtual\","
                + "\"_links\":{\"self\":{\"href\":\"s\"},\"experience_previews\":{\"href\":\"p\"}}}]}}", ExperiencesEvent.class);
        assertEquals(1, experiences.getExperiences().length);

        ContactInfo fees = gson.fromJson("{\"message\":{\"carrier\":\"$1.00\",\"custom\":\"$3.00\",\"standard\":\"$2.00\"}}",
                ContactInfo.class);
        // getCode returns the carrier fee and getValue the standard fee; the custom fee is not
        // checked.
        assertEquals("$1.00", fees.getCode());
        assertEquals("$2.00", fees.getValue());
    }

    /**
     * Builds one wallet item with the same product fields and links each time; only the product
     * name and the _embedded object differ.
     */
    private static String entry(String name, String embedded) {
        return "{\"product\":{\"card_number\":\"4111111111111111\",\"expiration_date\":\"12/30\",\"denomination\":\"25\","
                + "\"date_created\":\"2024-01-01 10:00:00\",\"status\":\"active\",\"brand\":\"Visa\",\"name\":\"" + name + "\"},"
                + "\"_links\":{\"card\":{\"href\":\"https://h/api/cards/c\"},\"self\":{\"href\":\"https://h/api/w/e\"}},"
                + "\"_embedded\":" + embedded + "}";
    }
}
