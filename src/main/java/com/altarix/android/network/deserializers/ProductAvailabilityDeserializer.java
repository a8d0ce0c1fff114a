/*
 * Reports whether a response's "product" names a Visa card. The result is a FlagResponse built
 * with true when WalletUtils.isVisa accepts the product name, and the no-argument FlagResponse
 * otherwise.
 */
package com.altarix.android.network.deserializers;

import com.altarix.android.network.bus.JsonHelper;
import com.altarix.android.network.bus.request.FlagResponse;
import com.altarix.android.ui.wallet.WalletUtils;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class ProductAvailabilityDeserializer implements JsonDeserializer<FlagResponse>
{
   @Override
   public FlagResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
   {
      return parse(json, typeOfT, context);
   }

   public FlagResponse parse(JsonElement json, Type typeOfT, JsonDeserializationContext context)
   {
      JsonObject skuInfo = JsonHelper.getObject(json.getAsJsonObject(), "product");
      FlagResponse response;
      // A missing "product" object gives the same no-argument FlagResponse as a product that is
      // not a Visa card, so callers cannot tell the two apart.
      if (skuInfo == null) response = new FlagResponse();
      else
      {
         // If name is a Visa card return true.
         boolean visaGc = WalletUtils.isVisa(JsonHelper.getString(skuInfo, "name"));
         response = visaGc ? new FlagResponse(true) : new FlagResponse();
      }

      return response;
   }
}
