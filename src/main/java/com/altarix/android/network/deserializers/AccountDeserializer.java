/*
 * Converts a JSON object into a TransactionRecord. deserialize hands straight to parse, which
 * reads nested "account" fields when that key exists and falls back to an empty record when it
 * does not. The partner object is handed back to the Gson context to become a CreatedModified.
 */
package com.altarix.android.network.deserializers;

import com.altarix.android.network.bus.request.CreatedModified;
import com.altarix.android.network.bus.request.TransactionRecord;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class AccountDeserializer implements JsonDeserializer<TransactionRecord>
{
   @Override
   public TransactionRecord deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
   {
      return parse(json, typeOfT, context);
   }

   public TransactionRecord parse(JsonElement json, Type typeOfT, JsonDeserializationContext context)
   {
      TransactionRecord record = null;

      JsonObject item = json.getAsJsonObject();

      // Without an "account" key the no-argument TransactionRecord is returned. With it, every
      // field read below must be present, since JsonObject.get returns null for a missing member
      // and the following getAs call then throws.
      if (item.has("account"))
      {
         // Get info relative to account.
         JsonObject accountData = item.get("account").getAsJsonObject();
         int id= accountData.get("id").getAsInt();
         CreatedModified partner = context.deserialize(accountData.get("partner").getAsJsonObject(), CreatedModified.class);

         String partnerAccount = accountData.get("partner_account").getAsString();
         boolean active = accountData.get("is_active").getAsBoolean();
         // Balance is read from the outer object, beside "account", not from inside accountData.
         int balance = item.get("balance").getAsInt();
         String createdDT = accountData.get("date_created").getAsString();

         record = new TransactionRecord(id, partner, partnerAccount, active, balance, createdDT);
      }
      else
      {
         // A zero account.
         record = new TransactionRecord();
      }


      return record;
   }
}
