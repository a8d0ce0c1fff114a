package com.altarix.android.network.deserializers;

import com.altarix.android.network.bus.request.CardRecord;
import com.altarix.android.network.bus.request.PaymentMethod;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * Reads the same object twice: once whole as a PaymentMethod, then for its id, self link and card
 * number.
 */
public class CardInfoDeserializer implements JsonDeserializer<CardRecord>
{
   @Override
   public CardRecord deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
   {
      return parse(json, typeOfT, context);
   }

   /**
    * Customize Json deserialization to parse a stored card record.
    *
    * @param json          The payload being parsed.
    * @param typeOfT       A representation of the parent class.
    * @param context       The context of the parse in progress.
    * @return CardRecord   An object representing the stored card and its payment method.
    */
   public CardRecord parse(JsonElement json, Type typeOfT, JsonDeserializationContext context)
   {
      JsonObject cardRecord = json.getAsJsonObject();

      // This goes through the context's PaymentMethod deserializer, so that deserializer's
      // required keys apply to this payload too.
      PaymentMethod info = context.deserialize(cardRecord, PaymentMethod.class);
      // "id" must be numeric here. A non-numeric string throws NumberFormatException.
      int id = cardRecord.get("id").getAsInt();
      String link = cardRecord.get("_links").getAsJsonObject().get("self").getAsJsonObject().get("href").getAsString();
      String data = cardRecord.get("card_number").getAsString();

      return new CardRecord(info, id, data, link);
   }
}
