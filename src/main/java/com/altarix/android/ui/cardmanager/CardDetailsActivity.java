/*
 * Shows one card's image, masked number, CVV, balance and billing address, read from the shared
 * CardInfoController, and offers PIN and address edits through popups. The popups post events on
 * the bus; onBusEvent turns them into CardWalletApi calls behind a loading fragment. It also
 * handles results arriving as MerchantDetails, SingleStringRequest, OrderDetails or ApiError,
 * updating the controller and the views. The layout is inflated, bound and registered on each
 * onStart, then cleared and unregistered in onStop. A launch with the "activate" extra shows the
 * activated notice; otherwise an inactive card raises a dialog offering activation.
 */
package com.altarix.android.ui.cardmanager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;
import com.bumptech.glide.Glide;
import com.altarix.android.config.pro.R;
import com.altarix.android.network.ApiUrls;
import com.altarix.android.network.analytics.AnalyticsTracker;
import com.altarix.android.network.account.CardWalletApi;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.bus.request.MerchantDetails;
import com.altarix.android.network.bus.request.OrderDetails;
import com.altarix.android.network.bus.request.SingleStringRequest;
import com.altarix.android.network.bus.request.WrappedString;
import com.altarix.android.network.responses.ApiError;
import com.altarix.android.network.responses.BaseResult;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.ui.fragments.GCDialog;
import com.altarix.android.ui.fragments.LoadingFragment;
import com.altarix.android.ui.fragments.SimpleDialog;
import com.altarix.android.ui.wallet.WalletPinState;
import com.altarix.android.ui.wallet.activities.WalletActivity;
import com.altarix.android.ui.wallet.fragments.PinPopup;
import com.google.gson.Gson;

import javax.inject.Inject;

public class CardDetailsActivity extends BaseActivity implements View.OnClickListener {
	@Inject
	CardWalletApi cardManagerService;
	@Inject
	CardInfoController cardInfoController;
	@Inject
	AnalyticsTracker analyticsModule;
	@Inject
	EventSink bus;
	@Inject
	WalletPinState walletSessionManager;
	@Inject
	Gson gson;

	@BindView(R.id.img_card_details)
	ImageView imgCardDetails;
	@BindView(R.id.txt_details_ccnumber)
	TextView txtCCNumber;
	@BindView(R.id.txt_details_cvv)
	TextView txtCVV;
	@BindView(R.id.txt_details_balance)
	TextView txtBalance;
	@BindView(R.id.txt_details_address)
	TextView txtAddress;
	@BindView(R.id.txt_card_activated)
	TextView txtCardActivated;
	@BindView(R.id.btn_details_add)
	View btnAddToWallet;
	@BindView(R.id.details_address_label)
	View addressLabel;
	@BindView(R.id.details_pin_title)
	View pinLabel;
	@BindView(R.id.img_edit_pin)
	View imgEditPin;
	@BindView(R.id.img_edit_address)
	View imgEditAddress;

	public static final String TAG = CardDetailsActivity.class.getSimpleName();

	public static void start(Activity activity) {
		activity.startActivity(new Intent(activity, CardDetailsActivity.class));
	}

	/**
	 * Only the presence of the "activate" extra is checked, by isActivating; its value is not
	 * read.
	 */
	public static void startActivate(Activity activity) {
		Intent intent = new Intent(activity, CardDetailsActivity.class);
		intent.putExtra("activate", "activate");
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Fields are injected before super.onCreate; the view itself is not built here but on each
		// onStart.
		getInjectionComponent().inject(this);
		super.onCreate(savedInstanceState);
		analyticsModule.trackScreen(getString(R.string.screen_balance_check));
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The layout must be inflated and ButterKnife-bound before bindCardDetails and
		// bindClickListeners touch the bound fields, which are null until then; rebuilding on
		// every start pairs with clearContentView in onStop.
		initViews(this);
		inflateWithTitleRes(R.layout.activity_card_details, R.string.label_card_details);
		ButterKnife.bind(this);
		bus.register(this);
		bindCardDetails(cardInfoController.getCardDetails());
		bindClickListeners();
		updateActivationState();
	}

	@Override
	protected void onStop() {
		super.onStop();
		clearContentView();
		bus.unregister(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.details_address_label:
				SimpleDialog.showTitledMessage(getFragmentManager(), getString(R.string.card_details_help_title), getString(R.string.card_details_help_body));
				break;

			case R.id.details_pin_title:
				SimpleDialog.showTitledMessage(getFragmentManager(), getString(R.string.card_details_pin), getString(R.string.card_details_pininfo));
				break;

			case R.id.img_edit_pin:
				showPinDialog();
				break;

			case R.id.img_edit_address:
				showAddressDialog();
				break;

			case R.id.btn_details_add:
				// Sets the confirmed flag on the shared WalletPinState before WalletActivity
				// opens, so that screen can read it.
				walletSessionManager.confirmed = true;
				WalletActivity.start(this);
				break;
		}
	}

