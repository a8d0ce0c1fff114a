/*
 * Connects WalletActivity's walletContentFrame to the frame_wallet view in the given root. The
 * lookup fails when that view is missing or of another type. unbind nulls the field and drops the
 * target.
 */
package com.altarix.android.ui.wallet.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altarix.android.config.pro.R;
import com.altarix.android.utils.views.MultiStateLinearLayout;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target, View source) {
    this.target = target;

    target.walletContentFrame = Utils.findRequiredViewAsType(source, R.id.frame_wallet, "field 'walletContentFrame'", MultiStateLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    // A second unbind throws, because the target is dropped on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.walletContentFrame = null;
  }
}
