/*
 * Fills the localModel and createACardNavigator fields of an AddPhoto from two providers. The
 * providers are kept from construction, and every injectMembers call asks each of them for a value
 * again.
 */
package com.altarix.android.ui.cac.views.tabs;

import com.altarix.android.ui.cac.model.CacModel;
import com.altarix.android.ui.cac.navigation.CreateACardNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddPhotoMembersInjector implements MembersInjector<AddPhoto> {
  private final Provider<CacModel> localModelProvider;

  private final Provider<CreateACardNavigator> navigatorProvider;

  public AddPhotoMembersInjector(
      Provider<CacModel> localModelProvider, Provider<CreateACardNavigator> navigatorProvider) {
    // These asserts only run when the JVM has assertions enabled. Without them a null provider is
    // stored here and fails only later, at get().
    assert localModelProvider != null;
    this.localModelProvider = localModelProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(AddPhoto instance) {
    // A null target is rejected before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.localModel = localModelProvider.get();
    instance.createACardNavigator = navigatorProvider.get();
  }

  public static MembersInjector<AddPhoto> create(
      Provider<CacModel> localModelProvider, Provider<CreateACardNavigator> navigatorProvider) {
    return new AddPhotoMembersInjector(localModelProvider, navigatorProvider);
  }
}
