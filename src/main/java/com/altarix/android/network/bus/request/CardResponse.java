package com.altarix.android.network.bus.request;

import com.altarix.android.network.responses.NetworkResponse;

/**
 * The member id, and the access token (a NameValuePair) and refresh token (an ErrorDetails) of
 * the member's key set. All fields start null.
 */
public class CardResponse extends NetworkResponse {
    private String memberId;
    private NameValuePair accessToken;
    private ErrorDetails refreshToken;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String value) {
        this.memberId = value;
    }

    public NameValuePair getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(NameValuePair value) {
        this.accessToken = value;
    }

    public ErrorDetails getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(ErrorDetails value) {
        this.refreshToken = value;
    }
}
