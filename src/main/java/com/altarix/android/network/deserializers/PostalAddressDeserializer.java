/*
 * Reads only the "city" and "state" members of a reply object into an Address and ignores every
 * other field.
 */
package com.altarix.android.network.deserializers;

import com.altarix.android.network.bus.JsonHelper;
import com.altarix.android.network.bus.request.Address;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class PostalAddressDeserializer implements JsonDeserializer<Address> {
    @Override
    public Address deserialize(final JsonElement json, final Type typeOfT,final JsonDeserializationContext context) {
        return parseAddress(json, typeOfT, context);
    }
    public Address parseAddress(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        final JsonObject jsonObject = json.getAsJsonObject();
        // The arguments go in city-then-state order. Both are read through JsonHelper.getString,
        // so a missing key produces whatever that helper returns instead of failing here.
        Address address = new Address(
        	JsonHelper.getString(jsonObject, "city"),
        	JsonHelper.getString(jsonObject, "state")
        	);
        return address;
    }
}