	/**
	 * A PIN change needs the card reference; without one only an error message is shown.
	 */
	private void showPinDialog() {
		final WrappedString cardRef = cardInfoController.getCardRef();

		if (cardRef == null) {
			SimpleDialog.showMessage(getFragmentManager(), getString(R.string.error_card_pin));
		} else {
			PinPopup
					.newInstanceForCard(cardRef.getValue())
					.show(getFragmentManager(), TAG);
		}
	}

	/**
	 * Same pattern as showPinDialog; the reference is passed to AddressPopup, which returns it in
	 * its AddressUpdateEvent.
	 */
	private void showAddressDialog() {
		final WrappedString cardRef = cardInfoController.getCardRef();

		if (cardRef == null) {
			SimpleDialog.showMessage(getFragmentManager(), getString(R.string.error_card_address));
		} else {
			AddressPopup
					.newInstance(cardRef.getValue())
					.show(getFragmentManager(), TAG);
		}
	}

	/**
	 * The checks are independent ifs, not else-ifs, so a result matching more than one type runs
	 * each matching branch; every result branch dismisses the loading fragment that the request
	 * branches show.
	 */
	@Subscribe
	public void onBusEvent(BaseResult obj) {
		if (obj instanceof ApiError) {
			LoadingFragment.dismiss(getFragmentManager());
			showError(((ApiError) obj).getMessage());
		}

		if (obj instanceof OrderDetails) {
			LoadingFragment.dismiss(getFragmentManager());
			if (isActivating()) {
				txtCardActivated.setVisibility(View.VISIBLE);
			}
		}

		if (obj instanceof SingleStringRequest) {
			LoadingFragment.dismiss(getFragmentManager());
			// orNewCard keeps setCardDetails from storing null when no card is cached.
			final OrderDetails details = orNewCard(cardInfoController.getCardDetails());
			cardInfoController.setCardDetails(details);
			SimpleDialog.showMessage(getFragmentManager(), "Your PIN has been updated.");
		}

		if (obj instanceof MerchantDetails) {
			LoadingFragment.dismiss(getFragmentManager());
			final OrderDetails details = orNewCard(cardInfoController.getCardDetails());

			// Copies the returned address into the cached card details so the stored copy matches
			// what bindAddress then shows.
			details.setAddress1(((MerchantDetails) obj).getAddress());
			details.setAddress2(((MerchantDetails) obj).getAddress2());
			details.setCity(((MerchantDetails) obj).getCity());
			details.setState(((MerchantDetails) obj).getState());
			details.setZip(((MerchantDetails) obj).getPostalCode());

			cardInfoController.setCardDetails(details);
			bindAddress(details);
		}

		if (obj instanceof PinPopup.PinSubmitEvent) {
			WrappedString ref = ((PinPopup.PinSubmitEvent) obj).getCardRef();
			// A missing reference goes to showError with the PIN pattern, which selects
			// error_pin_reset.
			if (ref == null || TextUtils.isEmpty(ref.getValue())) {
				showError("https://www.vendor.example/api/cards/%s/pin");
			} else {
				LoadingFragment.show(getFragmentManager());
				cardManagerService.updateCardPin(cardInfoController.getCardRef().getValue(), ((PinPopup.PinSubmitEvent) obj).getPin());
			}
		}

		if (obj instanceof AddressPopup.AddressUpdateEvent) {
			WrappedString ref = ((AddressPopup.AddressUpdateEvent) obj).getCardRef();
			if (ref == null || TextUtils.isEmpty(ref.getValue())) {
				// The account pattern makes showError pick error_address_update; this is the path
				// taken for an AddressPopup opened without a card reference.
				showError("https://www.vendor.example/api/cards/%s/account");
			} else {
				LoadingFragment.show(getFragmentManager());
				// buildAddressJson merges the event's fields into the cached card details and
				// serializes the whole object with Gson.
				cardManagerService.updateCardAccount(cardInfoController.getCardRef().getValue(), buildAddressJson((AddressPopup.AddressUpdateEvent) obj));
			}
		}
	}

