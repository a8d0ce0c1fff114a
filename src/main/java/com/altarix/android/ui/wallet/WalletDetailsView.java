/*
 * Shows the detail screen for one wallet entry, choosing between an embedded web page and a
 * plastic-card layout, and keeps the screen in step with responses on an event bus. display()
 * binds the views, registers with the bus and issues API requests through api. busEvent() receives
 * results and errors, caches order details and transaction history in cardInfo, and fills the text
 * fields, card image and address. Click handlers open popups whose submit events come back through
 * busEvent(), which turns them into further API calls. release() clears the cache, resets the web
 * view and summary, and unregisters, pairing with display().
 */
package com.altarix.android.ui.wallet;

import android.app.FragmentManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.altarix.android.config.pro.R;
import com.altarix.android.network.ApiUrls;
import com.altarix.android.network.account.CardWalletApi;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.bus.request.AccountDetails;
import com.altarix.android.network.bus.request.CardEntry;
import com.altarix.android.network.bus.request.CardInfo;
import com.altarix.android.network.bus.request.MerchantDetails;
import com.altarix.android.network.bus.request.OrderDetails;
import com.altarix.android.network.bus.request.ResponseWrapper;
import com.altarix.android.network.bus.request.SingleStringRequest;
import com.altarix.android.network.bus.request.TransactionHistory;
import com.altarix.android.network.responses.ApiError;
import com.altarix.android.network.responses.BaseResult;
import com.altarix.android.ui.cardmanager.AddressPopup;
import com.altarix.android.ui.cardmanager.CardInfoController;
import com.altarix.android.ui.fragments.GCDialog;
import com.altarix.android.ui.fragments.LoadingFragment;
import com.altarix.android.ui.fragments.SimpleDialog;
import com.altarix.android.ui.wallet.activities.WalletActivity;
import com.altarix.android.ui.wallet.activities.WalletTransactionsActivity;
import com.altarix.android.ui.wallet.callbacks.WalletLoadCallbacks;
import com.altarix.android.ui.wallet.transactions.ValueLoadItemAdapter;
import com.altarix.android.ui.wallet.fragments.PinPopup;
import com.altarix.android.utils.CurrencyUtils;
import com.altarix.android.utils.DisplayUtils;
import com.google.gson.Gson;

/**
 * A view that shows the details of a virtual or plastic wallet entry.
 */

public class WalletDetailsView implements View.OnClickListener
{
	/**
	 * Guards showLoading() and hideLoading() so only one loading fragment is shown at a time, and
	 * a dismiss runs only after a show.
	 */
	private boolean loading;

	/**
	 * True between display() and release(). release() unregisters from the bus only when display()
	 * registered, so a second release() or one before display() skips unregister.
	 */
	private boolean bound;
	/**
	 * {@code true} once a transactions request for the selected card has failed.
	 */
	private boolean transactionsFailed;
	/**
	 * display() writes the entry position into this shared state, and checkTransactionError()
	 * reads its page index.
	 */
	private WalletPinState state;
	private EventSink eventBus;
	private CardInfoController cardInfo;
	private Context context;
	/**
	 * Serializes the address built by buildAddress() into the JSON body of the account update
	 * request.
	 */
	private Gson gson = new Gson();
	/**
	 * Set in display() and nulled in release(); most failure paths call onWalletLoaded() on it, so
	 * those paths need display() to have run.
	 */
	private WalletLoadCallbacks callbacks;
	private CardWalletApi api;

