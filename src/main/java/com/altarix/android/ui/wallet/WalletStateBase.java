/*
 * Empty abstract base for wallet screen state, extended by WalletPinState.
 */
package com.altarix.android.ui.wallet;

public abstract class WalletStateBase
{
}
