/*
 * Fills six fields of a Messaging instance from providers held since construction: gson, bus,
 * localModel and createACardNavigator, plus createACardNetworkService from a ShoppingApi and
 * bitmapCompressor from an ImageUploader. Each injectMembers call reads every provider once and
 * stores the results directly in the instance's fields.
 */
package com.altarix.android.ui.cac.views.tabs;

import com.altarix.android.network.account.ShoppingApi;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.ui.cac.model.CacModel;
import com.altarix.android.ui.cac.navigation.CreateACardNavigator;
import com.altarix.android.utils.ImageUploader;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagingMembersInjector implements MembersInjector<Messaging> {
  private final Provider<Gson> gsonProvider;

  private final Provider<EventSink> busProvider;

  private final Provider<CacModel> localModelProvider;

  private final Provider<CreateACardNavigator> navigatorProvider;

  private final Provider<ShoppingApi> networkServiceProvider;

  /**
   * The ImageUploader from this provider goes into the bitmapCompressor field of Messaging.
   */
  private final Provider<ImageUploader> bitmapCompressorProvider;

  public MessagingMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<EventSink> busProvider,
      Provider<CacModel> localModelProvider,
      Provider<CreateACardNavigator> navigatorProvider,
      Provider<ShoppingApi> networkServiceProvider,
      Provider<ImageUploader> bitmapCompressorProvider) {
    // With assertions disabled these checks are skipped. A null provider would then show up only
    // as a NullPointerException during injectMembers.
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert localModelProvider != null;
    this.localModelProvider = localModelProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert networkServiceProvider != null;
    this.networkServiceProvider = networkServiceProvider;
    assert bitmapCompressorProvider != null;
    this.bitmapCompressorProvider = bitmapCompressorProvider;
  }

  @Override
  public void injectMembers(Messaging instance) {
    // Failing fast on null keeps the providers from being called when there is nowhere to store
    // their values.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The six get calls run in a fixed order. If one throws, the fields set before it stay
    // assigned and the later ones keep their previous values.
    instance.gson = gsonProvider.get();
    instance.bus = busProvider.get();
    instance.localModel = localModelProvider.get();
    instance.createACardNavigator = navigatorProvider.get();
    instance.createACardNetworkService = networkServiceProvider.get();
    instance.bitmapCompressor = bitmapCompressorProvider.get();
  }

  /**
   * Takes the same arguments in the same order as the constructor and returns the injector as the
   * MembersInjector interface.
   */
  public static MembersInjector<Messaging> create(
      Provider<Gson> gsonProvider,
      Provider<EventSink> busProvider,
      Provider<CacModel> localModelProvider,
      Provider<CreateACardNavigator> navigatorProvider,
      Provider<ShoppingApi> networkServiceProvider,
      Provider<ImageUploader> bitmapCompressorProvider) {
    return new MessagingMembersInjector(
        gsonProvider,
        busProvider,
        localModelProvider,
        navigatorProvider,
        networkServiceProvider,
        bitmapCompressorProvider);
  }
}
