/*
 * Watches an EditText and, when an edit that does not shrink it leaves exactly five characters,
 * shows a loading state. If those five are all digits, it also asks PostalCodeApi for that code's
 * details and records a matching lookup URL for getLookupUrl. The loading state is a
 * LoadingFragment or a shown error view plus a dimmed view, depending on which bind method ran
 * last. A bind method must run before text changes, since onTextChanged reads editTextRef.
 */
package com.altarix.android.utils;

import android.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.account.PostalCodeApi;
import com.altarix.android.ui.fragments.LoadingFragment;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class TextFormatWatcher implements TextWatcher {

	private EventSink client;
	private WeakReference<EditText> editTextRef;
	private WeakReference<View> errorViewRef;
	private WeakReference<View> dimViewRef;
	private WeakReference<FragmentManager> fragmentManagerRef;
	private boolean useFragment;
	private String lookupUrl;
	private PostalCodeApi postalCodeApi;

	public TextFormatWatcher(EventSink eventSink, PostalCodeApi postalCodeApi) {
		this.client = eventSink;
		this.postalCodeApi = postalCodeApi;
	}

	public void bindWithFragment(FragmentManager manager,
			EditText editText, boolean isOneTimeUse) {
		fragmentManagerRef = new WeakReference<FragmentManager>(manager);
		editTextRef = new WeakReference<EditText>(editText);
		useFragment = true;
	}

	public void bindWithViews(EditText editText, View errorView, View dimView) {
		this.editTextRef = new WeakReference<EditText>(editText);
		this.errorViewRef = new WeakReference<View>(errorView);
		this.dimViewRef = new WeakReference<View>(dimView);
		useFragment = false;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The condition count >= before holds for typing or pasting but not for deletes; for
		// example, deleting the fifth digit gives count 0 and before 1, so nothing happens.
		if (count >= before) {
			// The watcher is detached during this work and reattached after it, so text changes
			// made meanwhile do not call it again.
			editTextRef.get().removeTextChangedListener(this);

			// Loading is shown at exactly 5 characters. The postal code lookup is sent only if all 5
			// are digits.
			if (s.length() == 5) {
				if (useFragment) {
					LoadingFragment.show(fragmentManagerRef.get());
				} else {
					errorViewRef.get().setVisibility(View.VISIBLE);
					dimViewRef.get().setAlpha(0.3f);
				}

				// For example, "12-34" has length 5 but only four digits, so loading is shown
				// without a request.
				String raw = CurrencyUtils.digitsOnly(s.toString());
				if (raw.length() == 5) {
					// A failed lookup comes back as an ApiError whose message is this URL, which
					// getText returns.
					lookupUrl = String.format(Locale.US, "https://www.vendor.example/api/postal-codes/%s/details", raw);
					postalCodeApi.getPostalCodeDetails(raw);
				}
			}
			editTextRef.get().addTextChangedListener(this);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	/**
	 * Returns "" until a five-digit request has been sent, then the URL for the latest one.
	 */
	public String getLookupUrl() {
		return lookupUrl == null ? "" : lookupUrl;
	}
}
