/* Stand-in for Google Play Services' GCM (not served by any registry here): only the members the app calls. */
package com.google.android.gms.gcm;

public class GoogleCloudMessaging {
    public static final String INSTANCE_ID_SCOPE = "GCM";
}
