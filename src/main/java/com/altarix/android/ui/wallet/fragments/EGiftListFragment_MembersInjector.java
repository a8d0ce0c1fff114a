/*
 * Gives an e-gift list fragment its card-info controller. create or the constructor keeps a
 * provider, and each injectMembers call assigns a fresh get() result to the fragment's
 * cardInfoController field.
 */
package com.altarix.android.ui.wallet.fragments;

import com.altarix.android.ui.cardmanager.CardInfoController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link EGiftListFragment}.
 *
 */
public final class EGiftListFragment_MembersInjector implements MembersInjector<EGiftListFragment> {
  private final Provider<CardInfoController> cardInfoControllerProvider;

  public EGiftListFragment_MembersInjector(Provider<CardInfoController> cardInfoControllerProvider) {  
    // This check is skipped unless assertions are enabled. In that case a null provider only fails
    // when injectMembers calls get().
    assert cardInfoControllerProvider != null;
    this.cardInfoControllerProvider = cardInfoControllerProvider;
  }

  public static MembersInjector<EGiftListFragment> create(Provider<CardInfoController> cardInfoControllerProvider) {    return new EGiftListFragment_MembersInjector(cardInfoControllerProvider);
  }

  @Override
  public void injectMembers(EGiftListFragment instance) {  
    // A null target throws NullPointerException before anything is requested from the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }    instance.cardInfoController = cardInfoControllerProvider.get();
  }
}
