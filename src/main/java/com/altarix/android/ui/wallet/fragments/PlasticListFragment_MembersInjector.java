/*
 * Supplies PlasticListFragment with its card-info controller. The provider is kept from create or
 * the constructor, and each injectMembers call writes the provider's get() result into
 * cardInfoController.
 */
package com.altarix.android.ui.wallet.fragments;

import com.altarix.android.ui.cardmanager.CardInfoController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link PlasticListFragment}.
 *
 */
public final class PlasticListFragment_MembersInjector implements MembersInjector<PlasticListFragment> {
  private final Provider<CardInfoController> cardInfoControllerProvider;

  /**
   * The assert only takes effect with assertions enabled. Without them a null provider is accepted
   * here and fails at get().
   */
  public PlasticListFragment_MembersInjector(Provider<CardInfoController> cardInfoControllerProvider) {  
    assert cardInfoControllerProvider != null;
    this.cardInfoControllerProvider = cardInfoControllerProvider;
  }

  public static MembersInjector<PlasticListFragment> create(Provider<CardInfoController> cardInfoControllerProvider) {    return new PlasticListFragment_MembersInjector(cardInfoControllerProvider);
  }

  @Override
  public void injectMembers(PlasticListFragment instance) {  
    // A null fragment is refused with NullPointerException before any controller is requested.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }    instance.cardInfoController = cardInfoControllerProvider.get();
  }
}
