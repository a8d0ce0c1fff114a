/*
 * Network response carrying a social sign-in outcome. The token constructor sets only token and
 * the CardResponse constructor sets only request, so the other field stays null.
 */
package com.altarix.android.ui.login.social;

import com.altarix.android.network.bus.request.CardResponse;
import com.altarix.android.network.responses.NetworkResponse;

public class SocialSignInEvent extends NetworkResponse {
    public String token;
    public CardResponse request;

    public SocialSignInEvent(String token) {
        this.token = token;
    }

    public SocialSignInEvent(CardResponse result) {
        this.request = result;
    }
}
