/*
 * First and last name with an enabled flag; CacModel turns an emboss's names into embossName and
 * embossMessage and uses a carrier's lastName as the message.
 */
package com.altarix.android.ui.cac.model;

import android.support.annotation.NonNull;

import com.altarix.android.network.responses.NetworkResponse;

public class Recipient extends NetworkResponse {
    public String firstName;
    public String lastName;
    public String fullName;
    public boolean enabled;

    /**
     * fullName joins both names with one space once, and later edits do not update it; enabled
     * stays false.
     */
    public Recipient(@NonNull String firstName, @NonNull String lastName) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.fullName = firstName + " " + lastName;
    }

    /**
     * Names and fullName stay null.
     */
    public Recipient(boolean enabled) {
        this.enabled = enabled;
    }
}
