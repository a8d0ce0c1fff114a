/*
 * Builds an OrderHistoryEvent from a paged order-history response. Each embedded item becomes an
 * InvoiceSummary through the Gson context, in JSON order, and the root supplies the Pagination. A
 * null element, or a null or empty item array, yields the no-argument OrderHistoryEvent.
 */
package com.altarix.android.network.deserializers;

import com.altarix.android.network.bus.JsonHelper;
import com.altarix.android.ui.order_history.models.InvoiceSummary;
import com.altarix.android.ui.order_history.models.OrderHistoryEvent;
import com.altarix.android.utils.views.pagination.Pagination;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class OrderPageDeserializer implements JsonDeserializer<OrderHistoryEvent>
{

   @Override
   public OrderHistoryEvent deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context)
   {
      return parse(jsonElement, type, context);
   }

   public OrderHistoryEvent parse(JsonElement jsonElement, Type type, JsonDeserializationContext context)
   {
      OrderHistoryEvent orderHistoryEvent;
      if (jsonElement != null)
      {
         JsonObject root = jsonElement.getAsJsonObject();

         JsonArray items = JsonHelper.getEmbeddedItems(root);
         // Unlike the order item page, pagination here is parsed only after items are found, so an
         // empty page never reads page data.
         if (items == null || items.size()<=0) orderHistoryEvent = new OrderHistoryEvent();
         else
         {

            // The list is sized to the item count so it does not grow while it is filled.
            ArrayList<InvoiceSummary> invoiceSummaries = new ArrayList<>(items.size());

            // Capture the page information
            Pagination pagination = context.deserialize(root, Pagination.class);

            // Get the summaries.
            for (JsonElement invoiceSummary : items)
            {
               InvoiceSummary invoiceSum = context.deserialize(invoiceSummary, InvoiceSummary.class);
               invoiceSummaries.add(invoiceSum);
            }

            orderHistoryEvent = new OrderHistoryEvent(pagination, invoiceSummaries);
         }
      }
      else orderHistoryEvent = new OrderHistoryEvent();

      return orderHistoryEvent;
   }
}
