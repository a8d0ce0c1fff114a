/*
 * Condenses a validation error response into a ValidationError holding the code, the message and
 * one readable sentence built from the per-field errors under errors.children. Fields are checked
 * in a fixed order (email, first name, last name, zip, password), and each one that is present as
 * an object adds text.
 */
package com.altarix.android.network.deserializers;

import com.altarix.android.network.bus.request.ValidationError;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class ValidationErrorDeserializer implements JsonDeserializer<ValidationError> {

    @Override
    public ValidationError deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        return parseValidationError(json, typeOfT, context);
    }

    public ValidationError parseValidationError(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        final ValidationError result;
        final JsonObject root, errors, children;

        root = json.getAsJsonObject();
        // code, message, errors and errors.children must all be present with the expected types,
        // or parsing fails before any text is built.
        final int code = root.get("code").getAsInt();
        final String message = root.get("message").getAsString();
        errors = root.get("errors").getAsJsonObject();
        children = errors.get("children").getAsJsonObject();

        String errorText = "";
        // The email case sets a fixed sentence instead of appending. Because it runs first, it
        // never overwrites text from the other fields.
        if (children.has("email") && children.get("email").isJsonObject()) {
            errorText = "This email address is already in use.";
        }
        if (children.has("first_name") && children.get("first_name").isJsonObject()) {
            // Each later field appends with a leading space, so without an email error the text
            // starts with a space. For example, first_name errors "is required" alone give " First
            // Name is required".
            errorText += " First Name " + readErrors(children.get("first_name").getAsJsonObject());
        }
        if (children.has("last_name") && children.get("last_name").isJsonObject()) {
            errorText += " Last Name " + readErrors(children.get("last_name").getAsJsonObject());
        }
        if (children.has("zip") && children.get("zip").isJsonObject()) {
            errorText += " Zip Code " + readErrors(children.get("zip").getAsJsonObject());
        }
        if (children.has("password") && children.get("password").isJsonObject()) {
            errorText += " Password " + readErrors(children.get("password").getAsJsonObject());
        }

        result = new ValidationError(code, message, errorText);
        return result;
    }

    private String readErrors(JsonObject object) {
        // A field object without an errors key contributes an empty string, leaving only its label
        // in the sentence.
        return object.has("errors") ? object.get("errors").getAsString() : "";
    }
}