	@BindView(R.id.img_wallet_details)
	ImageView imgCardImage;
	@BindView(R.id.txt_details_load_value)
	TextView txtLoadValue;
	@BindView(R.id.txt_details_address)
	TextView txtAddressDetails;
	@BindView(R.id.txt_details_date_created)
	TextView txtDateCreated;
	@BindView(R.id.txt_wallet_balance)
	TextView txtAccountBalance;
	@BindView(R.id.txt_details_purchases)
	TextView txtNumberOfTransactions;
	@BindView(R.id.txt_details_ccnumber)
	TextView txtCardDetails;
	@BindView(R.id.txt_details_cvv)
	TextView txtCvvDetails;
	@BindView(R.id.wallet_details_transactions)
	View transactionsCard;
	@BindView(R.id.details_address_label)
	View addressInfo;
	@BindView(R.id.img_wallet_delete)
	View imgWalletDelete;
	@BindView(R.id.img_virtual_delete)
	View imgVirtualDelete;
	@BindView(R.id.img_edit_address)
	View editAddress;
	@BindView(R.id.details_pin_title)
	View pinInfo;
	@BindView(R.id.img_edit_pin)
	View editPin;
	@BindView(R.id.parent_wallet_details)
	View viewRoot;
	@BindView(R.id.virtual_entry_webview)
	WebView egiftWebView;
	@BindView(R.id.txt_status_cancelled)
	TextView txtCancelled;
	@BindView(R.id.virtual_entry_details)
	View egiftView;
	@BindView(R.id.plastic_entry_details)
	View plasticsView;


	/**
	 * Only stores collaborators; the views, context and callbacks are set later by display().
	 */
	public WalletDetailsView(EventSink eventBus, CardInfoController cardInfo, CardWalletApi api,
	                         WalletPinState state)
	{
		this.eventBus = eventBus;
		this.cardInfo = cardInfo;
		this.api = api;
		this.state = state;
	}

	/**
	 * Binds the given view tree and picks the layout from orderType: 0 shows the web page unless
	 * the card is a CardEntry with a plastic sibling, 1 shows the plastic layout, and any other
	 * value leaves visibility unchanged. With no selected card it backs out of the activity.
	 */
	public void display(@NonNull View rootView, WalletLoadCallbacks callbacks, int orderType, int position)
	{
		bound = true;
		// getString() reads resources through this context, which is null again after release().
		context = rootView.getContext().getApplicationContext();
		ButterKnife.bind(this, rootView);

		// Save listener and relay events to handlers in details screen.
		this.callbacks = callbacks;

		state.entryPosition = position;
		// Registration comes before any request issued below, so the responses to those requests
		// reach busEvent().
		eventBus.register(this);

		CardInfo selectedCard = cardInfo.getSelectedCard();
		if (selectedCard != null)
		{
			// 0 shows the eGift format, 1 the plastic format
			if (orderType == 0)
			{
				egiftView.setVisibility(View.VISIBLE);
				plasticsView.setVisibility(View.GONE);
				// A CardEntry with a plastic sibling shows the plastic layout even for order type
				// 0; if it is cancelled, the web view is hidden and the cancelled label is shown
				// instead.
				if (selectedCard instanceof CardEntry && ((CardEntry) selectedCard).hasPlasticSibling())
				{
					if (!selectedCard.isCancelled())
					{
						egiftView.setVisibility(View.GONE);
						plasticsView.setVisibility(View.VISIBLE);

						loadCardDetails(selectedCard);
					}
					else
					{
						egiftWebView.setVisibility(View.GONE);
						txtCancelled.setVisibility(View.VISIBLE);
					}
				}
				else
				{
					showCardState(selectedCard);
				}
			}
			else if (orderType == 1)
			{
				egiftView.setVisibility(View.GONE);
				plasticsView.setVisibility(View.VISIBLE);

				loadCardDetails(selectedCard);
			}
		}
		else
		{
			getWalletActivity().onBackPressed();
		}
	}

	/**
	 * Clears callbacks and handlers after all use of card details view is finished.
	 */
	public void release()
	{
		context = null;
		callbacks = null;

		// Dropping the cached details and history makes the next loadCardDetails() fetch both
		// again instead of showing the previous card's data.
		cardInfo.setCardDetails((OrderDetails) null);
		cardInfo.setAddressInfo((TransactionHistory) null);

		if (egiftWebView != null)
		{
			// A blank page discards the previous card's page; the web view is made visible again
			// because a cancelled card hides it.
			egiftWebView.loadUrl("about:blank");
			egiftWebView.setVisibility(View.VISIBLE);
		}

		if (txtCancelled != null)
		{
			txtCancelled.setVisibility(View.GONE);
		}

		// These views are null until ButterKnife binds them and again after unbind, so the summary
		// is cleared only while bound.
		if (txtAccountBalance != null && txtLoadValue != null && txtNumberOfTransactions != null)
		{
			clearSummary();

		}

		// Pairs with the registration in display(); bound stops a second unregister.
		if (bound)
		{
			bound = false;
			eventBus.unregister(this);
		}
	}

