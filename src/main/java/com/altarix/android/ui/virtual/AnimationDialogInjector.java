/*
 * Sets the presenter field of an AnimationDialog from a provider. create only wraps the
 * constructor, and injectMembers casts its argument and passes it to inject, which rejects null
 * before assigning.
 */
package com.altarix.android.ui.virtual;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnimationDialogInjector implements MembersInjector {
  private final Provider<VirtualGiftsPresenter> presenterProvider;

  public AnimationDialogInjector(Provider<VirtualGiftsPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AnimationDialog> create(Provider<VirtualGiftsPresenter> presenterProvider) {
      return new AnimationDialogInjector(presenterProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    inject((AnimationDialog) instance);
  }

  public void inject(AnimationDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked anew on each inject, so whether dialogs share one presenter depends on
    // how that provider is scoped.
    instance.virtualGiftsPresenter = presenterProvider.get();
  }

}
