/*
 * Keeps a card response and a member email both in memory and in a preference store, with the card
 * serialized to JSON by Gson under its own key. Loading prefers the in-memory card and otherwise
 * parses the stored JSON. clear wipes both copies of both values.
 */
package com.altarix.android.network;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.altarix.android.memory.PreferenceStore;
import com.altarix.android.network.bus.request.CardResponse;
import com.google.gson.Gson;

public class KeySetStore {

    private final PreferenceStore store;
    private final Gson gson;
    private CardResponse keySet;
    private String memberEmail;

    public KeySetStore(Gson gson, PreferenceStore store) {
        this.gson = gson;
        this.store = store;
    }

    public void saveKeySet(@NonNull CardResponse card) {
        keySet = card;
        store.putString("KEYSET", gson.toJson(card));
    }

    @Nullable
    public CardResponse loadKeySet() {
        CardResponse set;
        if (keySet != null) {
            set = keySet;

        } else {
            final String stored = readKeySetJson();
            // With no stored JSON the result is null. A parsed card is not written back to the
            // field, so each such call parses again.
            set = stored == null ? null : gson.fromJson(stored, CardResponse.class);
        }
        return set;
    }

    public void clear() {
        memberEmail = null;
        keySet = null;
        store.remove("KEYSET");
        store.remove("memberEmail");
    }

    public void saveMemberEmail(@NonNull String email) {
        store.putString("memberEmail", email);
        memberEmail = email;
    }

    @Nullable
    private String readKeySetJson() {
        return store.getString("KEYSET");
    }

}