	/**
	 * Shows a loading indicator if it is not already visible.
	 */
	private void showLoading()
	{
		if (!loading)
		{
			loading = true;
			LoadingFragment.show(getFragments());
		}
	}

	/**
	 * Hides a loading indicator.
	 */
	private void hideLoading()
	{
		if (loading)
		{
			loading = false;
			LoadingFragment.dismiss(getFragments());
		}
	}

	@Override
	public void onClick(View view)
	{
		// Both delete buttons raise the same callback; view ids without a case are ignored.
		switch (view.getId())
		{
			case R.id.img_wallet_delete: // fall-through
			case R.id.img_virtual_delete:
				callbacks.onDeleteRequested();
				break;
			case R.id.wallet_details_transactions:
				WalletTransactionsActivity.start(getWalletActivity());
				break;
			case R.id.img_edit_pin:
				PinPopup.newInstance().show(getFragments(), PinPopup.class.getSimpleName());
				break;
			case R.id.img_edit_address:
				AddressPopup.newInstance().show(getFragments(), AddressPopup.class.getSimpleName());
				break;
			case R.id.details_pin_title:
				SimpleDialog.showTitledMessage(getFragments(), getString(R.string.card_details_pin),
					getString(R.string.card_details_pininfo));
				break;
			case R.id.details_address_label:
				SimpleDialog.showTitledMessage(getFragments(), getString(R.string.card_details_help_title),
					getString(R.string.card_details_help_body));
				break;
		}
	}

	@com.squareup.otto.Subscribe
	public void busEvent(BaseResult response)
	{
		// Every event dismisses the loading indicator first; branches that start another request
		// show it again, as the PIN submit branch does.
		hideLoading();

		// The checks below are separate ifs, so an event matching several types runs every
		// matching branch.
		if (response instanceof ApiError)
		{
			checkTransactionError((ApiError) response);
		}
		if (response instanceof AccountDetails)
		{
			// The page at the returned URL runs with JavaScript and DOM storage enabled, and
			// DetailsWebViewClient keeps its link navigation inside this web view.
			egiftWebView.getSettings().setJavaScriptEnabled(true);
			egiftWebView.getSettings().setUseWideViewPort(true);
			egiftWebView.getSettings().setLoadWithOverviewMode(true);
			egiftWebView.getSettings().setUserAgentString("Android");
			egiftWebView.getSettings().setDomStorageEnabled(true);

			egiftWebView.setWebViewClient(new DetailsWebViewClient());
			egiftWebView.loadUrl(((AccountDetails) response).getDirectUrl());
		}
		if (response instanceof ResponseWrapper)
		{
			// A wrapper with no order leaves nothing to show, so the host is told through
			// onWalletLoaded().
			OrderDetails details = ((ResponseWrapper) response).order;
			if (details != null)
			{
				cardInfo.setCardDetails(details);

				CardInfo selectedCard = cardInfo.getSelectedCard();
				if (selectedCard != null)
				{
					showCardFields(details, selectedCard);

					if (cardInfo.getAddressInfo() == null && !transactionsFailed)
					{
						transactionsFailed = false;
					}
				}
				else
				{
					// the selected card somehow became null
					getWalletActivity().onBackPressed();
				}
			}
			else
			{
				callbacks.onWalletLoaded();
			}
		}
		if (response instanceof TransactionHistory)
		{
			// Caching the history lets a later loadCardDetails() show it without calling
			// getCardSummary() again.
			cardInfo.setAddressInfo((TransactionHistory) response);
			showLoadValue(cardInfo.getAddressInfo());
			transactionsCard.setOnClickListener(this);
		}
		if (response instanceof SingleStringRequest)
		{
			hideLoading();
			SimpleDialog.showMessage(getFragments(), "Your PIN has been updated.");
		}
		if (response instanceof OrderDetails)
		{
			cardInfo.setCardDetails((OrderDetails) response);
			SimpleDialog.showMessage(getFragments(), getString(R.string.wallet_card_activated));
		}
		// Address edits are applied to the cached details, or to a new empty OrderDetails, and
		// sent as JSON; an entry with no order id cannot be updated, so the host is notified
		// instead.
		if (response instanceof AddressPopup.AddressUpdateEvent)
		{
			CardInfo selectedCard = cardInfo.getSelectedCard();
			if (selectedCard == null)
			{
				// the selected card was somehow null
				callbacks.onWalletLoaded();
			}
			else
			{
				if (!TextUtils.isEmpty(selectedCard.getOrderId()))
				{
					showLoading();
					api.updateCardAccount(
						selectedCard.getOrderId(),
						gson.toJson(buildAddress((AddressPopup.AddressUpdateEvent) response)));
				}
				else
				{
					callbacks.onWalletLoaded();
				}
			}
		}
		// Copies the merchant address into the cached details in place, with the postal code going
		// to the zip field, then redraws the address.
		if (response instanceof MerchantDetails)
		{
			OrderDetails details = cardInfo.getCardDetails();
			if (details != null)
			{
				details.setAddress1(((MerchantDetails) response).getAddress());
				details.setAddress2(((MerchantDetails) response).getAddress2());
				details.setCity(((MerchantDetails) response).getCity());
				details.setState(((MerchantDetails) response).getState());
				details.setZip(((MerchantDetails) response).getPostalCode());
				cardInfo.setCardDetails(details);
				showAddress(cardInfo.getCardDetails());
			}
			else
			{
				callbacks.onWalletLoaded();
			}
		}
		// Sends the popup's PIN for the selected order; the indicator stays up until the next bus
		// event hides it.
		if (response instanceof PinPopup.PinSubmitEvent)
		{
			showLoading();

			CardInfo selectedCard = cardInfo.getSelectedCard();
			if (selectedCard != null)
			{
				api.updateCardPin(selectedCard.getOrderId(), ((PinPopup.PinSubmitEvent) response).getPin());
			}
			else
			{
				callbacks.onWalletLoaded();
			}
		}
	}

