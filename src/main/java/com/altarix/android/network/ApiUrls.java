/*
 * Builds the storefront API addresses that the network layer calls. A fixed array holds the
 * category, preview, design and image endpoints. Static helpers put a submission id or a card
 * number into a path, or wrap an image address for social sharing, building a new string on each
 * call.
 */
package com.altarix.android.network;

import android.support.annotation.NonNull;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

public class ApiUrls {

    public static final String[] apiUrls = {

            "https://www.storefront.example/api/shopping-experiences/categories/",
            "https://www.storefront.example/api/shopping-experiences/categories/virtual/experience-previews",
            "https://www.storefront.example/api/shopping-experiences/categories/virtual/designs/",
            "https://www.storefront.example/api/images"

    };

    public static String submissionUrl(@NonNull String id) {
        return String.format(Locale.US, "https://www.storefront.example/api/submissions/%s", id);
    }

    public static String submissionPromotionUrl(@NonNull String cardNumber) {
        return String.format(Locale.US, "https://www.storefront.example/api/submissions/%s/promotion", cardNumber);
    }

    public static String shareImageUrl(String transactionId) {
        // The transaction id is inserted unescaped. The whole address is then URL-encoded as UTF-8
        // so it can travel as the single path query value of the share address.
        String fbUrl = String.format("https://www.imagehost.example/images/custom/get_image.php?member_id=5&order_id=%s&thumbnail=2",
                transactionId);

        try {
            fbUrl = URLEncoder.encode(fbUrl, "UTF-8");
            fbUrl = "https://www.storefront.example/social_share/fbimage.php?path=" + fbUrl;
        } catch (UnsupportedEncodingException e) {
            // If UTF-8 encoding fails, the inner image address is returned without the share
            // wrapper.
            Log.e("EncodingException", "Problem encoding card image url\n" + e.toString());
        }
        return fbUrl;
    }
}
