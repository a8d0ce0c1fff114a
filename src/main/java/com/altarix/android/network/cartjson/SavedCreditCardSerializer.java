/*
 * Gson serializer that builds the request body for paying with a saved card: a nested "payment"
 * object with the type, cvn and saved card id, plus an optional "additional_payments" array with a
 * single reward points entry. It follows CreditCardPaymentSerializer's layout, but adds the points
 * entry only when their record reports isPositive(). serialize forwards to writeSavedCreditCard.
 */
package com.altarix.android.network.cartjson;

import com.altarix.android.network.checkout.model.SavedCreditCardPayment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.math.BigDecimal;

public class SavedCreditCardSerializer implements JsonSerializer<SavedCreditCardPayment> {

    @Override
    public JsonElement serialize(final SavedCreditCardPayment src,
                                 final java.lang.reflect.Type typeOfSrc,
                                 final JsonSerializationContext context) {
        return writeSavedCreditCard(src, typeOfSrc, context);
    }

    public JsonElement writeSavedCreditCard(final SavedCreditCardPayment src,
                                            final java.lang.reflect.Type typeOfSrc,
                                            final JsonSerializationContext context) {

        final JsonObject jsonObject = new JsonObject();
        final JsonObject paymentJsonObject = new JsonObject();
        paymentJsonObject.addProperty("type", src.getType());
        paymentJsonObject.addProperty("cvn", src.getCvn());
        // The saved card's id goes out under the plain key "id", next to the literal type
        // "saved_credit_card" set by the model.
        paymentJsonObject.addProperty("id", src.getSavedCardId());

        // Both checks are needed: a card built with the two-argument constructor has no additional
        // payment, and a record whose isPositive() is false is skipped, so "additional_payments"
        // is left out instead of being sent.
        if (src.getAdditionalPayment() != null && src.getAdditionalPayment().getPoints().isPositive()) {
            final JsonArray additionalPayments = new JsonArray();
            final JsonObject additionalPaymentJson = new JsonObject();
            final JsonObject paymentObject = new JsonObject();
            // the amount is sent with its decimal point moved two places left
            final BigDecimal amount = new BigDecimal(src.getAdditionalPayment().getPoints().getAmount());
            // For instance, a raw amount of 300 is sent as "3.00".
            additionalPaymentJson.addProperty("amount", amount.movePointLeft(2).toString());

            paymentObject.addProperty("type", src.getAdditionalPayment().getType());
            additionalPaymentJson.add("payment", paymentObject);
            additionalPayments.add(additionalPaymentJson);
            jsonObject.add("additional_payments", additionalPayments);
        }
        jsonObject.add("payment", paymentJsonObject);
        return jsonObject;
    }
}
