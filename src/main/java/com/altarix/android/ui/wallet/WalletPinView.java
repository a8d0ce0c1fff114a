package com.altarix.android.ui.wallet;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altarix.android.config.pro.R;
import com.altarix.android.network.analytics.AnalyticsTracker;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.responses.ApiError;
import com.altarix.android.network.responses.DetailResponse;
import com.altarix.android.network.responses.NetworkResponse;
import com.altarix.android.ui.wallet.callbacks.WalletPinCallbacks;
import com.altarix.android.utils.DisplayUtils;
import com.altarix.android.utils.FormValidator;

import java.lang.ref.WeakReference;

/**
 * An implementation for wallet-related PIN entry screens involving 4-digit pins.
 * <ol>
 *     <li>Makes the appropriate UI changes and adds listeners in response to screen changes.</li>
 *     <li>Responds to UI events and passes user input to the correct callback methods.</li>
 *     <li>Handles PIN validation after a PIN is entered for a wallet-related screen.</li>
 * </ol>
 */
public class WalletPinView implements TextWatcher
{

	/**
	 * Held weakly, so the listener must stay referenced elsewhere. get() returns null once it is
	 * collected.
	 */
	private WeakReference<WalletPinCallbacks> listenerRef;

	private final EventSink bus;
	private final PinEntryController pinHelper;
	private final AnalyticsTracker analytics;

	@BindView(R.id.txt_create_wallet)
	TextView txtTitle;
	@BindView(R.id.txt_pin_ok)
	View txtOK;
	@BindView(R.id.txt_pin_cancel)
	View txtCancel;
	@BindView(R.id.input_wallet_pin)
	EditText inputPin;
	@BindView(R.id.input_wallet_pin_confirm)
	EditText inputConfirmPin;
	@BindView(R.id.frame_input_pin_confirm)
	View frameViewConfirm;

	public WalletPinView(PinEntryController pinHelper, AnalyticsTracker analytics, EventSink bus)
	{
		this.bus = bus;
		this.pinHelper = pinHelper;
		this.analytics = analytics;
	}

	/**
	 * Displays a view that allows immediate creation of a pin.
	 */
	public void showCreatePin(@NonNull View rootView, @NonNull WalletPinCallbacks listener)
	{
		// Only the create and enter screens report a screen view; reset does not.
		analytics.trackScreen(rootView.getContext().getString(R.string.screen_mygiftcards_creation));

		// Each show call replaces the listener and rebinds the views.
		this.listenerRef = new WeakReference<>(listener);
		ButterKnife.bind(this, rootView);

		txtTitle.setText(rootView.getContext().getString(R.string.pin_create_title));

		setupListeners(rootView);
	}

	public void showResetPin(@NonNull View rootView, @NonNull WalletPinCallbacks listener)
	{
		this.listenerRef = new WeakReference<>(listener);
		ButterKnife.bind(this, rootView);

		txtTitle.setText(rootView.getContext().getString(R.string.pin_reset_title));
		setupListeners(rootView);
	}

	/**
	 * Sets up the PIN and confirmation inputs shared by the create and reset screens.
	 */
	private void setupListeners(@NonNull View rootView)
	{
		inputPin.requestFocus();
		DisplayUtils.toggleKeyboard(rootView.getContext());

		// The confirm field is used only by the create and reset screens.
		frameViewConfirm.setVisibility(View.VISIBLE);

		inputConfirmPin.setOnEditorActionListener((v, actionId, event) -> {
			if (EditorInfo.IME_ACTION_DONE == actionId)
			{
				// Checks that both fields match and have length 4. confirmPin then re-checks the
				// length, with the wrong-PIN message.
				if (isPinValid(v.getContext()))
				{
					confirmPin(inputConfirmPin.getText().toString());
				}
				return true;
			}

			return false;
		});

		txtOK.setOnClickListener(view -> {
			if (isPinValid(txtOK.getContext()))
			{
				listenerRef.get().onPinEntered(inputPin.getText().toString());
			}
		});

		txtCancel.setOnClickListener(view -> listenerRef.get().onPinCancelled());
	}

