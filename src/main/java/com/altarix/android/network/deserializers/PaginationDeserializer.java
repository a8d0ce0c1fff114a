package com.altarix.android.network.deserializers;

import com.altarix.android.utils.views.pagination.Pagination;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * Reads page counters and navigation links from a paged payload. Every key it reads is required:
 * an absent key makes get return null, and the next call throws.
 */
public class PaginationDeserializer implements JsonDeserializer<Pagination>
{

   @Override
   public Pagination deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
   {
      return parse(json, typeOfT, context);
   }

   /**
    * Customize Json deserialization to include parsing of pagination.
    *
    * @param json          The payload being parsed.
    * @param typeOfT       A representation of the parent class.
    * @param context       The context of the parse in progress.
    * @return Pagination   An object representing page information which can be used to
    * set up loading, and display of data in pages.
    */
   public Pagination parse(JsonElement json, Type typeOfT, JsonDeserializationContext context)
   {
      Pagination pagination;

      // "_links", "page", "limit", "pages" and "total" must be present, as must the "first" and
      // "last" objects with their "href".
      JsonObject jsonObject = json.getAsJsonObject();
      // A "next" link selects the eight-argument constructor. Without one, the payload is treated
      // as the last page and no next URL is passed.
      if ((jsonObject.get("_links").getAsJsonObject().has("next")))
      {
         // Has more pages.
         pagination = new Pagination(
               json.getAsJsonObject().get("page").getAsInt(),
               json.getAsJsonObject().get("limit").getAsInt(),
               json.getAsJsonObject().get("pages").getAsInt(),
               json.getAsJsonObject().get("total").getAsInt(),
               json.getAsJsonObject().get("_links").getAsJsonObject().get("last").getAsJsonObject().get("href").getAsString(),
               json.getAsJsonObject().get("_links").getAsJsonObject().get("first").getAsJsonObject().get("href").getAsString(),
               json.getAsJsonObject().get("_links").getAsJsonObject().get("last").getAsJsonObject().get("href").getAsString(),
               json.getAsJsonObject().get("_links").getAsJsonObject().get("next").getAsJsonObject().get("href").getAsString());
      }
      else
      {
         // This is the last page.
         pagination = new Pagination(
               json.getAsJsonObject().get("page").getAsInt(),
               json.getAsJsonObject().get("limit").getAsInt(),
               json.getAsJsonObject().get("pages").getAsInt(),
               json.getAsJsonObject().get("total").getAsInt(),
               json.getAsJsonObject().get("_links").getAsJsonObject().get("last").getAsJsonObject().get("href").getAsString(),
               json.getAsJsonObject().get("_links").getAsJsonObject().get("first").getAsJsonObject().get("href").getAsString(),
               json.getAsJsonObject().get("_links").getAsJsonObject().get("last").getAsJsonObject().get("href").getAsString());
      }

      return pagination;
   }
}
