package com.altarix.android.network.entities;

import com.altarix.android.network.responses.NetworkResponse;

/**
 * One eGift brand: fees holds the display name, code the experience link and type the category
 * link.
 */
public class MerchantItem extends NetworkResponse {
    public String id, name, fees, imageUrl, code, type;
}
