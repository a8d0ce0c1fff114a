/*
 * Carries a username and an optional password for a sign-in call.
 */
package com.altarix.android.network.bus.request;

import com.altarix.android.network.responses.NetworkResponse;

public class Credentials extends NetworkResponse {
    private String username, password;

    public Credentials (String username, String password) {
        this.username = username;
        this.password = password;
    }

    /**
     * password is left null, so getPassword returns null for credentials built this way.
     */
    public Credentials (String username) {
        this.username = username;
    }

    public String getUsername () {
        return username;
    }

    public String getPassword () {
        return password;
    }
}
