/*
 * Maps any response body to a new EmptyResponse without reading the JSON, for replies whose
 * content is not needed; deserialize forwards to parse.
 */
package com.altarix.android.network.deserializers;

import com.altarix.android.network.bus.request.EmptyResponse;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public class EmptyResponseDeserializer implements JsonDeserializer<EmptyResponse>
{
   @Override
   public EmptyResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
   {
      return parse(json, typeOfT, context);
   }

   public EmptyResponse parse(JsonElement json, Type typeOfT, JsonDeserializationContext context)
   {
      // The element, type and context are all ignored.
      return new EmptyResponse();
   }
}
