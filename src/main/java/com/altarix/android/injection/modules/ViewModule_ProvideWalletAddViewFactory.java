/*
 * Supplies a WalletAddView by calling ViewModule.provideWalletAddView. That method needs no
 * dependencies, so the factory holds only the module.
 */
package com.altarix.android.injection.modules;

import com.altarix.android.ui.wallet.WalletAddView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideWalletAddViewFactory implements Factory<WalletAddView> {
  private final ViewModule module;

  public ViewModule_ProvideWalletAddViewFactory(ViewModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public WalletAddView get() {
    // A null from the module throws a NullPointerException, and no instance is kept between calls.
    return Preconditions.checkNotNull(this.module.provideWalletAddView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WalletAddView> create(ViewModule module) {
    return new ViewModule_ProvideWalletAddViewFactory(module);
  }
}
