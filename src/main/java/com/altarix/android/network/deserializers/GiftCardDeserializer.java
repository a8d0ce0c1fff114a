package com.altarix.android.network.deserializers;

import com.altarix.android.network.bus.request.PaymentMethod;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * Maps one payment-method object onto PaymentMethod, field by field. The card number is copied as
 * received.
 */
public class GiftCardDeserializer implements JsonDeserializer<PaymentMethod>
{
   @Override
   public PaymentMethod deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
   {
      return parse(json, typeOfT, context);
   }

   /**
    * Customize Json deserialization to parse a single payment method.
    *
    * @param json             The payload being parsed.
    * @param typeOfT          A representation of the parent class.
    * @param context          The context of the parse in progress.
    * @return PaymentMethod   An object representing the payment method.
    */
   public PaymentMethod parse(JsonElement json, Type typeOfT, JsonDeserializationContext context)
   {
      JsonObject dataItem = json.getAsJsonObject();
      // Every key here is required. An absent key throws, and so does an explicit JSON null, so
      // fields such as "address2" must be sent even when blank.
      String type = dataItem.get("type").getAsString();
      String cardNumber = dataItem.get("card_number").getAsString();
      String firstName = dataItem.get("first_name").getAsString();
      String lastName = dataItem.get("last_name").getAsString();
      String address1 = dataItem.get("address1").getAsString();
      String address2 = dataItem.get("address2").getAsString();
      String city = dataItem.get("city").getAsString();
      String state = dataItem.get("state").getAsString();
      String zip = dataItem.get("zip").getAsString();
      String expireMonth = dataItem.get("expire_month").getAsString();
      String expireYear = dataItem.get("expire_year").getAsString();
      String phone = dataItem.get("phone").getAsString();
      boolean primary = dataItem.get("primary").getAsBoolean();
      String id = dataItem.get("id").getAsString();

      // Argument order must match the PaymentMethod constructor. All arguments except primary are
      // strings, so swapping two of them still compiles.
      return new PaymentMethod(type, cardNumber, firstName, lastName,address1, address2, city, state, zip, expireMonth, expireYear, phone, primary, id);
   }
}