	/**
	 * Shows the pin screen for entering an existing PIN.
	 */
	public void showEnterPin(@NonNull View rootView, @NonNull WalletPinCallbacks listener)
	{
		analytics.trackScreen(rootView.getContext().getString(R.string.screen_mygiftcards_pin));

		this.listenerRef = new WeakReference<>(listener);
		ButterKnife.bind(this, rootView);

		txtTitle.setText(rootView.getContext().getString(R.string.enter_pin));
		// Cleared before the watcher is added, so clearing does not trigger a submit.
		inputPin.setText("");
		inputPin.requestFocus();
		// Typing the fourth character submits automatically.
		inputPin.addTextChangedListener(this);
		DisplayUtils.toggleKeyboard(rootView.getContext());
		inputPin.setOnEditorActionListener((view, actionId, keyEvent) -> {
			if (EditorInfo.IME_ACTION_GO == actionId || EditorInfo.IME_ACTION_DONE == actionId || EditorInfo.IME_ACTION_NEXT == actionId)
			{
				submitPin();
				return true;
			}
			return false;
		});

		txtOK.setOnClickListener(view -> submitPin());
		txtCancel.setOnClickListener(view -> listenerRef.get().onPinCancelled());
	}

	/**
	 * Displays a wrong pin error and notifies the listener that the pin has been cleared.
	 */
	private void showWrongPin()
	{
		inputPin.setText("");
		// Clearing the field fires onTextChanged with length 0, so no submit. Only a return of -1
		// notifies the listener.
		if (-1 == pinHelper.showPinError(inputPin, inputPin.getContext().getString(R.string.wallet_pin_wrong), true))
		{
			listenerRef.get().onPinLocked();
		}
	}

	/**
	 * Notifies the listener that the pin has been accepted and resets the attempts.
	 */
	private void onPinValidated()
	{
		// The listener hears first; the attempts are reset afterwards.
		listenerRef.get().onPinAccepted();
		pinHelper.resetAttempts();
	}

	/**
	 * Registers for the validation result and submits the PIN. If it fails, it will {@link #showWrongPin()}.
	 */
	private void submitPin()
	{
		// Registered before submitting so the result reaches busEvent, which unregisters after one
		// response.
		bus.register(this);
		pinHelper.submitPin(inputPin);
	}

	private boolean isPinValid(Context context)
	{
		// && short-circuits, so the length error appears only when both fields match.
		return FormValidator.requireSameText(context.getString(R.string.error_pin_match), inputPin, inputConfirmPin) &&
			FormValidator.requireExactLength(context.getString(R.string.error_invalid_pin), 4, inputPin);
	}

	/**
	 * Passes the pin to the listener if the pin length is valid.
	 *
	 * @param pin the pin
	 */
	private void confirmPin(String pin)
	{
		if (isPinLengthValid())
		{
			listenerRef.get().onPinEntered(pin);
		}
	}

	/**
	 * A wallet pin is 4 digits long.
	 *
	 * @return {@code true} if the pin length is the correct length, or {@code false} otherwise.
	 */
	private boolean isPinLengthValid()
	{
		return FormValidator.requireExactLength(inputPin.getContext().getString(R.string.wallet_pin_wrong), 4, inputPin);
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
	{
	}

	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
	{
		// Only exactly four characters submits; a fifth does not submit again.
		if (charSequence != null && charSequence.length() == 4)
		{
			submitPin();
		}
	}

	@Override
	public void afterTextChanged(Editable editable)
	{
	}

	@com.squareup.otto.Subscribe
	public void busEvent(NetworkResponse response)
	{
		// Success and failure are both recognised by the "pin-validations" text. A null error
		// message is skipped.
		if (response instanceof DetailResponse && ((DetailResponse) response).getDetail().contains("pin-validations"))
		{
			onPinValidated();
		}

		if (response instanceof ApiError && ((ApiError) response).getMessage() != null && ((ApiError) response).getMessage()
			.contains("pin-validations"))
		{
			showWrongPin();
		}

		// Unregisters after the first response of any kind. The next submitPin() registers again.
		bus.unregister(this);
	}
}
