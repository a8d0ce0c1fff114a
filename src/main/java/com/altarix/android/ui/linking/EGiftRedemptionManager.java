/*
 * Routes eGift redemption codes to the wallet or to login, and keeps one pending redemption in
 * memory. extractRedemptionCode pulls a code from an http link on one of two accepted hosts.
 * startRedemption records that code as pending and hands it to routeFromService, while
 * routeFromSplash and openWalletWithCode do the same routing from activities. Every route passes
 * the code in the "EGT" extra, and hasValidToken picks WalletActivity over LoginActivity.
 */
package com.altarix.android.ui.linking;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.altarix.android.member.MemberStore;
import com.altarix.android.member.SessionState;
import com.altarix.android.ui.intro.SplashActivity;
import com.altarix.android.ui.login.LoginActivity;
import com.altarix.android.ui.wallet.activities.WalletActivity;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EGiftRedemptionManager {
	@Inject
	MemberStore memberSessionManager;
	@Inject
	SessionState consumerInfoController;
	/**
	 * This pending state is shared. It is set by startRedemption or directly by
	 * GiftCardsInstallReferrerReceiver, and only clearPending resets it.
	 */
	public boolean hasPendingRedemption = false;
	public String pendingWalletPin;
	public String pendingRedemptionCode;

	@Inject
	EGiftRedemptionManager() {}

	@Nullable
	public String extractRedemptionCode(Intent intent) {
		Uri data = intent.getData();

		if (data != null) {
			String scheme = data.getScheme();
			String host = data.getAuthority();

			// Both scheme and host must match exactly, so an https link or any other host yields
			// null and handleIntent tries an experience instead. Example: path "/r/ABC" on an
			// accepted host gives "ABC".
			if (!TextUtils.isEmpty(scheme)
					&& !TextUtils.isEmpty(host)
					&& scheme.equals("http") &&
					(host.equals("storefront.example") || host.equals("www.storefront.example"))) {

				return data.getLastPathSegment();
			}
		}
		return null;
	}

	public void startRedemption(final DeepLinkingService service, String code) {
		// Pending state is written before routing so the screen that opens can still find the
		// code.
		pendingRedemptionCode = code;
		hasPendingRedemption = true;

		routeFromService(service, code, memberSessionManager.hasValidToken());
	}

	public void clearPending() {
		pendingWalletPin = null;
		pendingRedemptionCode = null;
		hasPendingRedemption = false;
	}

	public static void openWalletWithCode(final LoginActivity current, String code) {
		final Intent intent = new Intent(current, WalletActivity.class);
		intent.putExtra("EGT", code);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		current.startActivity(intent);
	}

	public void routeFromSplash(final SplashActivity current, String code, boolean hasValidToken) {
		Intent intent;

		if (hasValidToken) {
			intent = new Intent(current, WalletActivity.class);
		} else {
			intent = new Intent(current, LoginActivity.class);
		}
		intent.putExtra("EGT", code);
		current.startActivity(intent);
		// Unlike routeFromService, this route adds no FLAG_ACTIVITY_NEW_TASK because it starts
		// from an activity. It finishes the splash screen so Back does not return to it.
		current.finish();
	}

	public void routeFromService(final DeepLinkingService current, String code, boolean hasValidToken) {
		Intent intent;

		if (hasValidToken) {
			intent = new Intent(current, WalletActivity.class);
		} else {
			intent = new Intent(current, LoginActivity.class);
		}
		intent.putExtra("EGT", code);

		// The platform requires FLAG_ACTIVITY_NEW_TASK to start an activity from a Service
		// context; stopSelf then ends this started service.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		current.startActivity(intent);
		current.stopSelf();
	}
}
