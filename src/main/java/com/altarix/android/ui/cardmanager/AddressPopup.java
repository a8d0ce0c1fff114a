/*
 * Collects a billing address in a dialog and posts it on the event bus as an AddressUpdateEvent,
 * tagged with a card reference taken from the fragment arguments. While the user types a zip code,
 * the injected zip watcher is bound to a progress view and a wrapper view. When an Address arrives
 * on the bus, busEvent resets those two views and fills in city and state. Injection happens in
 * onAttach, before onCreateDialog uses the watcher, and bus registration spans onStart to onStop.
 * CardDetailsActivity receives the posted event and turns it into a card account update.
 */
package com.altarix.android.ui.cardmanager;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.squareup.otto.Subscribe;
import com.altarix.android.config.pro.R;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.bus.request.Address;
import com.altarix.android.network.bus.request.WrappedString;
import com.altarix.android.network.responses.NetworkResponse;
import com.altarix.android.network.responses.StatusResponse;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.utils.FormValidator;
import com.altarix.android.utils.TextFormatWatcher;

import javax.inject.Inject;

public class AddressPopup extends DialogFragment {
	/**
	 * Guards onAttach so injection runs only on the first attach of this instance; a later attach
	 * of the same instance skips it and keeps the fields already set.
	 */
	private boolean needsInjection = true;
	@Inject
	EventSink bus;
	@Inject
	TextFormatWatcher zipEntryMonitor;
	private EditText zipInput;
	private EditText cityInput;
	private EditText stateInput;

	public static AddressPopup newInstance() {
		return new AddressPopup();
	}

	/**
	 * Stores the card reference under "cid", where the OK handler reads it back; the no-argument
	 * newInstance leaves the arguments null, so its event carries an empty reference.
	 */
	public static AddressPopup newInstance(@NonNull String cardReference) {
		Bundle args = new Bundle();
		args.putString("cid", cardReference);

		AddressPopup fragment = new AddressPopup();
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (needsInjection) {
			needsInjection = false;
			((BaseActivity) getActivity()).getInjectionComponent().inject(this);
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_DARK);
		// Inflating against a throwaway LinearLayout with attachToRoot false resolves the root's
		// layout params without adding the view to that parent; the builder adds it instead.
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_address, new LinearLayout(getActivity()), false);

		view.findViewById(R.id.input_billing_address).requestFocus();

		final EditText address1Input = (EditText) view.findViewById(R.id.input_billing_address);
		final EditText address2Input = (EditText) view.findViewById(R.id.input_billing_address2);
		zipInput = (EditText) view.findViewById(R.id.input_billing_zip);
		cityInput = (EditText) view.findViewById(R.id.input_billing_city);
		stateInput = (EditText) view.findViewById(R.id.input_billing_state);

		// The progress and wrapper views handed to the watcher are the same two views that
		// busEvent restores when a lookup answer arrives.
		zipEntryMonitor.bindWithViews(zipInput, view.findViewById(R.id.address_popup_progress), view.findViewById(R.id.address_popup_wrapper));
		zipInput.addTextChangedListener(zipEntryMonitor);

		view.findViewById(R.id.txt_dialog_ok).setOnClickListener(okView -> {
			if (!FormValidator.requireNonEmpty(getString(R.string.error_empty_input), address1Input, zipInput, cityInput, stateInput)) {
				// Without a non-empty "cid" the event carries an empty WrappedString, which
				// CardDetailsActivity answers with the address-update error instead of an API
				// call.
				if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("cid"))) {
					bus.post(new AddressUpdateEvent(new WrappedString(getArguments().getString("cid")), address1Input.getText().toString(), address2Input.getText().toString(), zipInput.getText().toString(), cityInput.getText().toString(), stateInput.getText().toString()));
				} else {
					bus.post(new AddressUpdateEvent(new WrappedString(""), address1Input.getText().toString(), address2Input.getText().toString(), zipInput.getText().toString(), cityInput.getText().toString(), stateInput.getText().toString()));
				}
				// dismissAllowingStateLoss still dismisses after the host has saved its state,
				// where plain dismiss would throw IllegalStateException.
				dismissAllowingStateLoss();
			}
		});

		view.findViewById(R.id.txt_dialog_cancel).setOnClickListener(cancelView -> {
			dismissAllowingStateLoss();
		});

		return builder.setView(view).create();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Pairs with bus.unregister(this) in onStop, so the popup only receives bus events from
		// start until it stops.
		bus.register(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		bus.unregister(this);
	}

	/**
	 * Receives every NetworkResponse but acts only on Address; getDialog is used without a null
	 * check, which relies on the subscription existing only between onStart and onStop.
	 */
	@Subscribe
	public void busEvent(NetworkResponse obj) {
		if (obj instanceof Address) {
			getDialog().findViewById(R.id.address_popup_wrapper).setAlpha(1.0f);
			getDialog().findViewById(R.id.address_popup_progress).setVisibility(View.GONE);

			// Detach the watcher so filling in city and state does not trigger another lookup
			zipInput.removeTextChangedListener(zipEntryMonitor);
			cityInput.setText(((Address) obj).getCity());
			stateInput.setText(((Address) obj).getState());
			zipInput.addTextChangedListener(zipEntryMonitor);
		}
	}

	/**
	 * Inner (non-static) class, so each event holds a reference to the popup that created it; the
	 * fields hold the form text as typed, and CardDetailsActivity copies them onto OrderDetails.
	 */
	public class AddressUpdateEvent extends StatusResponse {
		private WrappedString card;
		private String address1, address2, zip, city, state;

		public AddressUpdateEvent(WrappedString card, String address1, String address2, String zip, String city, String state) {
			this.card = card;
			this.address1 = address1;
			this.address2 = address2;
			this.zip = zip;
			this.city = city;
			this.state = state;
		}

		public WrappedString getCardRef() {
			return card;
		}

		public String getAddress1() {
			return address1;
		}

		public String getAddress2() {
			return address2;
		}

		public String getZip() {
			return zip;
		}

		public String getCity() {
			return city;
		}

		public String getState() {
			return state;
		}

		@Override
		public String toString() {
			// With address1 "12 Oak Rd", address2 "", city "Austin", state "TX" and zip "78701"
			// this gives "12 Oak Rd\nAustin, TX 78701".
			return address1 + address2 + "\n" + city + ", " + state + " " + zip;
		}
	}
}
