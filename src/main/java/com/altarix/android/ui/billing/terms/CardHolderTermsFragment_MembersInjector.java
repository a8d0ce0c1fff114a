/*
 * Fills the four injectable fields of a CardHolderTermsFragment: the EventSink bus, the
 * ShoppingCart, the SubmissionApi and the SessionState. create and the constructor store the
 * providers in that order. injectMembers delegates to injectFragment, which rejects a null target
 * and then calls each provider's get once per injection. The fragment reaches this through its
 * activity's injection component on first attach.
 */
package com.altarix.android.ui.billing.terms;

import com.altarix.android.member.SessionState;
import com.altarix.android.network.account.SubmissionApi;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.ui.cart.ShoppingCart;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardHolderTermsFragment_MembersInjector implements MembersInjector<CardHolderTermsFragment> {
  private final Provider<EventSink> busProvider;

  private final Provider<ShoppingCart> shoppingCartProvider;

  private final Provider<SubmissionApi> submissionServiceProvider;

  private final Provider<SessionState> consumerInfoControllerProvider;

  /**
   * Every provider has a distinct type argument, so a call with swapped arguments does not
   * compile.
   */
  public CardHolderTermsFragment_MembersInjector(
      Provider<EventSink> busProvider,
      Provider<ShoppingCart> shoppingCartProvider,
      Provider<SubmissionApi> submissionServiceProvider,
      Provider<SessionState> consumerInfoControllerProvider) {
    // Null providers are caught here only when assertions are enabled; otherwise they fail at the
    // first get.
    assert busProvider != null;
    this.busProvider = busProvider;
    assert shoppingCartProvider != null;
    this.shoppingCartProvider = shoppingCartProvider;
    assert submissionServiceProvider != null;
    this.submissionServiceProvider = submissionServiceProvider;
    assert consumerInfoControllerProvider != null;
    this.consumerInfoControllerProvider = consumerInfoControllerProvider;
  }

  public static MembersInjector<CardHolderTermsFragment> create(Provider<EventSink> busProvider,
      Provider<ShoppingCart> shoppingCartProvider,
      Provider<SubmissionApi> submissionServiceProvider,
      Provider<SessionState> consumerInfoControllerProvider) {
    return new CardHolderTermsFragment_MembersInjector(busProvider, shoppingCartProvider, submissionServiceProvider, consumerInfoControllerProvider);
  }

  @Override
  public void injectMembers(CardHolderTermsFragment instance) {
    injectFragment(instance);
  }

  /**
   * A null fragment is refused before any provider is asked for a value.
   */
  public void injectFragment(CardHolderTermsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in this order. If a provider throws, the earlier fields are already set
    // and the later ones keep their old values.
    instance.bus = busProvider.get();
    instance.shoppingCart = shoppingCartProvider.get();
    instance.submissionService = submissionServiceProvider.get();
    instance.consumerInfoController = consumerInfoControllerProvider.get();
  }
}
