/*
 * Converts one card template JSON object into a CardDesign with an id, a name, preview and
 * thumbnail URLs, a list of network names and an optional default greeting card. The "networks"
 * member is read as an array first. When that throws IllegalStateException, it is read as an
 * object whose keys are the indexes "0", "1" and so on. The default card is handed back to the
 * Gson context to become a CardDesign2.
 */
package com.altarix.android.network.deserializers;

import android.text.TextUtils;

import com.altarix.android.network.bus.JsonHelper;
import com.altarix.android.ui.cac.model.CardDesign;
import com.altarix.android.ui.cac.model.CardDesign2;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class TemplateDeserializer implements JsonDeserializer<CardDesign>
{

   @Override
   public CardDesign deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context)
   {
      return parse(jsonElement, type, context);
   }

   public CardDesign parse(JsonElement jsonElement, Type type, JsonDeserializationContext context)
   {
      CardDesign template;

      JsonObject item = jsonElement.getAsJsonObject();
      if (item != null)
      {
         // Parse the item.
         int id = JsonHelper.getInt(item, "id");
         String name = JsonHelper.getString(item, "name");
         String baseUrl = JsonHelper.getUrl(item, "preview");
         String thumbnailUrl = JsonHelper.getUrl(item, "thumbnail");
         // Starts empty, so the result stays empty when neither way of reading finds any networks.
         String[] networks = new String[0];
         try
         {
            // Read networks as an array.
            JsonArray networksArray = JsonHelper.getArray(item, "networks");
            // A null array gives zero networks instead of failing on size().
            int numNetworks = networksArray == null? 0 : networksArray.size();
            networks = new String[numNetworks];
            for (int i = 0; i<networks.length; i++)
            {
               networks[i] = networksArray.get(i).getAsString();
            }
         }
         catch (IllegalStateException e)
         {
            // If networks is not an array.
            JsonObject networksObj = JsonHelper.getObject(item, "networks");
            if (networksObj != null)
            {
               networks = new String[networksObj.size()];
               for (int i = 0; i<networks.length; i++)
               {
                  // Keys are looked up by position, so {"0":"a","1":"b"} gives ["a","b"] and the
                  // keys must run from 0 to size-1. An empty or absent value leaves a null slot in
                  // the array.
                  String value = JsonHelper.getString(networksObj, i+"");
                  if (!TextUtils.isEmpty(value)) networks[i] = value;
               }
            }
         }


         CardDesign2 defaultCard = null;
         // Only the presence of "_embedded" is checked before the default greeting card is read
         // from it; otherwise the card stays null.
         if (item.has("_embedded")) defaultCard = context.deserialize(JsonHelper.getEmbeddedObject(item, "default_greeting_card"), CardDesign2.class);

         template = new CardDesign(id, name, baseUrl, thumbnailUrl, defaultCard, networks);
      }
      else template = new CardDesign();

      return template;
   }
}
