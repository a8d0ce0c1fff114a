/* Stand-in for Google Play Services (not served by any registry here): only the members the app calls. */
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Takes the install referrer broadcast and reports it nowhere. */
public class CampaignTrackingReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
