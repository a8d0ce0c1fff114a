/*
 * Assigns four fields of a VirtualGiftsContentFragment, namely gson, bus, image upload service and
 * presenter, each from its own provider. Unlike the activity injectors, it uses no shared helpers,
 * so every field it fills is set directly in inject. create forwards its arguments in constructor
 * order, and injectMembers casts to the fragment type before delegating.
 */
package com.altarix.android.ui.virtual;

import com.altarix.android.network.account.ImageApi;
import com.altarix.android.network.bus.EventSink;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VirtualGiftsContentFragmentInjector implements MembersInjector {
  private final Provider<Gson> gsonProvider;

  private final Provider<EventSink> eventBusProvider;

  private final Provider<ImageApi> imageUploadServiceProvider;

  private final Provider<VirtualGiftsPresenter> virtualGiftsPresenterProvider;

  public VirtualGiftsContentFragmentInjector(Provider<Gson> gsonProvider, Provider<EventSink> eventBusProvider, Provider<ImageApi> imageUploadServiceProvider, Provider<VirtualGiftsPresenter> virtualGiftsPresenterProvider) {
    // These asserts guard only when assertions are enabled; otherwise a null provider is stored
    // and fails at get() in inject.
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert imageUploadServiceProvider != null;
    this.imageUploadServiceProvider = imageUploadServiceProvider;
    assert virtualGiftsPresenterProvider != null;
    this.virtualGiftsPresenterProvider = virtualGiftsPresenterProvider;
  }

  public static MembersInjector<VirtualGiftsContentFragment> create(Provider<Gson> gsonProvider, Provider<EventSink> eventBusProvider, Provider<ImageApi> imageUploadServiceProvider, Provider<VirtualGiftsPresenter> virtualGiftsPresenterProvider) {
      return new VirtualGiftsContentFragmentInjector(gsonProvider, eventBusProvider, imageUploadServiceProvider, virtualGiftsPresenterProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // A non-fragment argument throws ClassCastException, because the raw interface method takes
    // Object.
    inject((VirtualGiftsContentFragment) instance);
  }

  public void inject(VirtualGiftsContentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets a fresh get() at injection time, so the fragment holds whatever the
    // providers return at that moment.
    instance.gson = gsonProvider.get();
    instance.bus = eventBusProvider.get();
    instance.imageUploadService = imageUploadServiceProvider.get();
    instance.virtualGiftsPresenter = virtualGiftsPresenterProvider.get();
  }

}
