/*
 * Carries a member's account profile as a network response: id, email, name, postal address,
 * phone, an active flag and the rewards links. Everything is set in one constructor; afterwards
 * only first name, last name and zip can be changed through setters, while the id, email, address
 * lines, city, state, phone and the flag stay fixed.
 */
package com.altarix.android.network.bus.request;

import com.altarix.android.network.responses.NetworkResponse;

/**
 * The member's profile as the account endpoints return it. The id is the account id used in the
 * account URLs.
 */
public class LoginSuccessEvent extends NetworkResponse {
    private String id, email, firstName, lastName, address1, address2, city, state, zip, phone;
    private boolean active;
    /**
     * getRewardsLinks hands out this same object, so changes a caller makes to it show through
     * here.
     */
    private RewardsLinks rewardsLinks;
    /** Set while the profile screen sends this member as an update. */
    public boolean isEdit;

    /**
     * Takes no raw JSON and calls no NetworkResponse constructor explicitly, so the implicit
     * no-argument one runs.
     */
    public LoginSuccessEvent(String id, String email, String firstName, String lastName, String address1,
                             String address2, String city, String state, String zip, String phone,
                             boolean active, RewardsLinks rewardsLinks) {
        this.id = id;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.address1 = address1;
        this.address2 = address2;
        this.city = city;
        this.state = state;
        this.zip = zip;
        this.phone = phone;
        this.active = active;
        this.rewardsLinks = rewardsLinks;
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * Setters store the value as given, with no trimming or check; null is accepted.
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isActive() {
        return active;
    }

    public RewardsLinks getRewardsLinks() {
        return rewardsLinks;
    }
}
