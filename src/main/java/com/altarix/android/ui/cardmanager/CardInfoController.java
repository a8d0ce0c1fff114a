/*
 * Singleton store for card-manager state shared between screens: the current card's reference and
 * OrderDetails, lists of plastic and wallet cards, a lookup result, a selected index and address
 * info. Screens set these values and read them back later. The clear methods drop different
 * subsets: card details, the lists, wallet state, or everything. getSelectedCard picks an entry
 * from one of the two lists, using the page and position held in the injected WalletPinState.
 */
package com.altarix.android.ui.cardmanager;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.altarix.android.network.bus.request.CardEntry;
import com.altarix.android.network.bus.request.CardInfo;
import com.altarix.android.network.bus.request.OrderDetails;
import com.altarix.android.network.bus.request.PlasticCard;
import com.altarix.android.network.bus.request.TokenHolder;
import com.altarix.android.network.bus.request.TransactionHistory;
import com.altarix.android.network.bus.request.WrappedString;
import com.altarix.android.ui.wallet.WalletPinState;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CardInfoController extends CardManagerBase {
	private WrappedString cardRef;
	private OrderDetails cardDetails;
	/**
	 * Public and mutable: callers assign and read both lists directly, and clearLists sets them
	 * back to null.
	 */
	public ArrayList<PlasticCard> cardList;
	public ArrayList<CardEntry> walletCardList;
	public static final String TAG = CardInfoController.class.getSimpleName();

	private TokenHolder lookupResult;
	private int selectedIndex;
	private TransactionHistory addressInfo;

	@Inject
	WalletPinState walletSessionManager;

	@Inject
	CardInfoController() {}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public void clearLists() {
		cardList = null;
		walletCardList = null;
	}

	public void clearCardDetails() {
		cardRef = null;
		cardDetails = null;
		addressInfo = null;
	}

	/**
	 * Drops what the wallet screen loaded (lookupResult and both lists) and keeps the card details.
	 */
	public void clearWalletState() {
		lookupResult = null;
		clearLists();
	}

	/**
	 * Combines clearWalletState and clearCardDetails, leaving only selectedIndex untouched.
	 */
	public void clearAll() {
		lookupResult = null;
		clearCardDetails();
		clearLists();
	}

	public TransactionHistory getAddressInfo() {
		return addressInfo;
	}

	public void setAddressInfo(TransactionHistory addressInfo) {
		this.addressInfo = addressInfo;
	}

	public TokenHolder getLookupResult() {
		return lookupResult;
	}

	public void setLookupResult(TokenHolder lookupResult) {
		this.lookupResult = lookupResult;
	}

	@Nullable
	public CardInfo getSelectedCard() {
		// Page 1 reads cardList and page 0 reads walletCardList, both at
		// walletSessionManager.entryPosition. Any other page returns null.
		if (walletSessionManager.pageIndex == 1) {
			return findCardAt(walletSessionManager.entryPosition);
		} else if (walletSessionManager.pageIndex == 0) {
			return findWalletCardAt(walletSessionManager.entryPosition);
		}

		return null;
	}

	@Nullable
	private CardInfo findCardAt(int index) {
		CardInfo card = null;
		try {
			card = (cardList == null ? null : cardList.get(index));
		} catch (IndexOutOfBoundsException ex) {}
		return card;
	}

	@Nullable
	private CardInfo findWalletCardAt(int index) {
		CardInfo card = null;
		try {
			card = (walletCardList == null ? null : walletCardList.get(index));
		} catch (IndexOutOfBoundsException ex) {}
		return card;
	}

	@Nullable
	public WrappedString getCardRef() {
		return cardRef;
	}

	public void setCardRef(@NonNull WrappedString cardRef) {
		this.cardRef = cardRef;
	}

	@Nullable
	public OrderDetails getCardDetails() {
		return cardDetails;
	}

	public void setCardDetails(OrderDetails cardDetails) {
		this.cardDetails = cardDetails;
	}

	/**
	 * Null card details count as inactive; any status other than exactly "inactive" counts as
	 * active.
	 */
	public boolean isActive() {
		return cardDetails != null && !cardDetails.getStatus().equals("inactive");
	}
}
