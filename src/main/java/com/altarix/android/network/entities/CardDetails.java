package com.altarix.android.network.entities;

import com.altarix.android.network.responses.NetworkResponse;

/**
 * A card design: index is 1 when the design was found, code its id, type its name, city its
 * background color, number its text color, expiry its thumbnail, nickname its preview and label
 * its type.
 */
public class CardDetails extends NetworkResponse {
    private int index;
    private String code, type, city, number, expiry, nickname, label;

    public void setIndex(int index) {
        this.index = index;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
