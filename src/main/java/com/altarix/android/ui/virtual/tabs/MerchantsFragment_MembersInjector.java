/*
 * Fills the injected fields of a MerchantsFragment from four providers. create and the constructor
 * only store the providers. Nothing is fetched until injectMembers, which calls get on each
 * provider once per injection. The constructor's null checks are Java asserts, so they run only
 * when assertions are enabled.
 */
package com.altarix.android.ui.virtual.tabs;

import android.content.Context;

import com.altarix.android.network.bus.EventSink;
import com.altarix.android.ui.virtual.VirtualGiftsPresenter;
import com.altarix.android.utils.views.RetryView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerchantsFragment_MembersInjector
    implements MembersInjector<MerchantsFragment> {
  private final Provider<Context> context;

  private final Provider<RetryView> retryView;

  private final Provider<EventSink> busClient;

  private final Provider<VirtualGiftsPresenter> presenter;

  public MerchantsFragment_MembersInjector(Provider<Context> context,
      Provider<RetryView> retryView,
      Provider<EventSink> busClient,
      Provider<VirtualGiftsPresenter> presenter) {
    assert context != null;
    this.context = context;
    assert retryView != null;
    this.retryView = retryView;
    assert busClient != null;
    this.busClient = busClient;
    assert presenter != null;
    this.presenter = presenter;
  }

  public static MembersInjector<MerchantsFragment> create(Provider<Context> context,
      Provider<RetryView> retryView,
      Provider<EventSink> busClient,
      Provider<VirtualGiftsPresenter> presenter) {
    return new MerchantsFragment_MembersInjector(context, retryView, busClient, presenter);
  }

  @Override
  public void injectMembers(MerchantsFragment instance) {
    // A null fragment fails at once with a NullPointerException, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Provider names differ from field names here: context fills app, and busClient fills
    // busImplementation.
    instance.app = context.get();
    instance.retryView = retryView.get();
    instance.busImplementation = busClient.get();
    instance.virtualGiftsPresenter = presenter.get();
  }
}
