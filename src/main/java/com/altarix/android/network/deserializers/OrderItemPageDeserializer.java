/*
 * Builds an InvoiceDetailsEvent from a paged response. The root is handed to the Gson context as a
 * Pagination, and each embedded item as an InvoiceItem, kept in JSON order. A null element, or a
 * null or empty item array, yields the no-argument InvoiceDetailsEvent.
 */
package com.altarix.android.network.deserializers;

import com.altarix.android.network.bus.JsonHelper;
import com.altarix.android.ui.order_history.models.InvoiceDetailsEvent;
import com.altarix.android.ui.order_history.models.InvoiceItem;
import com.altarix.android.utils.views.pagination.Pagination;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class OrderItemPageDeserializer implements JsonDeserializer<InvoiceDetailsEvent>
{

   @Override
   public InvoiceDetailsEvent deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context)
   {
      return parse(jsonElement, type, context);
   }

   public InvoiceDetailsEvent parse(JsonElement jsonElement, Type type, JsonDeserializationContext context)
   {
      InvoiceDetailsEvent orderItemEvent;
      if (jsonElement != null)
      {
         JsonObject root = jsonElement.getAsJsonObject();

         // Capture the page information
         Pagination pagination = context.deserialize(root, Pagination.class);

         // Get the items.
         JsonArray items = JsonHelper.getEmbeddedItems(root);
         // Pagination is already parsed by this point, so an empty page still runs that parse and
         // then drops its result.
         if (items == null || items.size()<=0) orderItemEvent = new InvoiceDetailsEvent();
         else
         {

            ArrayList<InvoiceItem> invoiceSubItems = new ArrayList<>(items.size());

            // Get the summaries.
            for (JsonElement invoiceSummary : items)
            {
               // Each item goes through the context as InvoiceItem, so its concrete subclass
               // depends on the adapter registered for that type.
               InvoiceItem invoiceSum = context.deserialize(invoiceSummary, InvoiceItem.class);
               invoiceSubItems.add(invoiceSum);
            }

            orderItemEvent = new InvoiceDetailsEvent(pagination, invoiceSubItems);
         }
      }
      else orderItemEvent = new InvoiceDetailsEvent();

      return orderItemEvent;
   }
}
