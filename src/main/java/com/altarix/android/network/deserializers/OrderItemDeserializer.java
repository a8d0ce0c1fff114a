/*
 * Converts one order line JSON object into an InvoiceItem, choosing the subclass by whether a
 * non-empty "email" is present. With an email it builds an EGiftInvoice that carries the email;
 * without one it builds a PhysicalOrderItem that carries a multi-line shipping address. The
 * private helpers build the recipient name, test for the email and format the address, all from
 * the same flat object. A null element yields the no-argument EGiftInvoice.
 */
package com.altarix.android.network.deserializers;

import android.text.TextUtils;

import com.altarix.android.network.bus.JsonHelper;
import com.altarix.android.ui.order_history.models.EGiftInvoice;
import com.altarix.android.ui.order_history.models.InvoiceItem;
import com.altarix.android.ui.order_history.models.PhysicalOrderItem;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class OrderItemDeserializer implements JsonDeserializer<InvoiceItem>
{

   @Override
   public InvoiceItem deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context)
   {
      return parse(jsonElement, type, context);
   }

   public InvoiceItem parse(JsonElement jsonElement, Type type, JsonDeserializationContext context)
   {
      InvoiceItem invoiceItem;
      if (jsonElement != null)
      {
         JsonObject item = jsonElement.getAsJsonObject();

         String id = JsonHelper.getString(item, "id");
         String dateCreated = JsonHelper.getString(item, "date_created");
         String denomination = JsonHelper.getString(item, "denomination");
         String recipient = recipientName(item);
         String productName = JsonHelper.getString(item, "brand");

         // An empty email string counts the same as a missing one, so such items are built as
         // physical orders.
         if (hasEmail(item))
         {
            String email = JsonHelper.getString(item, "email");
            invoiceItem = new EGiftInvoice(id, "", dateCreated, denomination, productName, recipient, "", "", email);
         }
         else
         {
            String shippingInfo = formatAddress(item);
            invoiceItem = new PhysicalOrderItem(id, productName, "", dateCreated, denomination, recipient, "", "", "", "", shippingInfo);
         }
      }
      else invoiceItem = new EGiftInvoice();

      return invoiceItem;
   }

   /**
    * Joins the first and last name with one space; "Sam" and "Doe" give "Sam Doe".
    */
   private String recipientName(JsonObject item)
   {
      String firstName = JsonHelper.getString(item, "first_name");
      String lastName = JsonHelper.getString(item, "last_name");

      return String.format("%1$s %2$s", firstName, lastName);
   }

   private boolean hasEmail(JsonObject item)
   {
      // The null guard lets this helper be called without the caller checking first.
      if (item == null) return false;

      // Check if the email is provided.
      String email = JsonHelper.getString(item, "email");
      if (TextUtils.isEmpty(email)) return false;

      // Email is present.
      else return true;
   }

   /**
    * Builds tab-indented lines of name, street1, an optional street2 and "city, state, zip",
    * joined by newlines with no trailing newline. For Sam Doe at 1 Main St, Springfield, IL, 62701
    * with no street2, the result is the three lines "\tSam Doe", "\t1 Main St" and "\tSpringfield,
    * IL, 62701".
    */
   private static String formatAddress(JsonObject shipping)
   {
      String output;
      // The street2 line is added only when that field is non-empty, so an address without it has
      // three lines instead of four.
      if (TextUtils.isEmpty(JsonHelper.getString(shipping, "street2")))
      {
         output = "\t" + JsonHelper.getString(shipping, "first_name") + " " + JsonHelper.getString(shipping, "last_name") + "\n" +
               "\t" + JsonHelper.getString(shipping, "street1") + "\n" +
               "\t" + JsonHelper.getString(shipping, "city") + ", " + JsonHelper.getString(shipping, "state") + ", " + JsonHelper.getString(shipping, "zip");
      }
      else
      {
         output = "\t" + JsonHelper.getString(shipping, "first_name") + " " + JsonHelper.getString(shipping, "last_name") + "\n" +
               "\t" + JsonHelper.getString(shipping, "street1") + "\n" +
               "\t" + JsonHelper.getString(shipping, "street2") + "\n" +
               "\t" + JsonHelper.getString(shipping, "city") + ", " + JsonHelper.getString(shipping, "state") + ", " + JsonHelper.getString(shipping, "zip");

      }

      return output;
   }
}
