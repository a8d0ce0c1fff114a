/*
 * Holds the state of the create-a-card flow in one @Singleton model and turns it into a cart item.
 * Each tab calls selectStep, which moves the fields that step edits into a PendingAction and
 * clears them. commitStep then puts the stashed value back. buildGift picks the emboss builder for
 * free gifts and the design builder otherwise, and createCartItem prices that gift.
 * loadFromCartItem refills the fields for editing an item, and reset clears them for a new card.
 */
package com.altarix.android.ui.cac.model;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.altarix.android.network.bus.request.ContactInfo;
import com.altarix.android.ui.cac.support.CacPricing;
import com.altarix.android.ui.cart.model.CardCartItem;
import com.altarix.android.utils.CurrencyUtils;

import java.math.BigDecimal;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CacModel {
    /**
     * Last gift produced by buildGift, or the gift taken from a cart item by loadFromCartItem.
     */
    public CacGift gift;
    public String[] networks;

    public String recipientName;
    public String network = "visa"; // default selected network
    public Uri photoUri;

    public RangeFlag predesignId;
    /**
     * Its firstName and lastName become the gift's embossName and embossMessage.
     */
    public Recipient emboss;
    /**
     * A null carrier still counts as valid for buildGift; when set, its lastName is used as the
     * gift's message text.
     */
    public Recipient carrier;

    public CardDesign2 value;
    public CardDesign2 selectedDesign;
    private String denominationText;
    public String panel3Text;
    public String design;
    public String panel3ImageId;
    public boolean isFree; // set when no package design is selected; no delivery fee is charged then

    public ContactInfo networkInfo;
    public ValueList packages;

    public CardDesign cardInfo;
    public CardCartItem cartItem;
    /**
     * Holds the value moved aside by selectStep until commitStep puts it back; it is null outside
     * a step.
     */
    private PendingAction pendingAction;
    public DesignList designList;

    public String getDenominationText() {
        return denominationText;
    }

    /**
     * A null argument throws on replace; e.g. "12,50" is stored as "12.50".
     */
    public void setDenominationText(@NonNull String denomination) {
        // a comma decimal separator is stored as a dot
        this.denominationText = denomination.replace(",", ".");
    }

    @Inject
    CacModel() {
    }

    /**
     * totalPrice is the denomination plus the delivery fee (zero when isFree) plus the CacPricing
     * fee for the denomination; for example, 100 falls in the 1 + 4.95 tier. networkInfo must be set unless
     * isFree. When buildGift returns null, an empty item is returned.
     */
    @NonNull
    public CardCartItem createCartItem() {
        CardCartItem cartItem;

        CacGift gift = buildGift();

        if (gift != null) {
            // The fee text has any $ removed before CurrencyUtils.parseAmount reads it. Going
            // through String.valueOf keeps the float's short decimal form, e.g. 3.5, instead of
            // its binary expansion.
            BigDecimal deliveryFee = isFree ?
                    new BigDecimal(0) :
                    new BigDecimal(String.valueOf(CurrencyUtils.parseAmount(String.valueOf(networkInfo.getValue()).replace("$", ""))));
            // The gift price is the denomination plus its CacPricing tier fee.
            BigDecimal giftPrice = gift.denomination.add(CacPricing.applyFee(gift.denomination));
            BigDecimal totalPrice = deliveryFee.add(giftPrice);
            cartItem = new CardCartItem(gift, selectedDesign, predesignId, cardInfo, totalPrice);
        } else {
            // Reached when buildGift returns null because the carrier is present but not enabled.
            cartItem = new CardCartItem();
        }

        return cartItem;
    }

    public boolean hasCardAndPhoto() {
        // True when either a design or card info is chosen and a photo is set.
        return ((design != null) || (cardInfo != null)) && (photoUri != null);
    }

    public boolean hasCustomEmboss() {
        return (emboss != null) && emboss.enabled;
    }

    /**
     * Fills in the visa default when network was cleared; the result is always true.
     */
    public boolean ensureNetwork() {
        if (network == null) {
            network = "visa";
        }

        return true;
    }

    public boolean hasSelectedDesign() {
        // A free gift needs no package design, so it counts as having one.
        return (isFree || (selectedDesign != null));
    }

    public boolean isCarrierValid() {
        return ((carrier == null) || carrier.enabled);
    }

    /**
     * The item's gift must be non-null, since its fields are read directly. A gift without a
     * panel-3 image makes the flow free. Only a gift with a panel-3 image restores selectedDesign
     * and panel3ImageId; otherwise those two keep their previous values.
     */
    public void loadFromCartItem(CardCartItem item) {
        cartItem = item;
        gift = item.gift;
        network = gift.network;
        design = gift.design;
        recipientName = gift.carrierFrom;
        // The amount is written as plain digits, so a BigDecimal such as 1E+2 reads back as "100".
        denominationText = item.getAmount().toPlainString();
        photoUri = item.getPhotoUri();
        value = item.design;
        cardInfo = item.cardInfo;
        predesignId = item.predesignId;

        isFree = item.gift.isWithoutPanel3();
        if (!isFree) {
            selectedDesign = item.design;
            panel3ImageId = item.gift.panel3ImageId;
        }

    }

    /**
     * Starts a step: the fields that step edits move into a new PendingAction and are cleared, so
     * the step opens empty. Indices follow the tab order of CreateACardTabsProvider.createTabs: 0
     * network, 2 recipient emboss, 3 value, 4 package design and carrier, 5 message carrier. Index
     * 1 stashes nothing. A second call before commitStep replaces the stash, so its values are not
     * restored.
     */
    public void selectStep(int tabIndex) {
        this.pendingAction = new PendingAction(tabIndex);

        switch (tabIndex) {
            case 0:
                stashNetwork();
                break;
            case 2:
                stashEmboss();
                break;
            case 3:
                stashDenomination();
                break;
            case 4:
                stashDesign();
                stashCarrier();
                break;
            case 5:
                stashCarrier();
                break;
        }

    }

    /**
     * Puts the stashed value back for the step's type and always clears pendingAction. Without a
     * pending step it only clears it.
     */
    public void commitStep() {
        if (pendingAction != null) {
            switch (pendingAction.type) {
                case 0:
                    network = pendingAction.value;
                    break;
                case 2:
                    emboss = pendingAction.emboss;
                    break;
                case 3:
                    denominationText = pendingAction.value;
                    break;
                case 5:
                    carrier = pendingAction.emboss;
                    break;
                case 4:
                    // A stash holding no design means the gift is free; e.g. after a free gift,
                    // stashDesign stored null, so committing sets isFree back to true.
                    isFree = pendingAction.design == null;
                    if (!isFree) {
                        selectedDesign = pendingAction.design;
                    }
                    break;
            }

        }

        pendingAction = null;
    }

    private void stashEmboss() {
        pendingAction.emboss = emboss;
        emboss = null;
    }

    private void stashNetwork() {
        pendingAction.value = network;
        // While the network step is open, network reads visa rather than null.
        network = "visa";
    }

    private void stashDenomination() {
        pendingAction.value = denominationText;
        denominationText = null;
    }

    private void stashDesign() {
        pendingAction.design = selectedDesign;
        // Clearing isFree together with selectedDesign makes hasSelectedDesign false until
        // commitStep runs.
        isFree = false;
        selectedDesign = null;
    }

    private void stashCarrier() {
        pendingAction.emboss = carrier;
        carrier = null;
    }

    /**
     * Returns null and leaves this.gift unchanged when a carrier exists but is not enabled;
     * otherwise the built gift is also stored in this.gift. Free gifts use the carrier-variant
     * constructor and others the panel-3 variant.
     */
    @Nullable
    public CacGift buildGift() {
        CacGift gift = null;

        if (isCarrierValid()) {
            this.gift = gift = isFree ?
                    buildGiftFromEmboss() :
                    buildGiftFromDesign();
        }

        return gift;
    }

    /**
     * networkInfo, value and designList are not cleared here; network returns to its visa default.
     */
    public void reset() {
        gift = null;
        photoUri = null;
        panel3Text = null;
        design = null;
        networks = null;
        predesignId = null;
        emboss = null;
        network = "visa";
        denominationText = null;
        packages = null;
        panel3ImageId = null;
        carrier = null;
        selectedDesign = null;
        isFree = false;
        recipientName = null;
        pendingAction = null;
        cartItem = null;
        cardInfo = null;
    }

    @NonNull
    private CacGift buildGiftFromEmboss() {

        // The default is written back into the field, so later builds and the cart item see it
        // too.
        if (TextUtils.isEmpty(recipientName)) {
            recipientName = "Anonymous";
        }

        // There are three cases. With a fresh emboss, its names are used. When editing a cart item
        // without an emboss, the item's names and carrier message are reused. Otherwise the gift
        // is empty. An empty denomination becomes 0, and the carrier's lastName serves as the
        // message, or the item's message while no carrier was entered.
        CacGift result = emboss != null ?
                new CacGift(photoUri,
                        new BigDecimal(TextUtils.isEmpty(denominationText) ?
                                "0" : CurrencyUtils.normalizeDecimal(denominationText)),
                        emboss.firstName, emboss.lastName,
                        network, design, recipientName,
                        (carrier == null ? (cartItem == null ? "" : cartItem.gift.carrierMessage) : carrier.lastName),
                        cardInfo != null ? cardInfo.id : 0) :
                cartItem != null ?
                        new CacGift(photoUri,
                                new BigDecimal(TextUtils.isEmpty(denominationText) ?
                                        "0" : CurrencyUtils.normalizeDecimal(denominationText)),
                                cartItem.getRecipientName(), cartItem.gift.embossMessage,
                                network, design, recipientName,
                                (carrier == null ? cartItem.gift.carrierMessage : carrier.lastName),
                                cardInfo != null ? cardInfo.id : 0) : new CacGift();
        return result;
    }

    @NonNull
    private CacGift buildGiftFromDesign() {
        CacGift result;
        if ((emboss != null) && (selectedDesign != null)) {

            // The fresh path needs both an emboss and a selected design. The message falls back
            // from the carrier's lastName to the cart item's message text, then to an empty
            // string.
            String carrierMessage = carrier == null ? "" : carrier.lastName;
            String messageText = CurrencyUtils.isNullOrEmpty(carrierMessage) ?
                    (cartItem == null ? "" : cartItem.gift.getMessageText()) : carrierMessage;

            result = new CacGift(photoUri,
                    new BigDecimal(CurrencyUtils.normalizeDecimal(
                            denominationText)),
                    emboss.firstName, emboss.lastName,
                    network, design, selectedDesign.id, panel3ImageId,
                    messageText, cardInfo != null ? cardInfo.id : 0);

        } else {
            // When editing, names come from the cart item, and greetingDesignId comes from
            // selectedDesign if one is set, else from the item. With no cart item an empty gift is
            // returned.
            result = cartItem != null ?
                    new CacGift(photoUri,
                            new BigDecimal(CurrencyUtils.normalizeDecimal(
                                    denominationText)),
                            cartItem.getRecipientName(), cartItem.gift.embossMessage,
                            network, design,
                            selectedDesign == null ?
                                    cartItem.gift.greetingDesignId :
                                    selectedDesign.id,
                            panel3ImageId, (carrier == null ?
                            cartItem.gift.getMessageText() :
                            carrier.lastName), cardInfo != null ? cardInfo.id : 0) : new CacGift();
        }

        return result;
    }

    /**
     * networkAmount is 0, so the base is 1 and the tabIndex branch adds nothing. Denominations
     * from 10 to 500 add the same tier surcharges as CacPricing; e.g. "200" gives 1 + 5.95, "5"
     * gives 1. The result is formatFloat text.
     */
    @Deprecated
    @NonNull
    public String priceForNetwork(int tabIndex, String denominationText) {
        float denomination = CurrencyUtils.parseAmount(denominationText);
        float networkAmount = 0.0f;
        float price = 1.0f + networkAmount;

        if (tabIndex > 4) {
            price += isFree ? 0.0f : networkAmount;
        }

        return (denomination >= 10.0f && denomination <= 74.99f) ?
                CurrencyUtils.formatFloat(price += 3.95f) :
                (denomination > 74.99f && denomination <= 149.99f) ?
                        CurrencyUtils.formatFloat(price += 4.95f) :
                        (denomination > 149.99f && denomination <= 249.99f) ?
                                CurrencyUtils.formatFloat(price += 5.95f) :
                                (denomination > 249.99f && denomination <= 349.99f) ?
                                        CurrencyUtils.formatFloat(price += 6.95f) :
                                        (denomination > 349.99f && denomination <= 500) ?
                                                CurrencyUtils.formatFloat(price += 7.95f) :
                                                CurrencyUtils.formatFloat(price);
    }

    @Deprecated
    @NonNull
    public String totalPrice(String denominationText) {
        // Empty input gives "0.00". Otherwise the result is the denomination plus priceForNetwork;
        // e.g. "50" adds the 1 + 3.95 tier.
        return TextUtils.isEmpty(denominationText) ?
                "0.00" :
                CurrencyUtils.formatFloat(CurrencyUtils.parseAmount(denominationText) +
                        CurrencyUtils.parseAmount(priceForNetwork(1, denominationText)));
    }

    /**
     * False when no card info is chosen.
     */
    public boolean isSingleVisa() {
        return cardInfo != null && cardInfo.isSingleVisa();
    }

    public boolean isSingleMastercard() {
        return cardInfo != null && cardInfo.isSingleMastercard();
    }

    public void setNetworkInfo(ContactInfo networkInfo) {
        this.networkInfo = networkInfo;
    }

    public ContactInfo getNetworkInfo() {
        return networkInfo;
    }
}
