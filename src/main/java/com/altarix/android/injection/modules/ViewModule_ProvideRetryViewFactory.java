/*
 * Supplies a RetryView by fetching a Handler from handlerProvider and passing it to
 * ViewModule.provideRetryView. A null result throws a NullPointerException with the fixed message.
 */
package com.altarix.android.injection.modules;

import android.os.Handler;

import com.altarix.android.utils.views.RetryView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModule_ProvideRetryViewFactory implements Factory<RetryView> {
  private final Provider<Handler> handlerProvider;
  private final ViewModule module;

  public ViewModule_ProvideRetryViewFactory(ViewModule module, Provider<Handler> handlerProvider) {
    assert module != null;
    this.module = module;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public RetryView get() {
    // The Handler is looked up anew on each call, so the view gets whatever handlerProvider
    // returns at that time.
    return Preconditions.checkNotNull(this.module.provideRetryView(this.handlerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RetryView> create(ViewModule module, Provider<Handler> handlerProvider) {
    return new ViewModule_ProvideRetryViewFactory(module, handlerProvider);
  }
}
