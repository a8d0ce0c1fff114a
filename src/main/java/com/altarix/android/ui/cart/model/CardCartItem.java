package com.altarix.android.ui.cart.model;

import android.net.Uri;
import android.text.TextUtils;

import com.altarix.android.network.checkout.model.ChargeItem;
import com.altarix.android.network.checkout.model.ShippingAddress;
import com.altarix.android.ui.cac.model.CacGift;
import com.altarix.android.ui.cac.model.CardDesign;
import com.altarix.android.ui.cac.model.CardDesign2;
import com.altarix.android.ui.cac.model.RangeFlag;

import java.math.BigDecimal;

/**
 * A plastic card built in create-a-card: the gift, the greeting design, the public-match result of
 * the photo (predesignId), the predesign and the total price, plus where and how it is shipped.
 */
public class CardCartItem extends CartItem {
    public CacGift gift;
    public CardDesign2 design;
    public RangeFlag predesignId;
    public CardDesign cardInfo;
    private BigDecimal total = new BigDecimal(0);
    private ShippingAddress shippingAddress;
    private ChargeItem charge;

    public CardCartItem() {
    }

    public CardCartItem(CacGift gift, CardDesign2 design, RangeFlag predesignId, CardDesign cardInfo,
                        BigDecimal total) {
        this.gift = gift;
        this.design = design;
        this.predesignId = predesignId;
        this.cardInfo = cardInfo;
        this.total = total;
    }

    @Override
    public boolean isInvalid() {
        return gift == null;
    }

    /**
     * The card's value.
     */
    @Override
    public BigDecimal getAmount() {
        return gift == null ? new BigDecimal(0) : gift.denomination;
    }

    /**
     * What the card costs beyond its value.
     */
    public BigDecimal getFees() {
        return total.subtract(getAmount());
    }

    public BigDecimal getTotal() {
        return total;
    }

    /**
     * The name embossed on the card.
     */
    @Override
    public String getRecipientName() {
        return gift == null ? null : gift.embossName;
    }

    public Uri getPhotoUri() {
        return gift == null ? null : gift.photoUri;
    }

    @Override
    public String getImageUrl() {
        return getPhotoUri() == null ? null : getPhotoUri().toString();
    }

    /**
     * A card with no network chosen is a Visa card.
     */
    public boolean isVisa() {
        return gift == null || TextUtils.isEmpty(gift.network) || gift.network.equalsIgnoreCase("visa");
    }

    public ShippingAddress getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(ShippingAddress shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public ChargeItem getCharge() {
        return charge;
    }

    public void setShippingMethod(ChargeItem charge) {
        this.charge = charge;
    }
}
