/*
 * Tracks failed wallet PIN submissions for one input field. submitPin disables the field and sends
 * the member id with the typed PIN to the wallet service. When a failure comes back, showPinError
 * bumps the counter and, while retries remain, re-enables and clears the field and shows the error
 * on the field or its input layout. WalletPinState.resetPinState zeroes the counter through
 * resetAttempts.
 */
package com.altarix.android.ui.wallet;

import android.support.annotation.NonNull;
import android.widget.TextView;

import com.altarix.android.member.MemberStore;
import com.altarix.android.network.account.CardWalletApi;
import com.altarix.android.utils.FormValidator;

public class PinEntryController
{
    private final MemberStore account;
    private final CardWalletApi service;
    private int attempts;
    
    public PinEntryController(final CardWalletApi walletService, final MemberStore account) {
        this.service = walletService;
        this.account = account;
    }
    
    public void submitPin(@NonNull final TextView view) {
        view.setEnabled(false);
        this.service.validateWalletPin(this.account.getMemberId(), view.getText().toString());
    }
    
    // Returns 22 while retries remain, -1 once the attempt limit is reached.
    public int showPinError(final TextView view, final String error, final boolean isLayoutControl) {
        this.attempts++;
        int result = -1;
        // The limit is checked after the increment, so calls one to four return 22 and the fifth
        // returns -1 with the field still disabled from submitPin.
        if (this.attempts < 5) {
            result = 22;
            view.setEnabled(true);
            view.setText("");
            if (isLayoutControl) {
                FormValidator.getInputLayout(view).setError(error);
            }
            else {
                view.setError(error);
            }
        }
        return result;
    }
    
    public int getAttempts() {
        return this.attempts;
    }
    
    public void resetAttempts() {
        this.attempts = 0;
    }
}
