/*
 * Binds six views from the activity's layout into ShoppingCartActivity fields with Butter Knife,
 * and clears them in unbind. The constructor must run on the UI thread, with a source view that
 * contains every id.
 */
package com.altarix.android.ui.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altarix.android.config.pro.R;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  private ShoppingCartActivity target;

  @UiThread
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target, View source) {
    // The target is kept so that unbind can clear the same fields.
    this.target = target;

    // A required view that is missing or has the wrong type makes Butter Knife throw. The quoted
    // field name is used only in that error message.
    target.txtQty = Utils.findRequiredViewAsType(source, R.id.txt_cart_quantity, "field 'txtQty'", TextView.class);
    target.txtSubtotal = Utils.findRequiredViewAsType(source, R.id.txt_cart_subtotal, "field 'txtSubtotal'", TextView.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txt_cart_total, "field 'txtTotal'", TextView.class);
    target.listCartItems = Utils.findRequiredViewAsType(source, R.id.list_cart_items, "field 'listCartItems'", ListView.class);
    // The two buttons are bound as plain View, with no type check.
    target.btnContinueShopping = Utils.findRequiredView(source, R.id.btn_cart_continue, "field 'btnContinueShopping'");
    target.btnCheckout = Utils.findRequiredView(source, R.id.btn_cart_checkout, "field 'btnCheckout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartActivity target = this.target;
    // Clearing the target first makes a second unbind throw, not clear the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtQty = null;
    target.txtSubtotal = null;
    target.txtTotal = null;
    target.listCartItems = null;
    target.btnContinueShopping = null;
    target.btnCheckout = null;
  }
}
