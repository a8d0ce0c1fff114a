/*
 * Holds the wallet PIN screen's page, entry and lock flags, and shares its PinEntryController so
 * that clearing the lock also zeroes the attempt count.
 */
package com.altarix.android.ui.wallet;

public class WalletPinState extends WalletStateBase
{
    private final PinEntryController pinAttempts;
    public int pageIndex;
    public boolean confirmed;
    public boolean pending;
    public int entryPosition;
    public boolean pinLocked;
    /**
     * A value of -1 means nothing is selected, and clearPinState restores it.
     */
    private int selectedIndex;
    
    public WalletPinState(final PinEntryController pinEntryController) {
        this.pageIndex = 0;
        this.selectedIndex = -1;
        this.pinAttempts = pinEntryController;
    }
    
    public void setSelectedIndex(final int index) {
        this.selectedIndex = index;
    }
    
    public int getSelectedIndex() {
        return this.selectedIndex;
    }
    
    public void resetPinState() {
        this.pinLocked = false;
        this.pinAttempts.resetAttempts();
    }
    
    /**
     * Leaves pageIndex, pinLocked and the attempt count untouched; resetPinState handles the last
     * two.
     */
    public void clearPinState() {
        this.confirmed = false;
        this.pending = false;
        this.entryPosition = 0;
        this.selectedIndex = -1;
    }
}
