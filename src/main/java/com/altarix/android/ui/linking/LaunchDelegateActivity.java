/*
 * Entry activity that starts app services and then hands its launch link to DeepLinkingService.
 * onCreate injects its fields, starts the app state, initializes the fraud interactor, refreshes
 * categories and forwards the intent's data URI to the service. Finally it starts GCM registration
 * when Google Play services report success. The service, not this activity, chooses the next
 * screen.
 */
package com.altarix.android.ui.linking;

import android.content.Intent;
import android.os.Bundle;

import com.altarix.android.appstate.AppStarter;
import com.altarix.android.network.fraud.RiskifiedInteractor;
import com.altarix.android.network.gcm.RegistrationIntentService;
import com.altarix.android.network.shopping.CategoriesHandler;
import com.altarix.android.ui.activities.BaseActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import javax.inject.Inject;

public class LaunchDelegateActivity extends BaseActivity {
	@Inject
	AppStarter appStateController;
	@Inject
	RiskifiedInteractor riskifiedInteractor;
	@Inject
	CategoriesHandler shoppingExperienceController;

	@Override protected void onCreate(Bundle savedInstanceState) {
		// Injection runs before super.onCreate, so the fields are already set while base-class
		// setup runs.
		getInjectionComponent().inject(this);
		super.onCreate(savedInstanceState);

		appStateController.start(this);
		riskifiedInteractor.initialize(getApplication());
		shoppingExperienceController.refresh();

		startDeepLinkingService();

		// Any exception from the availability check or the service start is swallowed, so a
		// registration problem never stops the launch.
		try {
			if (isPlayServicesAvailable()) {
				// Start IntentService to register this application with GCM.
				Intent intent = new Intent(this, RegistrationIntentService.class);
				startService(intent);
			}
		} catch (Exception e) {
			// Failures here are ignored.
		}
	}

	private void startDeepLinkingService() {
		final Intent linkingService = new Intent(this, DeepLinkingService.class);
		// Only the data URI is copied, not the action or extras. A launch with no URI gives the
		// service null data, and the service then opens the splash screen.
		linkingService.setData(this.getIntent().getData());
		startService(linkingService);
	}

	private boolean isPlayServicesAvailable() {
		// Check Google Play services available
		final int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
		// Any result code other than SUCCESS counts as unavailable, including codes the user could
		// resolve.
		boolean result = (resultCode == ConnectionResult.SUCCESS);
		return result;
	}
}
