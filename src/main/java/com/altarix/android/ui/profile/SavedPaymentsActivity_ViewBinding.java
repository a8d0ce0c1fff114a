/*
 * Binds SavedPaymentsActivity's add-payment view and its ListView by id from a source view, and
 * Butterknife throws if either is missing or the list has the wrong type. unbind nulls both fields
 * and throws if called a second time.
 */
package com.altarix.android.ui.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altarix.android.config.pro.R;

public class SavedPaymentsActivity_ViewBinding implements Unbinder {
  private SavedPaymentsActivity target;

  @UiThread
  public SavedPaymentsActivity_ViewBinding(SavedPaymentsActivity target, View source) {
    this.target = target;

    target.cardAddPayment = Utils.findRequiredView(source, R.id.card_add_payment, "field 'cardAddPayment'");
    target.listSavedPayments = Utils.findRequiredViewAsType(source, R.id.list_profile_payments, "field 'listSavedPayments'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SavedPaymentsActivity target = this.target;
    // Because target is cleared first, any repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardAddPayment = null;
    target.listSavedPayments = null;
  }
}
