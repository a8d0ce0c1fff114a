package com.altarix.android.utils;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;

/**
 * Sources are tried in order: the Uri extra, then the package-name extra, then the plain
 * "referrer" string.
 */
public class ReferrerUtils {
    @Nullable
    public static String getReferrer(Intent intent) {
        // Try to parse the referral URL from an intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Uri referrerUri = intent.getParcelableExtra(Intent.EXTRA_REFERRER);
            if (referrerUri != null) {
                return referrerUri.toString();
            }
        }

        // Try to parse the referral URL from a package name.
        String referrer = intent.getStringExtra(Intent.EXTRA_REFERRER_NAME);

        // Fall back to the plain "referrer" extra.
        if (TextUtils.isEmpty(referrer)) {
            referrer = intent.getStringExtra("referrer");
        }

        // Empty strings collapse to null, so callers only need a null check.
        if (TextUtils.isEmpty(referrer)) {
            referrer = null;
        }

        return referrer;
    }
}
