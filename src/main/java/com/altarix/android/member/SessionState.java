/*
 * Groups one session's state. The persisted member lives in MemberStore and the chosen card in
 * CardSelection. Alongside them are in-memory fields: the selected payment item, a lock flag,
 * account info and account entries. clearAll wipes everything, including the stored member JSON.
 * resetState only drops the in-memory fields and leaves the member and card selection alone.
 */
package com.altarix.android.member;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.altarix.android.network.checkout.model.CreditCardPayment;
import com.altarix.android.network.bus.request.DatedEntry;
import com.altarix.android.network.bus.request.TransactionRecord;

import java.util.ArrayList;

public class SessionState {
    final private MemberStore memberStore;
    final private CardSelection cardSelection;
    private boolean isLocked;
    private CreditCardPayment selectedItem;
    private TransactionRecord accountInfo;
    private ArrayList<DatedEntry> accountEntries;

    public SessionState(MemberStore memberStore, CardSelection cardSelection) {
        this.memberStore = memberStore;
        this.cardSelection = cardSelection;
    }

    /**
     * Clears the persisted member and the card selection, then the in-memory fields, so nothing
     * from the old session is left.
     */
    public void clearAll() {
        memberStore.clearMember();
        cardSelection.clear();
        resetState();
        setLocked(false);
    }

    /**
     * Unlocks as well as clearing, so any caller that resets state also lifts a lock.
     */
    public void resetState() {
        selectedItem = null;
        isLocked = false;
        accountInfo = null;
        accountEntries = null;
    }

    @Nullable
    public CreditCardPayment getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(@Nullable CreditCardPayment selectedItem) {
        this.selectedItem = selectedItem;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    @Nullable
    public TransactionRecord getAccountInfo() {
        return accountInfo;
    }

    /**
     * The setters accept only non-null values, so resetState or clearAll is the way these fields
     * return to null.
     */
    public void setAccountInfo(@NonNull TransactionRecord accountInfo) {
        this.accountInfo = accountInfo;
    }

    @Nullable
    public ArrayList<DatedEntry> getAccountEntries() {
        return accountEntries;
    }

    public void setAccountEntries(@NonNull ArrayList<DatedEntry> accountEntries) {
        this.accountEntries = accountEntries;
    }
}
