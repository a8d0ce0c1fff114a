/*
 * Turns a card-design JSON object into a CardDesign2. Id, name, source and plastic_placement come
 * from the top level, a form reference from the "experience" link, and preview and thumbnail URLs
 * from up to three panel objects. Each missing piece falls back to an empty string instead of
 * failing, and a null element yields a default CardDesign2.
 */
package com.altarix.android.network.deserializers;

import com.altarix.android.network.bus.JsonHelper;
import com.altarix.android.ui.cac.model.CardDesign2;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class CardDesignDeserializer implements JsonDeserializer<CardDesign2> {

    @Override
    public CardDesign2 deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        return parse(json, type, context);
    }

    public CardDesign2 parse(JsonElement json, Type type, JsonDeserializationContext context) {
        // A Java null input skips parsing and returns the no-argument CardDesign2.
        if (json != null) {
            JsonObject obj = json.getAsJsonObject();
            JsonObject panel1 = JsonHelper.getObject(obj, "panel1");
            JsonObject panel2 = JsonHelper.getObject(obj, "panel2");
            JsonObject panel3 = JsonHelper.getObject(obj, "panel3");
            JsonObject links = JsonHelper.getObject(obj, "_links");
            int id = JsonHelper.getInt(obj, "id");
            String name = JsonHelper.getString(obj, "name");
            String src = JsonHelper.getString(obj, "source");
            String placement = JsonHelper.getString(obj, "plastic_placement");
            // Without a _links object the form reference stays empty, so getHref is never called
            // on null.
            String formRef = links != null ? JsonHelper.getHref(links, "experience") : "";

            // Each panel pair defaults to "", so a design with only panel1 gets empty preview and
            // thumbnail URLs for panel2 and panel3.
            String previewUrl1 = "";
            String thumbUrl1 = "";
            if (panel1 != null) {
                previewUrl1 = JsonHelper.getUrl(panel1, "preview");
                thumbUrl1 = JsonHelper.getUrl(panel1, "thumbnail");
            }

            String previewUrl2 = "";
            String thumbUrl2 = "";
            if (panel2 != null) {
                previewUrl2 = JsonHelper.getUrl(panel2, "preview");
                thumbUrl2 = JsonHelper.getUrl(panel2, "thumbnail");
            }

            String previewUrl3 = "";
            String thumbUrl3 = "";
            if (panel3 != null) {
                previewUrl3 = JsonHelper.getUrl(panel3, "preview");
                thumbUrl3 = JsonHelper.getUrl(panel3, "thumbnail");
            }

            return new CardDesign2(id, name, src, formRef, previewUrl1, thumbUrl1, previewUrl2, thumbUrl2, previewUrl3, thumbUrl3, placement);
        }

        return new CardDesign2();
    }
}