	/**
	 * Works out which request failed by comparing the error message with identifiers of the
	 * selected card: its card id, its details URL, and, only when the page index is 1, the
	 * transactions URL formatted with its order id. A message that matches none of these, or the
	 * lack of a selected card, leads to no action.
	 */
	private void checkTransactionError(ApiError error)
	{
		CardInfo selectedCard = cardInfo.getSelectedCard();
		if (selectedCard != null)
		{
			String orderId = selectedCard.getOrderId();
			if (error.getMessage().equals(selectedCard.getCardId()))
			{
				SimpleDialog.showMessage(getFragments(), getString(R.string.wallet_delete_error_body));
				callbacks.onWalletLoaded();
			}
			else if (error.getMessage().equals(selectedCard.getDetailsUrl()))
			{
				// A failed details request also cancels the transactions request for the same
				// order.
				api.cancelCardTransactionsRequest(orderId);

				SimpleDialog.showMessage(getFragments(), getString(R.string.wallet_details_failure));
				callbacks.onWalletLoaded();
			}
			else if (state.pageIndex == 1 && !TextUtils.isEmpty(orderId)
				&& error.getMessage()
				.equals(String.format("https://www.vendor.example/api/cards/%s/transactions?days=777", orderId)))
			{
				// Only records the failure; no dialog is shown and the host is not notified.
				transactionsFailed = true;
			}
		}
	}

	/**
	 * Loads the eGift page and enables the delete button if the card has not been cancelled. Otherwise
	 * a cancelled status message is displayed.
	 */
	private void showCardState(CardInfo selectedCard)
	{
		// Active cards fetch their details URL and get a working delete button; cancelled cards
		// show only the cancelled label.
		if (selectedCard != null)
		{
			if (!selectedCard.isCancelled())
			{
				api.fetchUrl(selectedCard.getDetailsUrl());
				showLoading();
				imgVirtualDelete.setOnClickListener(this);
			}
			else
			{
				egiftWebView.setVisibility(View.GONE);
				txtCancelled.setVisibility(View.VISIBLE);
			}
		}
		else
		{
			callbacks.onWalletLoaded();
		}
	}

