/*
 * Shows legal and card policy texts and lets the user share the current one. Clicking a policy
 * card records its type in policyType, shows the loading dialog and asks ApplicationApi for the
 * page. The answer arrives as an event on the bus, which the fragment receives only between
 * onStart and onStop; busEvent then loads the HTML into the web view, offers a retry or completes
 * a share. The issuing-bank policy is assembled from string resources and shown in a separate
 * frame. A share request shares policyHtml at once when it is set; otherwise it fetches by
 * policyType and sets awaitingContent so that the next content event is shared rather than
 * displayed.
 */
package com.altarix.android.ui.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;
import com.altarix.android.config.pro.R;
import com.altarix.android.network.account.ApplicationApi;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.bus.request.Credentials;
import com.altarix.android.network.responses.ApiError;
import com.altarix.android.network.responses.NetworkResponse;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.ui.billing.terms.TermsDismissedEvent;
import com.altarix.android.ui.fragments.BaseFragment;
import com.altarix.android.ui.fragments.LoadingFragment;
import com.altarix.android.ui.intro.IntroBase;
import com.altarix.android.ui.intro.PolicyActivity;
import com.altarix.android.utils.views.RetryView;

import javax.inject.Inject;

/**
 * A fragment representing a policy page.
 */
public class PolicyFragment extends BaseFragment implements View.OnClickListener {

	@BindView(R.id.policy_webview) WebView webView;

	@BindView(R.id.card_policies_visa) View cardVisaPolicy;
	@BindView(R.id.card_policies_mastercard) View cardMCPolicy;
	@BindView(R.id.card_policies_issuing)View cardIssuingPolicy;
	@BindView(R.id.card_policies_virtual_visa)View cardVirtualVisaPolicy;
	@BindView(R.id.card_policies_virtual_mc)View cardVirtualMcPolicy;
	@BindView(R.id.card_policies_tncs) View cardTNCPolicy;
	@BindView(R.id.card_policies_electronic)View cardElectronicPolicy;
	@BindView(R.id.frame_policy_issuing)View framePolicies;
	@BindView(R.id.card_policies_back) View backToBilling;

	@Inject RetryView retryView;
	@Inject ApplicationApi utilityService;
	@Inject EventSink bus;
	/**
	 * Set by a share request that found no content; while true, the next non-empty content event
	 * is shared instead of loaded, and an ApiError clears it.
	 */
	private boolean awaitingContent;
	/**
	 * Last policy text received over the bus or built for the issuing policy; sharePolicy always
	 * sends this value.
	 */
	private String policyHtml;

	// 0 e-sign, 1 terms, 2 visa, 3 mastercard, 4 issuing, 5 virtual visa, 6 virtual mastercard
	private int policyType = 1;
	/**
	 * Guards onAttach so the injection component fills the fields once per fragment object, even
	 * if it is attached again.
	 */
	private boolean needsInjection = true;

	/**
	 * Creates a fragment that shows the back-to-billing card.
	 */
	public static PolicyFragment newInstance() {
		// No arguments are set, so bindClickListeners keeps the back card visible and clickable.
		return new PolicyFragment();
	}

