/*
 * Keeps the logged-in member both in memory and as JSON in preferences under KEY_MEMBER, so it can
 * be read back after the in-memory copy is gone. Writes go to both places at once. Reads prefer
 * memory and fall back to parsing the stored JSON. Login state is not taken from the member at
 * all: it is derived from the token expiries in the key set loaded from KeySetStore.
 */
package com.altarix.android.member;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.altarix.android.memory.PreferenceStore;
import com.altarix.android.network.KeySetStore;
import com.altarix.android.network.bus.request.CardResponse;
import com.altarix.android.network.bus.request.LoginSuccessEvent;
import com.altarix.android.utils.CurrencyUtils;
import com.altarix.android.utils.DateUtils;
import com.google.gson.Gson;

public class MemberStore {
    private final Gson gson;
    private final KeySetStore authRepository;
    private final PreferenceStore preferenceStore;

    private LoginSuccessEvent member;
    private MemberListener memberListener;

    public MemberStore(Gson gson, KeySetStore authRepository, PreferenceStore preferenceStore) {
        this.gson = gson;
        this.authRepository = authRepository;
        this.preferenceStore = preferenceStore;
    }

    public void clearMember() {
        member = null;
        preferenceStore.remove(KEY_MEMBER);
    }

    @Nullable
    public LoginSuccessEvent getMember() {

        // The parsed fallback is not assigned to the field, so each call without an in-memory
        // member parses the JSON again and returns a new object.
        if(member != null) {
            return member;
        } else {
            String string = this.preferenceStore.getString(KEY_MEMBER);
            // A missing or empty stored string means no member, and null is returned.
            if(CurrencyUtils.isNullOrEmpty(string)) {
                return null;
            } else {
                return gson.fromJson(string, LoginSuccessEvent.class);
            }
        }
    }

    @Nullable
    public String getMemberJson() {
        // With nothing in memory this returns the raw stored string, which is null when nothing
        // was saved.
        return member != null ? gson.toJson(member) : this.preferenceStore.getString(KEY_MEMBER);

    }

    private static final String KEY_MEMBER = "member_";

    /**
     * This is a write-through: the in-memory copy and the preference JSON are replaced together,
     * which keeps getMember and getMemberJson consistent.
     */
    public void setMember(@NonNull LoginSuccessEvent member) {
        this.member = member;
        this.preferenceStore.putString(KEY_MEMBER, gson.toJson(member));
    }

    @Nullable
    public String getMemberId() {
        // The member id, which callers use as the account id. Without a member in memory it comes
        // from the stored key set, or null when there is none.
        return member == null ? (authRepository.loadKeySet() == null ? null : authRepository.loadKeySet().getMemberId()) : member.getId();
    }

    /**
     * Logged in means a stored key set whose tokens can still be used (see hasValidToken).
     */
    public boolean isLoggedIn() {
        return hasValidToken();
    }

    /**
     * Returns true when the access token has not expired, or when the refresh token's expiry holds
     * the literal "NON_EXPIRING_TOKEN". Otherwise the refresh token's expiry decides. For example,
     * an access token that expired yesterday with a refresh token expiring tomorrow still gives
     * true. With no key set stored, the result is false.
     */
    public boolean hasValidToken() {
        CardResponse keySet = authRepository.loadKeySet();
        if(keySet == null) {
            return false;
        } else if(DateUtils.isFutureDate(keySet.getAccessToken().getExpiry()) || keySet.getRefreshToken().getExpiry().equals("NON_EXPIRING_TOKEN")) {
            return true;
        } else {

            boolean futureDate = DateUtils.isFutureDate(keySet.getRefreshToken().getExpiry());
            return futureDate;
        }

    }

    public MemberListener getMemberListener() {
        return memberListener;
    }

    public void setMemberListener(MemberListener memberListener) {
        this.memberListener = memberListener;
    }
}
