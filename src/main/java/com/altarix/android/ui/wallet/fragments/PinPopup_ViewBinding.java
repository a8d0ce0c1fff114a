/*
 * Connects PinPopup's inputPin field to the EditText with id input_pin_popup inside the given
 * view, and nulls the field again on unbind.
 */
package com.altarix.android.ui.wallet.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altarix.android.config.pro.R;

public class PinPopup_ViewBinding implements Unbinder {
  private PinPopup target;

  @UiThread
  public PinPopup_ViewBinding(PinPopup target, View source) {
    this.target = target;

    // Fails if the view is missing or is not an EditText, with the field name given in the
    // message.
    target.inputPin = Utils.findRequiredViewAsType(source, R.id.input_pin_popup, "field 'inputPin'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PinPopup target = this.target;
    // target is cleared on the first unbind, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputPin = null;
  }
}