	/**
	 * Creates a fragment with the back-to-billing card hidden.
	 */
	public static PolicyFragment newInstance(boolean noClose) {

		// Later code only checks that arguments exist, so the card is hidden whatever noClose
		// holds.
		Bundle bundle = new Bundle();
		bundle.putBoolean("hideClose", noClose);
		PolicyFragment policyFragment = new PolicyFragment();
		policyFragment.setArguments(bundle);
		return policyFragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (needsInjection) {
			needsInjection = false;
			((BaseActivity)getActivity()).getInjectionComponent().inject(this);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view must be inflated and bound before bindClickListeners and showWebView use the
		// bound fields; calling them earlier would reach null views.
		View fragView = inflater.inflate(R.layout.fragment_policy, container, false);
		ButterKnife.bind(this, fragView);

		bindClickListeners();
		LoadingFragment.show(getFragmentManager());
		// Starts on the general terms, matching the initial policyType of 1, so a share request
		// made before any click fetches this same page.
		utilityService.fetchWithCache("https://www.shop.example/legal?nostyle=true");
		showWebView();

		return fragView;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Paired with unregister(this) in onStop.
		bus.register(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		bus.unregister(this);
		// Also hides a retry prompt left by a failed load, since no further response reaches this
		// fragment after it unregisters.
		retryView.hide();
	}

	//Event Handler for all the policy items
	@Override
	public void onClick(View v) {
		// Web-page policies set policyType before fetching so that a later share request can fetch
		// the same page again; the issuing case builds its text locally and makes no request.
		switch (v.getId()) {

			case R.id.card_policies_back:
				bus.post(new TermsDismissedEvent());
	      break;

			//Get the link to the MC policy and load it
			case R.id.card_policies_mastercard:
				policyType = 3;
				LoadingFragment.show(getFragmentManager());
				utilityService.fetchDirect("https://www.shop.example/reward/terms/type/olp-13");
				showWebView();
				break;

			//Get the link to the Visa policy and load it
			case R.id.card_policies_visa:
				policyType = 2;
				LoadingFragment.show(getFragmentManager());
				utilityService.fetchDirect("https://www.shop.example/reward/terms/type/olp-7");
				showWebView();
				break;

			case R.id.card_policies_tncs:
				policyType = 1;
				LoadingFragment.show(getFragmentManager());
				utilityService.fetchWithCache("https://www.shop.example/legal?nostyle=true");
				showWebView();
				break;

			case R.id.card_policies_electronic:
				policyType = 0;
				LoadingFragment.show(getFragmentManager());
				utilityService.fetchWithCache("https://www.shop.example/electronic-communications?nostyle=true");
				showWebView();
				break;

			case R.id.card_policies_issuing:
				policyType = 4;
				showIssuingPolicy();
				break;

			case R.id.card_policies_virtual_visa:
				policyType = 5;
				LoadingFragment.show(getFragmentManager());
				utilityService.fetchDirect("https://www.shop.example/terms/current/evoucher/visa");
				showWebView();
				break;

			case R.id.card_policies_virtual_mc:
				policyType = 6;
				LoadingFragment.show(getFragmentManager());
				utilityService.fetchDirect("https://www.shop.example/terms/current/evoucher/mastercard");
				showWebView();
				break;

			default:
				break;
		}
	}

	/**
	 * Checks for Responses from the API
	 */
	@Subscribe
	public void busEvent(NetworkResponse response) {
		// The loading dialog is dismissed for every event, a null one included, before any type
		// check.
		LoadingFragment.dismiss(getFragmentManager());

		if (response == null) return;

		//Ability to retry the failed response
		if (response instanceof ApiError) {
			// The retry action requests, through fetchWithCache, the address given by the error's
			// getMessage, and any share still waiting for content is dropped.
			Activity activity = getActivity();
			if (awaitingContent) {
				//ignore
				awaitingContent = false;
			}
			// Retry is offered only when the host is a PolicyActivity; anywhere else an error only
			// dismisses the loading dialog.
			if (activity != null && activity instanceof PolicyActivity) {
				((PolicyActivity)getActivity()).retryLoad(retryView, () -> {
					LoadingFragment.show(getFragmentManager());
					utilityService.fetchWithCache(((ApiError)response).getMessage());
				}, R.string.error_retry);
			}
		}

		//Response carrying the policy content
		if (response instanceof Credentials) {
			// Empty content is treated as a failed load and, in a PolicyActivity, offers a retry of the
			// same URL.
			if (!TextUtils.isEmpty(((Credentials)response).getUsername())) {
				//Policy html received
				policyHtml = ((Credentials)response).getUsername();
				// A pending share consumes the content instead of the web view, so the page
				// currently shown is not replaced.
				if (awaitingContent) {
					awaitingContent = false;
					sharePolicy();
				} else {
					loadHtml(policyHtml);
				}
			} else if (getActivity() instanceof PolicyActivity) {
				//Retry
				((PolicyActivity)getActivity()).retryLoad(retryView, new Runnable() {
					@Override
					public void run() {
						LoadingFragment.show(getFragmentManager());
						utilityService.fetchWithCache(((Credentials) response).getPassword());
					}
				}, R.string.error_retry);
			}
		}

		//Request to share the current policy
		if (response instanceof IntroBase) {
			// Cached text is shared at once; otherwise the page for policyType is fetched and
			// shared when its content event arrives. Example: after the Visa card is clicked
			// policyType is 2, so the same Visa terms page is requested again, here through
			// fetchWithCache.
			if (!TextUtils.isEmpty(policyHtml)) {
				sharePolicy();
			} else {
				awaitingContent = true;
				switch (policyType) {
					case 2:
						utilityService.fetchWithCache("https://www.shop.example/reward/terms/type/olp-7");
						break;
					case 3:
						utilityService.fetchWithCache("https://www.shop.example/reward/terms/type/olp-13");
						break;
					case 0:
						utilityService.fetchWithCache("https://www.shop.example/electronic-communications?nostyle=true");
						break;
					case 1:
						utilityService.fetchWithCache("https://www.shop.example/legal?nostyle=true");
						break;
					case 5:
						utilityService.fetchWithCache("https://www.shop.example/terms/current/evoucher/visa");
						break;
					case 6:
						utilityService.fetchWithCache("https://www.shop.example/terms/current/evoucher/mastercard");
						break;
					case 4:
						policyHtml = buildIssuingText();   //Build the text and call it for share
						sharePolicy();
						break;
				}
			}
		}
	}

	/**
	 * Html.fromHtml turns the markup into styled text for EXTRA_TEXT, and the chooser lets the
	 * user pick the receiving app.
	 */
	private void sharePolicy() {
		Intent i = new Intent(android.content.Intent.ACTION_SEND);
		i.setType("text/html");
		i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.policy_share_title));
		i.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml(policyHtml));
		startActivity(Intent.createChooser(i, getString(R.string.policy_share_send)));
	}

	private void bindClickListeners() {
		// Any arguments bundle hides the back card and leaves it without a listener; without
		// arguments, clicking it posts TermsDismissedEvent.
		if (getArguments() != null) {
			backToBilling.setVisibility(View.GONE);
		} else {
			backToBilling.setOnClickListener(this);
		}
		cardVisaPolicy.setOnClickListener(this);
		cardMCPolicy.setOnClickListener(this);
		cardTNCPolicy.setOnClickListener(this);
		cardElectronicPolicy.setOnClickListener(this);
		cardIssuingPolicy.setOnClickListener(this);
		cardVirtualMcPolicy.setOnClickListener(this);
		cardVirtualVisaPolicy.setOnClickListener(this);
	}

	private void showWebView() {
		// Swaps from the policy list frame to the web view; when the web view is already visible
		// nothing changes.
		if (webView.getVisibility() != View.VISIBLE) {
			webView.setVisibility(View.VISIBLE);
			framePolicies.setVisibility(View.GONE);
		}
	}

	private void showIssuingPolicy() {
		//The data for the issuing bank is built locally
		policyHtml = buildIssuingText();

		if (webView.getVisibility() == View.VISIBLE) {
			webView.setVisibility(View.GONE);
		}

		// The issuing text is not loaded into the web view; only the frame is shown, with the text
		// kept for sharing.
		framePolicies.setVisibility(View.VISIBLE);
	}

	/**
	 * The six parts are joined in order with nothing inserted between them.
	 */
	private String buildIssuingText() {
		//Concatenates the issuing bank text parts
		return getString(R.string.issuing_one) +
			getString(R.string.issuing_two) +
			getString(R.string.issuing_three) +
			getString(R.string.issuing_four) +
			getString(R.string.issuing_five) +
			getString(R.string.issuing_six);
	}

	private void loadHtml(@NonNull String html) {
		// A null base URL leaves relative links in the page unresolved, and the content is read as
		// UTF-8 text/html.
		webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
	}
}
