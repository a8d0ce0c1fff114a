/*
 * Builds a CategoryList from a paged response. Each embedded item is handed to the Gson context as
 * an ErrorInfo, in JSON order, and the root object itself is handed back as a Pagination for the
 * page data. When no embedded item array is found, the no-argument CategoryList is returned.
 */
package com.altarix.android.network.deserializers;

import com.altarix.android.network.bus.JsonHelper;
import com.altarix.android.ui.cac.model.CategoryList;
import com.altarix.android.ui.cac.model.ErrorInfo;
import com.altarix.android.utils.views.pagination.Pagination;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.Arrays;

public class CategoryPageDeserializer implements JsonDeserializer<CategoryList>
{

   @Override
   public CategoryList deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context)
   {
      return parse(jsonElement, type, context);
   }

   public CategoryList parse(JsonElement jsonElement, Type type, JsonDeserializationContext context)
   {
      CategoryList categoryList;
      JsonObject root = jsonElement.getAsJsonObject();

      JsonArray items = JsonHelper.getEmbeddedItems(root);
      // Only a null array takes this branch; an empty array still yields a list of zero entries
      // together with pagination read from the root.
      if (items == null) categoryList = new CategoryList();
      else
      {

         ErrorInfo[] catInfoArr = new ErrorInfo[items.size()];
         for (int i=0; i<items.size(); i++)
         {
            // Array indexes match JSON order. Arrays.asList later wraps this array as a fixed-size
            // list, so entries cannot be added or removed from the result.
            catInfoArr[i] = context.deserialize(items.get(i), ErrorInfo.class);
         }

         // Capture the page information
         Pagination pagination = context.deserialize(root, Pagination.class);

         // Create the object.
         categoryList = new CategoryList(pagination, Arrays.asList(catInfoArr));
      }

      return categoryList;
   }
}
