/*
 * Gson serializer that builds the request body for paying with a new card. The card, holder and
 * billing fields go into a nested "payment" object. When a reward points payment is attached, an
 * "additional_payments" array is added beside it, holding one entry with the shifted amount and
 * the points payment type. serialize only forwards to writeCreditCard.
 */
package com.altarix.android.network.cartjson;

import android.text.TextUtils;

import com.altarix.android.network.checkout.model.CreditCardPayment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.math.BigDecimal;

public class CreditCardPaymentSerializer implements JsonSerializer<CreditCardPayment> {

    @Override
    public JsonElement serialize(final CreditCardPayment src, final java.lang.reflect.Type typeOfSrc, final JsonSerializationContext context) {
        return writeCreditCard(src, typeOfSrc, context);
    }

    public JsonElement writeCreditCard(final CreditCardPayment src, final java.lang.reflect.Type typeOfSrc, final JsonSerializationContext context) {

        final JsonObject jsonObject = new JsonObject();
        final JsonObject paymentJsonObject = new JsonObject();
        paymentJsonObject.addProperty("type", src.getType());
        paymentJsonObject.addProperty("account_number", src.getAccountNumber());
        paymentJsonObject.addProperty("cvn", src.getCvn());
        paymentJsonObject.addProperty("expiration_month", src.getExpirationMonth());
        paymentJsonObject.addProperty("expiration_year", src.getExpirationYear());
        paymentJsonObject.addProperty("network", src.getNetwork());
        paymentJsonObject.addProperty("first_name", src.getFirstName());
        paymentJsonObject.addProperty("last_name", src.getLastName());
        paymentJsonObject.addProperty("address1", src.getAddress1());
        // TextUtils.isEmpty is true for both null and "", so address2 is left out of the object
        // rather than sent blank; every other field is added as is.
        if (!TextUtils.isEmpty(src.getAddress2())) {
            paymentJsonObject.addProperty("address2", src.getAddress2());
        }
        paymentJsonObject.addProperty("city", src.getCity());
        paymentJsonObject.addProperty("region", src.getRegion());
        paymentJsonObject.addProperty("postal_code", src.getPostalCode());
        paymentJsonObject.addProperty("phone", src.getPhone());

        // Any attached points payment is sent whatever its amount; for example, a raw amount of
        // 1250 becomes the string "12.50".
        if (src.getAdditionalPayment() != null) {
            final JsonArray additionalPayments = new JsonArray();
            final JsonObject additionalPaymentJson = new JsonObject();
            final JsonObject paymentObject = new JsonObject();
            // the amount is sent with its decimal point moved two places left
            final BigDecimal amount = new BigDecimal(src.getAdditionalPayment().getPoints().getAmount());
            // toString keeps the two-digit scale that movePointLeft produces, so 500 gives "5.00",
            // not "5".
            additionalPaymentJson.addProperty("amount", amount.movePointLeft(2).toString());

            paymentObject.addProperty("type", src.getAdditionalPayment().getType());
            additionalPaymentJson.add("payment", paymentObject);
            additionalPayments.add(additionalPaymentJson);
            jsonObject.add("additional_payments", additionalPayments);
        }

        // "payment" is added after "additional_payments", so Gson's insertion-ordered JsonObject
        // emits the additional payments key first.
        jsonObject.add("payment", paymentJsonObject);
        return jsonObject;
    }
}
