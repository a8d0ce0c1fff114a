/*
 * Decides where a launch link leads and starts that screen from a background service.
 * LaunchDelegateActivity starts it with the launching intent's data URI. onStartCommand passes
 * that URI to handleIntent, which first asks EGiftRedemptionManager for a redemption code, then
 * looks for one of five bundled gift-card experiences, and otherwise falls back to the splash
 * screen. A found experience is read from a raw JSON resource with Gson and handed to
 * VirtualGiftsPresenter before VirtualGiftsActivity opens. The injected fields must be set in
 * onCreate before any start command is handled.
 */
package com.altarix.android.ui.linking;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import app.App;

import com.altarix.android.config.pro.R;
import com.altarix.android.network.analytics.AnalyticsTracker;
import com.altarix.android.member.SessionState;
import com.altarix.android.network.entities.MerchantItem;
import com.altarix.android.ui.intro.SplashActivity;
import com.altarix.android.ui.virtual.VirtualGiftsActivity;
import com.altarix.android.ui.virtual.VirtualGiftsPresenter;
import com.altarix.android.ui.wallet.WalletPinState;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

import javax.inject.Inject;

public class DeepLinkingService extends Service {
	@Inject
	Gson gson;
	@Inject
	Handler handler;
	@Inject
	AnalyticsTracker analyticsModule;
	@Inject
	VirtualGiftsPresenter virtualGiftsPresenter;
	@Inject
	WalletPinState walletSessionManager;
	@Inject
	SessionState consumerInfoController;
	@Inject
	EGiftRedemptionManager eGiftRedemptionManager;

	@Override
	public void onCreate() {
		super.onCreate();
		((App) getApplication()).getComponent().inject(this);
	}

	@Override
	public int onStartCommand(final Intent intent, int flags, int startId) {
		// The system can deliver a null intent here, so there is no link to read and the user goes
		// to the splash screen.
		if (intent != null) {
			handleIntent(intent);
		} else {
			goToSplash();
		}
		// START_NOT_STICKY keeps the system from recreating the service after it is killed, so a
		// link is handled only for the start that carried it.
		return START_NOT_STICKY;
	}

	/**
	 * Returning null means the service can only be started, never bound, which is why goToSplash
	 * and routeFromService end it with stopSelf.
	 */
	@Nullable @Override public IBinder onBind(Intent intent) {
		return null;
	}

	private void handleIntent(final Intent intent) {
		Uri data = intent.getData();

		// Opaque URIs such as "mailto:x" are not hierarchical and have no path segments to match,
		// so they go straight to the splash screen.
		if (data != null && data.isHierarchical()) {
			String redemptionCode = eGiftRedemptionManager.extractRedemptionCode(intent);
			MerchantItem experience = findExperience(data);

			// A redemption code wins over an experience: an accepted link with path "/r/ABC"
			// routes code "ABC" even when an experience also matched.
			if (redemptionCode != null) {
				eGiftRedemptionManager.startRedemption(this, redemptionCode);
			} else if (experience != null) {
				virtualGiftsPresenter.startPurchase(this, experience);
				// As VirtualGiftsActivity.launch(this, 1), plus FLAG_ACTIVITY_NEW_TASK, which a start
				// from a service requires.
				startActivity(new Intent(this, VirtualGiftsActivity.class).putExtra("li", 1)
						.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			} else {
				goToSplash();
			}
		} else {
			goToSplash();
		}
	}

	/**
	 * The empty check is needed because switching on a null String throws NullPointerException.
	 * Any last segment other than the five listed returns null.
	 */
	@Nullable MerchantItem findExperience(Uri data) {
		if (!TextUtils.isEmpty(data.getLastPathSegment())) {
			switch (data.getLastPathSegment()) {
				case "best-buy-gift-card":
					return readExperience(getResources().openRawResource(R.raw.bestbuy_experience));
				case "panera-bread-gift-card":
					return readExperience(getResources().openRawResource(R.raw.panera_experience));
				case "home-depot-gift-card":
					return readExperience(getResources().openRawResource(R.raw.homedepot_experience));
				case "sephora-gift-card":
					return readExperience(getResources().openRawResource(R.raw.sephora_experience));
				case "amazon-gift-card":
					return readExperience(getResources().openRawResource(R.raw.amazon_experience));
			}
		}
		return null;
	}

	private MerchantItem readExperience(InputStream raw) {
		// Copies the stream as UTF-8 text in 1024-char chunks and closes it in finally whether or
		// not reading failed. It then parses the collected text as one MerchantItem; after an
		// IOException, the text read so far is parsed.
		Writer writer = new StringWriter();
		char[] buffer = new char[1024];
		try {
			Reader reader = new BufferedReader(
					new InputStreamReader(raw, "UTF-8"));
			int n;
			while ((n = reader.read(buffer)) != -1) {
				writer.write(buffer, 0, n);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				raw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		String json = writer.toString();
		MerchantItem experience = gson.fromJson(json, MerchantItem.class);
		return experience;
	}

	void goToSplash() {
		//We finished processing the link, let's continue going into the default launcher activity
		SplashActivity.start(this);
		stopSelf();
	}
}