	/**
	 * Uses cached history and details to avoid requests. With both cached, nothing is fetched.
	 * With only the history cached, only the details are fetched. With no history, both the
	 * details and the card summary are fetched behind the loading indicator.
	 */
	private void loadCardDetails(CardInfo selectedCard)
	{
		OrderDetails orderDetails = cardInfo.getCardDetails();
		TransactionHistory addressInfo = cardInfo.getAddressInfo();

		int screenWidth = DisplayUtils.getScreenWidth(getWalletActivity().getApplicationContext());
		adjustCardImage(screenWidth);

		if (addressInfo != null)
		{
			showLoadValue(addressInfo);

			// order details might already be cached, so we can save an API call if the data is already available.
			if (orderDetails != null)
			{
				showCardFields(orderDetails, selectedCard);
			}
			else
			{
				if (selectedCard != null)
				{

					api.fetchResource(selectedCard.getDetailsUrl());
				}
				else
				{
					callbacks.onWalletLoaded();
				}
			}
		}
		else
		{
			if (selectedCard != null)
			{
				showLoading();
				api.fetchResource(selectedCard.getDetailsUrl());
				api.getCardSummary(selectedCard.getOrderId());
			}
			else
			{
				callbacks.onWalletLoaded();
			}
		}
	}

	private void adjustCardImage(int screenWidth)
	{
		imgCardImage.getLayoutParams();
	}

	/**
	 * Shows the balance with two decimals, e.g. 12.5 becomes 12.50. The purchase count is one less
	 * than the number of history items, e.g. 5 items show 4. With no items, the date, the count
	 * and the click listener are left as they were.
	 */
	private void showLoadValue(TransactionHistory transactionHistory)
	{
		txtLoadValue.setText(
			String.format(getString(R.string.label_wallet_load_value),
				String.format("%.2f", transactionHistory.balance)));

		if (!transactionHistory.items.isEmpty())
		{

			ValueLoadItemAdapter firstCard = transactionHistory.getLastCard();
			if (firstCard != null)
			{

				txtDateCreated.setText(String.format(getString(R.string.label_wallet_created), firstCard.date));
			}
			txtNumberOfTransactions.setText(String.format(getString(R.string.label_wallet_purchases),
				transactionHistory.items.size() - 1));

			// only set the transactions click listener when there is transaction data
			transactionsCard.setOnClickListener(view -> WalletTransactionsActivity.start(getWalletActivity()));
		}
	}

	private void clearSummary()
	{
		txtLoadValue.setText("");
		txtNumberOfTransactions.setText("");
		txtAccountBalance.setText("");
	}

	private void showCardFields(OrderDetails orderDetails, @NonNull CardInfo selectedCard)
	{
		txtAccountBalance.setText(String.format(getString(R.string.card_balance),
			CurrencyUtils.formatAmount(orderDetails.getAmount())));
		String cardNumber = orderDetails.getCardNumber();

		// Numbers of 15 or 16 characters go through formatCardNumber(); any other length is shown
		// as received.
		txtCardDetails.setText(cardNumber.length() == 16 || cardNumber.length() == 15
			? CurrencyUtils.formatCardNumber(cardNumber)
			: cardNumber);

		txtCvvDetails.setText(String.format(getString(R.string.cc_cvv), orderDetails.getCvv()));

		// The image source is chosen in this order: the selected card's image for a CardEntry with
		// a plastic sibling, else the order's reference, else a share image URL built from the
		// order id. Each load falls back to the signup logo on error.
		if (selectedCard instanceof CardEntry && ((CardEntry) selectedCard).hasPlasticSibling())
		{
			Glide.with(context).load(selectedCard.getImageUrl()).error(R.drawable.img_signup_logo).centerCrop().into(imgCardImage);
		}
		else
		{
			if (!TextUtils.isEmpty(orderDetails.getReference()))
			{
				Glide.with(context).load(orderDetails.getReference()).error(R.drawable.img_signup_logo).centerCrop().into(imgCardImage);
			}
			else
			{
				Glide.with(context).load(ApiUrls.shareImageUrl(orderDetails.getId())).error(R.drawable.img_signup_logo).centerCrop().into(imgCardImage);
			}
		}
		showAddress(orderDetails);

		// The edit and help listeners are attached only once details are shown, so taps before
		// then do nothing.
		addressInfo.setOnClickListener(this);
		pinInfo.setOnClickListener(this);
		editAddress.setOnClickListener(this);
		editPin.setOnClickListener(this);
		imgWalletDelete.setOnClickListener(this);

		// An inactive card prompts for reactivation each time the fields are shown.
		if (!cardInfo.isActive())
		{
			showInactiveDialog();
		}
	}

