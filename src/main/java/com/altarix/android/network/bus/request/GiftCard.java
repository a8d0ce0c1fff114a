/*
 * Describes a gift card for display, using text fields, a status code, a merchant record and an
 * image Uri. The merchant is a com.altarix.android.network.entities.ContactInfo, not this
 * package's ContactInfo. Setting a merchant also sets imageUri from its thumbnail URL. getCode,
 * getSku and getUri read from the merchant and return null when none is set.
 */
package com.altarix.android.network.bus.request;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.altarix.android.network.entities.ContactInfo;
import com.altarix.android.network.responses.NetworkResponse;

public class GiftCard extends NetworkResponse {
    private String subtitle, brand, currency, price, category, notes;

    private ContactInfo merchant;
    /**
     * Assigning a merchant overwrites imageUri, but setImageUri can replace it afterwards.
     */
    private Uri imageUri;

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ContactInfo getMerchant() {
        return merchant;
    }

    public boolean isValid() {
        // TextUtils.isEmpty treats null and "" alike, so brand, currency and title must each hold
        // at least one character.
        return !TextUtils.isEmpty(brand) && !TextUtils.isEmpty(currency) && !TextUtils.isEmpty(title);
    }

    public boolean isFullyValid() {
        // Adds a non-empty subtitle to the checks in isValid.
        return isValid() && hasName();
    }

    public boolean hasName () {
        return !TextUtils.isEmpty(subtitle);
    }

    public GiftCard() {
    }

    public GiftCard(Uri uri) {
        this.imageUri = uri;
    }

    public GiftCard(ContactInfo merchant) {
        if (merchant != null) {
            this.merchant = merchant;
            // Builds the image Uri once, from the merchant's thumbnail URL at construction. A null
            // merchant leaves both fields null.
            this.imageUri = Uri.parse(merchant.getThumbnailUrl());
        }
    }

    public Uri getUri() {
        // Parses the merchant's current thumbnail URL on each call instead of returning the stored
        // imageUri, so the two can differ after setImageUri.
        return merchant == null
                ? null
                : Uri.parse(merchant.getThumbnailUrl());
    }

    public String getCode() {
        return merchant == null
                ? null
                : merchant.getName();
    }

    public void setMerchant(ContactInfo merchant) {
        if (merchant != null) {
            this.merchant = merchant;
            this.imageUri = Uri.parse(merchant.getThumbnailUrl());
        } else {
            // Clearing the merchant leaves any previous imageUri in place.
            this.merchant = null;
        }
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

    private String title;

    @Nullable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        // Strips every "$", for example "$25" becomes "25". null is stored as null.
        this.title = title == null ? null : title.replace("$", "");
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public boolean hasDescription() {
        // Uses the same title test as isValid, but on its own.
        return !TextUtils.isEmpty(title);
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getSku() {
        // The SKU is the merchant's id, so it is null until a merchant is set.
        return merchant == null
                ? null
                : merchant.getId();
    }
}
