/*
 * Holds a name and a nickname. Either can start null, and each is changed through its setter.
 */
package com.altarix.android.network.bus.request;

import com.altarix.android.network.responses.NetworkResponse;

public class ProfileInfo extends NetworkResponse {
    private String name, nickname;

    public ProfileInfo () {
    }

    /**
     * Sets only the name, so nickname stays null.
     */
    public ProfileInfo (String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String value) {
        this.nickname = value;
    }
}
