/*
 * Turns a transaction list response into a TransactionList of DatedEntry values. Each entry is
 * built from the type, details, date and points strings of one element of "items". The entries are
 * ordered by sorting in DatedEntry's natural order and then reversing, so the most recent comes
 * first. A response without "items" gives an empty list.
 */
package com.altarix.android.network.deserializers;

import com.altarix.android.network.bus.JsonHelper;
import com.altarix.android.network.bus.request.DatedEntry;
import com.altarix.android.network.bus.request.TransactionList;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;

public class TransactionListDeserializer implements JsonDeserializer<TransactionList>
{
   @Override
   public TransactionList deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
   {
      return parse(json, typeOfT, context);
   }

   public TransactionList parse(JsonElement json, Type typeOfT, JsonDeserializationContext context)
   {
      TransactionList transactionList = null;

      JsonObject item = json.getAsJsonObject();

      // Get the items from the transaction list.
      ArrayList<DatedEntry> entries;
      if (item.has("items"))
      {
         JsonArray items = item.get("items").getAsJsonArray();

         entries = new ArrayList<>(items.size());
         for (int i = 0; i<items.size(); i++)
         {
            JsonObject transaction = items.get(i).getAsJsonObject();
            String type = JsonHelper.getString(transaction, "type");
            String detail = JsonHelper.getString(transaction, "details");
            String date = JsonHelper.getString(transaction, "date");
            // Points are kept as a string, so no numeric parsing or overflow handling happens
            // here.
            String points = JsonHelper.getString(transaction, "points");

            DatedEntry transactionDatedEntry = new DatedEntry(type, detail, date, points);
            entries.add(transactionDatedEntry);
         }

         // sort the items by date
         Collections.sort(entries);
         // Reverse the order to get most recent on top.
         Collections.reverse(entries);
      }
      else entries = new ArrayList<>(0);

      // The entries reach here sorted by DatedEntry's compareTo and then reversed, so an ascending
      // order such as 1, 2, 3 arrives as 3, 2, 1. Entries that compare equal also end up in the
      // reverse of their sorted order.
      transactionList = new TransactionList(entries);

      return transactionList;
   }

}