	/**
	 * Maps the endpoint of a failed call to a message; for example a path part "/cards/abc123/pin"
	 * is rewritten to "/cards/%s/pin" before matching, and any endpoint matching no case keeps
	 * error_general.
	 */
	private void showError(String endpoint) {
		int messageRes = R.string.error_general;
		// endpoint must not be null, because a switch on a null String throws
		// NullPointerException. The card id in a request URL is put back to %s to match a case.
		switch (endpoint.replaceFirst("/cards/[^/]+/", "/cards/%s/")) {
			case "https://www.vendor.example/api/cards/%s/pin":
				messageRes = R.string.error_pin_reset;
				break;

			case "https://www.vendor.example/api/cards/%s/account":
				messageRes = R.string.error_address_update;
				break;

			case "https://www.vendor.example/api/cards/%s/status":
				messageRes = R.string.error_activate_card;
				break;
		}

		SimpleDialog.showReusableError(this, messageRes);
	}

	/**
	 * With null details every view keeps its layout state; otherwise the image comes from the
	 * reference when it is non-empty, else from the share image URL built from the card id.
	 */
	private void bindCardDetails(OrderDetails details) {
		if (details != null) {
			if (!TextUtils.isEmpty(details.getReference())) {
				Glide.with(this).load(details.getReference()).centerCrop().into(imgCardDetails);
			} else {
				Glide.with(this)
						.load(ApiUrls.shareImageUrl(details.getId()))
						.centerCrop()
						.into(imgCardDetails);
			}

			txtCCNumber.setText(formatCardNumber(details.getCardNumber()));
			txtCVV.setText(String.format(getString(R.string.cc_cvv), details.getCvv()));
			bindAddress(details);

			txtBalance.setVisibility(View.VISIBLE);
			txtBalance.setText(String.format(getString(R.string.card_balance), details.getAmount()));
		}
	}

	/**
	 * The "activate" extra takes precedence; isActive is false also when no card details are
	 * cached, so a missing card raises the inactive dialog too.
	 */
	private void updateActivationState() {
		if (isActivating()) {
			txtCardActivated.setVisibility(View.VISIBLE);
		} else if (!cardInfoController.isActive()) {
			showInactiveDialog();
		}
	}

	private void bindAddress(OrderDetails details) {
		txtAddress.setText(String.format(getString(R.string.details_balance_address),
				details.getFirstName(),
				details.getLastName(),
				details.getAddress1(),
				formatAddressName(details),
				details.getCity(),
				details.getState(),
				details.getZip()));
	}

	private void bindClickListeners() {
		addressLabel.setOnClickListener(this);
		pinLabel.setOnClickListener(this);
		imgEditPin.setOnClickListener(this);
		imgEditAddress.setOnClickListener(this);
		btnAddToWallet.setOnClickListener(this);
	}

	private String formatAddressName(OrderDetails details) {
		// For example "Apt 4" gives "Apt 4\n" and null gives ""; an empty string still gives "\n".
		return details.getAddress2() == null ? "" : details.getAddress2() + "\n";
	}

	// Shows only the last eight digits, split into two groups of four
	private String formatCardNumber(String number) {
		if (TextUtils.isEmpty(number)) {
			return "";
		} else if (number.length() >= 16 && number.length() <= 20) {
			String eight = number.substring(number.length() - 8, number.length());
			String formatted = eight.substring(0, (eight.length() - 4)) + "-" + eight.substring(eight.length() - 4, eight.length());
			return String.format(getString(R.string.cc_eight_redacted), formatted);
		} else {
			return "";
		}
	}

	private boolean isActivating() {
		return getIntent().hasExtra("activate");
	}

	private void showInactiveDialog() {
		GCDialog dialog = GCDialog.newInstance(getString(R.string.card_inactive_title), getString(R.string.card_inactive_body));
		// With a card reference the button sets the card's status to "active"; without one it
		// opens ActivateBalanceCheckActivity to obtain a card first.
		dialog.setListener(btnListener -> {
			if (cardInfoController.getCardRef() != null) {
				cardManagerService.updateCardStatus(cardInfoController.getCardRef().getValue(), "active");
			} else {
				ActivateBalanceCheckActivity.startWithNcid(this);
			}
		});

		dialog.show(getFragmentManager(), TAG);
	}

	/**
	 * orNewCard returns the cached OrderDetails itself when one exists, so these setters change
	 * the controller's copy in place before the server has answered.
	 */
	private String buildAddressJson(AddressPopup.AddressUpdateEvent addressWrapper) {
		final OrderDetails cardHolder = orNewCard(cardInfoController.getCardDetails());
		cardHolder.setAddress1(addressWrapper.getAddress1());
		cardHolder.setAddress2(addressWrapper.getAddress2());
		cardHolder.setCity(addressWrapper.getCity());
		cardHolder.setState(addressWrapper.getState());
		cardHolder.setZip(addressWrapper.getZip());
		return gson.toJson(cardHolder);
	}

	@NonNull
	private OrderDetails orNewCard(OrderDetails cardHolder) {
		return (cardHolder == null ? new OrderDetails() : cardHolder);
	}
}
