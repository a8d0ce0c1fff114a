/*
 * Wraps an OrderDetails in a ResponseWrapper, leaving the parsing of the same JSON to whatever
 * deserializer the Gson context has for OrderDetails.
 */
package com.altarix.android.network.deserializers;

import com.altarix.android.network.bus.request.OrderDetails;
import com.altarix.android.network.bus.request.ResponseWrapper;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public class WrapperDeserializer implements JsonDeserializer<ResponseWrapper> {
    @Override
    public ResponseWrapper deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        return parse(json, type, context);
    }

    public ResponseWrapper parse(JsonElement json, Type type, JsonDeserializationContext context) {
        // The element is passed whole, so OrderDetails is read from the same level as the wrapper.
        return new ResponseWrapper(context.<OrderDetails>deserialize(json, OrderDetails.class));
    }
}