	private void showAddress(OrderDetails orderDetails)
	{
		// Null details cannot be drawn, so the host is notified instead.
		if (orderDetails != null)
		{
			txtAddressDetails.setText(
				String.format(getString(R.string.details_balance_address),
					orderDetails.getFirstName(),
					orderDetails.getLastName(),
					orderDetails.getAddress1(),
					formatAddressLine2(orderDetails),
					orderDetails.getCity(),
					orderDetails.getState(),
					orderDetails.getZip()));
		}
		else
		{
			callbacks.onWalletLoaded();
		}
	}

	private String formatAddressLine2(OrderDetails orderDetails)
	{
		// The second address line carries its own newline only when present, e.g. "Suite 4"
		// becomes "Suite 4\n" and null becomes "", so a missing line adds nothing to the text.
		return orderDetails.getAddress2() == null ? "" : orderDetails.getAddress2() + "\n";
	}

	/**
	 * Shows a dialog that allows the user to re-activate the card.
	 */
	private void showInactiveDialog()
	{
		GCDialog dialog = GCDialog.newInstance(getString(R.string.card_inactive_title),
			getString(R.string.card_inactive_body));
		dialog.setListener(which -> {
			// Only choice 1 starts reactivation; other values do nothing here.
			if (which == 1)
			{
				CardInfo selectedCard = cardInfo.getSelectedCard();
				if (selectedCard != null)
				{
					showLoading();
					api.updateCardStatus(selectedCard.getOrderId(), "active");
				}
				else
				{
					callbacks.onWalletLoaded();
				}
			}
		});
		dialog.show(getFragments(), TAG);
	}

	private OrderDetails buildAddress(AddressPopup.AddressUpdateEvent addressUpdate)
	{
		// When details are cached, that same object is changed, so the cache holds the new address
		// before the server replies.
		OrderDetails orderDetails = orEmptyCard(cardInfo.getCardDetails());
		orderDetails.setAddress1(addressUpdate.getAddress1());
		orderDetails.setAddress2(addressUpdate.getAddress2());
		orderDetails.setCity(addressUpdate.getCity());
		orderDetails.setState(addressUpdate.getState());
		orderDetails.setZip(addressUpdate.getZip());
		return orderDetails;
	}

	private WalletActivity getWalletActivity()
	{
		// The cast needs viewRoot to be inflated with a WalletActivity context; any other context
		// throws ClassCastException.
		return (WalletActivity) viewRoot.getContext();
	}

	private FragmentManager getFragments()
	{
		return getWalletActivity().getFragmentManager();
	}

	private String getString(int resId)
	{
		return context.getString(resId);
	}

	@NonNull
	private OrderDetails orEmptyCard(OrderDetails card)
	{
		return card == null ? new OrderDetails() : card;
	}

	public class DetailsWebViewClient extends WebViewClient
	{
		/**
		 * Returning true after loading the URL here keeps link navigation in this web view.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url)
		{
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageFinished(WebView webview, String url)
		{
			super.onPageFinished(webview, url);
			// Tells the activity each time a page in the web view finishes loading.
			getWalletActivity().onPageLoaded();
		}
	}

	/**
	 * Also serves as the fragment tag for the inactive card dialog.
	 */
	public static final String TAG = WalletDetailsView.class.getSimpleName();
}
