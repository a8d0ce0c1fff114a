/*
 * Converts one order JSON object into an InvoiceSummary with id, creation date, status, total and
 * a self link. Fields are read through JsonHelper. Status passes through CurrencyUtils.capitalize
 * and total through CurrencyUtils.formatAmount before being stored. A null element yields the
 * no-argument InvoiceSummary.
 */
package com.altarix.android.network.deserializers;

import com.altarix.android.network.bus.JsonHelper;
import com.altarix.android.ui.order_history.models.InvoiceSummary;
import com.altarix.android.utils.CurrencyUtils;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class OrderHistoryItemDeserializer implements JsonDeserializer<InvoiceSummary>
{

   @Override
   public InvoiceSummary deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context)
   {
      return parse(jsonElement, type, context);
   }

   public InvoiceSummary parse(JsonElement jsonElement, Type type, JsonDeserializationContext context)
   {
      InvoiceSummary invoiceSummary;
      if (jsonElement != null)
      {
         JsonObject rootObject = jsonElement.getAsJsonObject();

         // Get link information.
         JsonObject _links = JsonHelper.getObject(rootObject, "_links");

         // The creation date is kept as the raw string, unlike status and total, which are
         // reformatted below.
         String date_created = JsonHelper.getString(rootObject, "date_created");

         String id = JsonHelper.getString(rootObject, "id");

         String statusValue = JsonHelper.getString(rootObject, "status");
         String status = CurrencyUtils.capitalize(statusValue);

         String total = JsonHelper.getString(rootObject, "total");
         total = CurrencyUtils.formatAmount(total);

         String href;
         // A missing "_links" object gives an empty href instead of calling getHref on null.
         if (_links == null) href = "";
         else href = JsonHelper.getHref(_links, "self");

         invoiceSummary = new InvoiceSummary(id, date_created, status, total, href);
      }
      else invoiceSummary = new InvoiceSummary();

      return invoiceSummary;
   }
}
