/*
 * Turns one category JSON object into an ErrorInfo holding its id, its name and the hrefs of its
 * "predesigns" and "sub_categories" links, all read through JsonHelper; deserialize only forwards
 * to parse.
 */
package com.altarix.android.network.deserializers;

import com.altarix.android.network.bus.JsonHelper;
import com.altarix.android.ui.cac.model.ErrorInfo;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class CategoryDeserializer implements JsonDeserializer<ErrorInfo>
{

   @Override
   public ErrorInfo deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context)
   {
      return parse(jsonElement, type, context);
   }

   public ErrorInfo parse(JsonElement jsonElement, Type type, JsonDeserializationContext context)
   {
      ErrorInfo info;
      JsonObject item = jsonElement.getAsJsonObject();
      // A null object yields the no-argument ErrorInfo instead of a parsed one.
      if (item != null)
      {
         // Parse the item.
         JsonObject _links = JsonHelper.getObject(item, "_links");
         int id = JsonHelper.getInt(item, "id");
         String name = JsonHelper.getString(item, "name");
         // Both hrefs come from the same "_links" object fetched above, so a change to how links
         // are located affects both.
         String designListUrl = JsonHelper.getHref(_links, "predesigns");
         String sublistUrl = JsonHelper.getHref(_links, "sub_categories");
         info = new ErrorInfo(id, name, designListUrl, sublistUrl);

      }
      else info = new ErrorInfo();

      return info;
   }
}
