/*
 * Reads a paged list of design categories. The _links hrefs and the page counters become a
 * Pagination, and each embedded item is converted to a DesignItem through the context. The sorted
 * items also yield a label array whose first entry is a fixed prompt.
 */
package com.altarix.android.network.deserializers;

import com.altarix.android.network.bus.JsonHelper;
import com.altarix.android.ui.cac.model.DesignItem;
import com.altarix.android.ui.cac.model.DesignList;
import com.altarix.android.utils.views.pagination.Pagination;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Parse response data for getting a paged list of gift card design categories
 */
public class DesignItemPageDeserializer implements JsonDeserializer<DesignList> {


    @Override
    public DesignList deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        return parseCategoryPage(json, typeOfT, context);
    }

    public DesignList parseCategoryPage(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        final DesignList result;
        final JsonObject root = json.getAsJsonObject();

        // Links and page counters are read before the items are checked, but they are only used
        // when the items array exists.
        final JsonObject links = JsonHelper.getObject(root, "_links");
        final String self = JsonHelper.getHref(links, "self");
        final String first = JsonHelper.getHref(links, "first");
        final String last = JsonHelper.getHref(links, "last");
        final String next = JsonHelper.getHref(links, "next");

        final int page = JsonHelper.getInt(root, "page");
        final int limit = JsonHelper.getInt(root, "limit");
        final int pages = JsonHelper.getInt(root, "pages");
        final int total = JsonHelper.getInt(root, "total");

        final JsonArray items = JsonHelper.getEmbeddedItems(root);
        if (items != null) {
            final List<DesignItem> list = new ArrayList<>();

            for (int i=0; i<items.size(); i++) {
                DesignItem categoryTypeItem = context.deserialize(items.get(i).getAsJsonObject(), DesignItem.class);
                list.add(categoryTypeItem);
            }

            // Sorting relies on DesignItem's own ordering. It runs before the labels are built, so
            // the labels and the list share one order.
            Collections.sort(list);

            // One extra slot holds the prompt at index 0, so the label for list item i sits at
            // i+1. For example, three items give a label array of length four.
            final String[] cats = new String[list.size() + 1];
            cats[0] = "Select Category";
            for (int i=0; i<list.size(); i++) {
                cats[i+1] = list.get(i).name;
            }

            final Pagination pagination = new Pagination(page, limit, pages, total, self, first, last, next);
            result = new DesignList(cats, pagination, list);
        } else {
            // Without an embedded items array, the pagination data is dropped and an empty
            // DesignList is returned.
            result = new DesignList();
        }


        return result;
    }
}
