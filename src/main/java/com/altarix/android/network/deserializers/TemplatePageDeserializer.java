/*
 * Builds a CardPage from a paged template response. Every embedded item is deserialized through
 * the Gson context as a CardDesign, in JSON order. Page data is added only when the root carries
 * "_links". A null or empty item array yields the no-argument CardPage.
 */
package com.altarix.android.network.deserializers;

import com.altarix.android.network.bus.JsonHelper;
import com.altarix.android.ui.cac.model.CardDesign;
import com.altarix.android.ui.cac.model.CardPage;
import com.altarix.android.utils.views.pagination.Pagination;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TemplatePageDeserializer implements JsonDeserializer<CardPage>
{

   @Override
   public CardPage deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context)
   {
      return parse(jsonElement, type, context);
   }

   public CardPage parse(JsonElement jsonElement, Type type, JsonDeserializationContext context)
   {
      CardPage templatePage;
      JsonObject root = jsonElement.getAsJsonObject();

      JsonArray items = JsonHelper.getEmbeddedItems(root);
      // An empty array is handled the same as a missing one.
      if (items == null || items.size() <= 0) templatePage = new CardPage();
      else
      {

         List<CardDesign> cardDesigns = new ArrayList<>(items.size());
         for (JsonElement item : items)
         {
            CardDesign card = context.deserialize(item, CardDesign.class);
            cardDesigns.add(card);
         }

         // Capture the page information, if available.
         if (!root.has("_links"))
         {
            // Without "_links", the page holds its designs with a null Pagination, so code using
            // CardPage must allow for a page with no page description.
            templatePage = new CardPage(null, cardDesigns);
         }
         else
         {
            // The whole root object is passed as the source for the page data.
            Pagination pagination = context.deserialize(root, Pagination.class);

            // Create the object.
            templatePage = new CardPage(pagination, cardDesigns);
         }
      }

      return templatePage;
   }
}
