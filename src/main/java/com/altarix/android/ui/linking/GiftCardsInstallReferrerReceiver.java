/*
 * Reads the install referrer broadcast as UTM parameters. When the source is "egiftrecipientemail"
 * and the content is non-empty, it stores that content as the pending redemption code in the
 * shared EGiftRedemptionManager. The broadcast is then always passed on to
 * CampaignTrackingReceiver.
 */
package com.altarix.android.ui.linking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.App;

import com.altarix.android.utils.ReferrerUtils;
import com.google.android.gms.analytics.CampaignTrackingReceiver;

import javax.inject.Inject;

public class GiftCardsInstallReferrerReceiver extends BroadcastReceiver {
	@Inject
	EGiftRedemptionManager eGiftRedemptionManager;

	@Override
	public void onReceive(Context context, Intent intent) {
		((App) context.getApplicationContext()).getComponent().inject(this);
		String referrerString = ReferrerUtils.getReferrer(intent);

		if (!TextUtils.isEmpty(referrerString)) {
			UtmParams params = new UtmParams(referrerString);

			// Example: referrer "utm_source=egiftrecipientemail&utm_content=ABC" marks a
			// redemption pending with code "ABC".
			if (!TextUtils.isEmpty(params.source) &&
					params.source.equals("egiftrecipientemail") &&
					!TextUtils.isEmpty(params.content)) {
				eGiftRedemptionManager.hasPendingRedemption = true;
				eGiftRedemptionManager.pendingRedemptionCode = params.content;
			}
		}
		new CampaignTrackingReceiver().onReceive(context, intent);
	}
}
