package com.altarix.android.ui.cart.model;

import android.text.TextUtils;

import com.altarix.android.network.bus.request.GiftCard;
import com.altarix.android.network.entities.MerchantItem;
import com.altarix.android.network.entities.RequestParams;

import java.math.BigDecimal;

/**
 * An eGift: the gift as filled in, the brand's purchase settings and the brand. The amount index
 * is the chosen entry of the settings' load amounts (1 = first), or -1 for a free amount.
 */
public class VirtualCartItem extends CartItem {
    public GiftCard giftCard;
    public RequestParams requestParams;
    public MerchantItem merchantItem;
    private int amountIndex = -1;
    private BigDecimal fees = new BigDecimal(0);

    public VirtualCartItem() {
    }

    public VirtualCartItem(GiftCard giftCard, RequestParams requestParams, MerchantItem merchantItem,
                           int amountIndex, BigDecimal fees) {
        this.giftCard = giftCard;
        this.requestParams = requestParams;
        this.merchantItem = merchantItem;
        this.amountIndex = amountIndex;
        this.fees = fees;
    }

    @Override
    public boolean isInvalid() {
        return giftCard == null || requestParams == null || merchantItem == null;
    }

    @Override
    public BigDecimal getAmount() {
        return giftCard == null || TextUtils.isEmpty(giftCard.getTitle())
                ? new BigDecimal(0) : new BigDecimal(giftCard.getTitle());
    }

    public BigDecimal getFees() {
        return fees;
    }

    /**
     * The recipient's first and last name.
     */
    @Override
    public String getRecipientName() {
        return giftCard == null ? null : String.format("%1$s %2$s", giftCard.getCategory(), giftCard.getPrice());
    }

    /**
     * The brand's logo.
     */
    @Override
    public String getImageUrl() {
        return merchantItem == null ? null : merchantItem.imageUrl;
    }

    /**
     * The recipient's email address.
     */
    public String getEmail() {
        return giftCard == null ? null : giftCard.getCurrency();
    }

    /**
     * The terms of the chosen load amount, or null without one.
     */
    public String getTerms() {
        if (requestParams == null || requestParams.errors == null
                || amountIndex < 1 || amountIndex > requestParams.errors.size()) {
            return null;
        }
        return requestParams.errors.get(amountIndex - 1);
    }
}
