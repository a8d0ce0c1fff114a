package com.altarix.android.network.deserializers;

import com.altarix.android.network.bus.request.CardSelection;
import com.altarix.android.network.bus.request.PaymentMethod;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * Builds a CardSelection from the "_embedded" "items" array and records which payment method is
 * selected.
 */
public class GiftCardListDeserializer implements JsonDeserializer<CardSelection>
{
   @Override
   public CardSelection deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
   {
      return parse(json, typeOfT, context);
   }

   /**
    * Customize Json deserialization to parse the list of payment methods.
    *
    * @param json             The payload being parsed.
    * @param typeOfT          A representation of the parent class.
    * @param context          The context of the parse in progress.
    * @return CardSelection   An object representing the payment methods available.
    */
   public CardSelection parse(JsonElement json, Type typeOfT, JsonDeserializationContext context)
   {
      CardSelection cardSelection;

      JsonObject rootObject = json.getAsJsonObject();
      // An absent "_embedded" or "items" throws here and never reaches the empty-list branch.
      JsonArray items = rootObject.get("_embedded").getAsJsonObject().get("items").getAsJsonArray();
      // An empty list gives no methods and index -1, meaning none is selected.
      if (items == null || items.size()<=0) cardSelection = new CardSelection(new PaymentMethod[0], -1);
      else
      {
         PaymentMethod[] paymentMethods = new PaymentMethod[items.size()];
         int currentMethod = -1;
         for (int i = 0; i<paymentMethods.length; i++)
         {
            paymentMethods[i] = context.deserialize(items.get(i).getAsJsonObject(), PaymentMethod.class);
            // If several methods report selected, the last one wins.
            if (paymentMethods[i].isPrimary()) currentMethod = i;
         }

         cardSelection = new CardSelection(paymentMethods, currentMethod);
      }

      return cardSelection;
   }
}
